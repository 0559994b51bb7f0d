/*
 * Casts the accessor given to CALL_INTERFACE to this interface and calls
 * $callEvent_EditorLoadSettings_IMAGE_IS_BROKEN; other accessors throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_EditorLoadSettings_IMAGE_IS_BROKEN {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_EditorLoadSettings_IMAGE_IS_BROKEN) accessor).$callEvent_EditorLoadSettings_IMAGE_IS_BROKEN();

    void $callEvent_EditorLoadSettings_IMAGE_IS_BROKEN();
}
