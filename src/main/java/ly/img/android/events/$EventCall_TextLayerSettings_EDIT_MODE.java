/*
 * CALL_INTERFACE casts the accessor to this interface and invokes its callback; other accessors
 * throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_TextLayerSettings_EDIT_MODE {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_TextLayerSettings_EDIT_MODE) accessor).$callEvent_TextLayerSettings_EDIT_MODE();

    void $callEvent_TextLayerSettings_EDIT_MODE();
}
