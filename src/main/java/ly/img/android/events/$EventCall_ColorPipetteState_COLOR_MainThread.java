/*
 * CALL_INTERFACE casts its accessor to this interface and invokes
 * $callEvent_ColorPipetteState_COLOR_MainThread, throwing ClassCastException for accessors that
 * don't implement it.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_ColorPipetteState_COLOR_MainThread {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_ColorPipetteState_COLOR_MainThread) accessor).$callEvent_ColorPipetteState_COLOR_MainThread();

    void $callEvent_ColorPipetteState_COLOR_MainThread();
}
