/*
 * CALL_INTERFACE casts the accessor to this interface and invokes its callback; other accessors
 * throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_ProgressState_EXPORT_FINISH {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_ProgressState_EXPORT_FINISH) accessor).$callEvent_ProgressState_EXPORT_FINISH();

    void $callEvent_ProgressState_EXPORT_FINISH();
}
