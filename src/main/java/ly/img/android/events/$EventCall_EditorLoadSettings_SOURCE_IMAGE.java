/*
 * Casts the accessor given to CALL_INTERFACE to this interface and calls
 * $callEvent_EditorLoadSettings_SOURCE_IMAGE; other accessors throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_EditorLoadSettings_SOURCE_IMAGE {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_EditorLoadSettings_SOURCE_IMAGE) accessor).$callEvent_EditorLoadSettings_SOURCE_IMAGE();

    void $callEvent_EditorLoadSettings_SOURCE_IMAGE();
}
