/*
 * CALL_INTERFACE casts the accessor to this interface and invokes its callback; other accessors
 * throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_TransformSettings_ASPECT {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_TransformSettings_ASPECT) accessor).$callEvent_TransformSettings_ASPECT();

    void $callEvent_TransformSettings_ASPECT();
}
