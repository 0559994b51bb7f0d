/*
 * Casts the accessor given to CALL_INTERFACE to this interface and calls
 * $callEvent_AssetConfig_CONFIG_DIRTY; other accessors throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_AssetConfig_CONFIG_DIRTY {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_AssetConfig_CONFIG_DIRTY) accessor).$callEvent_AssetConfig_CONFIG_DIRTY();

    void $callEvent_AssetConfig_CONFIG_DIRTY();
}
