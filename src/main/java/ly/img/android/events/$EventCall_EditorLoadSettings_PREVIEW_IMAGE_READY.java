/*
 * Casts the accessor given to CALL_INTERFACE to this interface and calls
 * $callEvent_EditorLoadSettings_PREVIEW_IMAGE_READY; other accessors throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_EditorLoadSettings_PREVIEW_IMAGE_READY) accessor).$callEvent_EditorLoadSettings_PREVIEW_IMAGE_READY();

    void $callEvent_EditorLoadSettings_PREVIEW_IMAGE_READY();
}
