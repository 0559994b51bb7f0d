/*
 * Casts the accessor given to CALL_INTERFACE to this interface and calls
 * $callEvent_EditorSaveSettings_OUTPUT_PATH; other accessors throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_EditorSaveSettings_OUTPUT_PATH {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_EditorSaveSettings_OUTPUT_PATH) accessor).$callEvent_EditorSaveSettings_OUTPUT_PATH();

    void $callEvent_EditorSaveSettings_OUTPUT_PATH();
}
