/*
 * Casts the accessor given to CALL_INTERFACE to this interface and calls
 * $callEvent_EditorShowState_IS_READY; other accessors throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_EditorShowState_IS_READY {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_EditorShowState_IS_READY) accessor).$callEvent_EditorShowState_IS_READY();

    void $callEvent_EditorShowState_IS_READY();
}
