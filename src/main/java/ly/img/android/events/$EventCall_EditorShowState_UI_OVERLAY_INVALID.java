/*
 * Casts the accessor given to CALL_INTERFACE to this interface and calls
 * $callEvent_EditorShowState_UI_OVERLAY_INVALID; other accessors throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_EditorShowState_UI_OVERLAY_INVALID {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_EditorShowState_UI_OVERLAY_INVALID) accessor).$callEvent_EditorShowState_UI_OVERLAY_INVALID();

    void $callEvent_EditorShowState_UI_OVERLAY_INVALID();
}
