/*
 * Casts the accessor given to CALL_INTERFACE to this interface and calls
 * $callEvent_ColorPipetteState_POSITION; other accessors throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_ColorPipetteState_POSITION {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_ColorPipetteState_POSITION) accessor).$callEvent_ColorPipetteState_POSITION();

    void $callEvent_ColorPipetteState_POSITION();
}
