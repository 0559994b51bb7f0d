/*
 * CALL_INTERFACE casts its accessor to this interface and invokes
 * $callEvent_EditorSaveSettings_CHANGE_SIZE_MainThread, throwing ClassCastException for accessors
 * that don't implement it.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_EditorSaveSettings_CHANGE_SIZE_MainThread) accessor).$callEvent_EditorSaveSettings_CHANGE_SIZE_MainThread();

    void $callEvent_EditorSaveSettings_CHANGE_SIZE_MainThread();
}
