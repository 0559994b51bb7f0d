/*
 * Casts the accessor given to CALL_INTERFACE to this interface and calls
 * $callEvent_EditorSaveSettings_STATE_REVERTED; other accessors throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_EditorSaveSettings_STATE_REVERTED {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_EditorSaveSettings_STATE_REVERTED) accessor).$callEvent_EditorSaveSettings_STATE_REVERTED();

    void $callEvent_EditorSaveSettings_STATE_REVERTED();
}
