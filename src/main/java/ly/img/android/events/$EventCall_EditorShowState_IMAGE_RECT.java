/*
 * Casts the accessor given to CALL_INTERFACE to this interface and calls
 * $callEvent_EditorShowState_IMAGE_RECT; other accessors throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_EditorShowState_IMAGE_RECT {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_EditorShowState_IMAGE_RECT) accessor).$callEvent_EditorShowState_IMAGE_RECT();

    void $callEvent_EditorShowState_IMAGE_RECT();
}
