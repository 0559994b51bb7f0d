/*
 * CALL_INTERFACE casts the accessor to this interface and invokes its one callback; an accessor
 * lacking it throws ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_LayerListSettings_STATE_REVERTED {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_LayerListSettings_STATE_REVERTED) accessor).$callEvent_LayerListSettings_STATE_REVERTED();

    void $callEvent_LayerListSettings_STATE_REVERTED();
}
