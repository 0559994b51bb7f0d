/*
 * Casts the accessor given to CALL_INTERFACE to this interface and calls
 * $callEvent_EditorShowState_LAYER_DOUBLE_TAPPED; other accessors throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_EditorShowState_LAYER_DOUBLE_TAPPED {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_EditorShowState_LAYER_DOUBLE_TAPPED) accessor).$callEvent_EditorShowState_LAYER_DOUBLE_TAPPED();

    void $callEvent_EditorShowState_LAYER_DOUBLE_TAPPED();
}
