/*
 * CALL_INTERFACE casts the accessor to this interface and invokes its one callback; an accessor
 * lacking it throws ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_TextLayerSettings_COLOR_FILTER {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_TextLayerSettings_COLOR_FILTER) accessor).$callEvent_TextLayerSettings_COLOR_FILTER();

    void $callEvent_TextLayerSettings_COLOR_FILTER();
}
