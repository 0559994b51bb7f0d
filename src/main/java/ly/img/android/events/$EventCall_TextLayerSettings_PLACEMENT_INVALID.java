/*
 * Wraps one event as an EventCall: CALL_INTERFACE casts the accessor to this interface and invokes
 * its callback, else ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_TextLayerSettings_PLACEMENT_INVALID {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_TextLayerSettings_PLACEMENT_INVALID) accessor).$callEvent_TextLayerSettings_PLACEMENT_INVALID();

    void $callEvent_TextLayerSettings_PLACEMENT_INVALID();
}
