/*
 * CALL_INTERFACE casts its accessor to this interface and invokes
 * $callEvent_EditorShowState_IS_READY_MainThread, throwing ClassCastException for accessors that
 * don't implement it.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_EditorShowState_IS_READY_MainThread {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_EditorShowState_IS_READY_MainThread) accessor).$callEvent_EditorShowState_IS_READY_MainThread();

    void $callEvent_EditorShowState_IS_READY_MainThread();
}
