/*
 * Casts the accessor given to CALL_INTERFACE to this interface and calls
 * $callEvent_EditorShowState_CANVAS_MODE; other accessors throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_EditorShowState_CANVAS_MODE {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_EditorShowState_CANVAS_MODE) accessor).$callEvent_EditorShowState_CANVAS_MODE();

    void $callEvent_EditorShowState_CANVAS_MODE();
}
