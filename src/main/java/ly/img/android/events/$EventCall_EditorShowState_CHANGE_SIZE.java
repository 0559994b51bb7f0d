/*
 * Casts the accessor given to CALL_INTERFACE to this interface and calls
 * $callEvent_EditorShowState_CHANGE_SIZE; other accessors throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_EditorShowState_CHANGE_SIZE {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_EditorShowState_CHANGE_SIZE) accessor).$callEvent_EditorShowState_CHANGE_SIZE();

    void $callEvent_EditorShowState_CHANGE_SIZE();
}
