/*
 * Casts the accessor given to CALL_INTERFACE to this interface and calls
 * $callEvent_ColorPipetteState_COLOR; other accessors throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_ColorPipetteState_COLOR {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_ColorPipetteState_COLOR) accessor).$callEvent_ColorPipetteState_COLOR();

    void $callEvent_ColorPipetteState_COLOR();
}
