/*
 * CALL_INTERFACE casts the accessor to this interface and invokes its callback; other accessors
 * throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_ProgressState_PREVIEW_BUSY {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_ProgressState_PREVIEW_BUSY) accessor).$callEvent_ProgressState_PREVIEW_BUSY();

    void $callEvent_ProgressState_PREVIEW_BUSY();
}
