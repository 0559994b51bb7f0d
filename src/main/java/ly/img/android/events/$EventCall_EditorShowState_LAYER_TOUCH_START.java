/*
 * Casts the accessor given to CALL_INTERFACE to this interface and calls
 * $callEvent_EditorShowState_LAYER_TOUCH_START; other accessors throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_EditorShowState_LAYER_TOUCH_START {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_EditorShowState_LAYER_TOUCH_START) accessor).$callEvent_EditorShowState_LAYER_TOUCH_START();

    void $callEvent_EditorShowState_LAYER_TOUCH_START();
}
