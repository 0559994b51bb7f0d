/*
 * Casts the accessor given to CALL_INTERFACE to this interface and calls
 * $callEvent_EditorSaveSettings_JPEG_QUALITY; other accessors throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_EditorSaveSettings_JPEG_QUALITY {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_EditorSaveSettings_JPEG_QUALITY) accessor).$callEvent_EditorSaveSettings_JPEG_QUALITY();

    void $callEvent_EditorSaveSettings_JPEG_QUALITY();
}
