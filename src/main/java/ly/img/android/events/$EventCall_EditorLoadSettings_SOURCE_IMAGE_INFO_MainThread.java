/*
 * CALL_INTERFACE casts its accessor to this interface and invokes
 * $callEvent_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread, throwing ClassCastException for
 * accessors that don't implement it.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread) accessor).$callEvent_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread();

    void $callEvent_EditorLoadSettings_SOURCE_IMAGE_INFO_MainThread();
}
