/*
 * Wraps one event as an EventCall: CALL_INTERFACE casts the accessor to this interface and invokes
 * its callback, else ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_TransformSettings_CROP_RECT_TRANSLATE {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_TransformSettings_CROP_RECT_TRANSLATE) accessor).$callEvent_TransformSettings_CROP_RECT_TRANSLATE();

    void $callEvent_TransformSettings_CROP_RECT_TRANSLATE();
}
