/*
 * The _MainThread variant: CALL_INTERFACE casts the accessor to this interface and runs its single
 * method; any accessor not implementing it throws ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_LayerListSettings_BRING_TO_FRONT_MainThread {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_LayerListSettings_BRING_TO_FRONT_MainThread) accessor).$callEvent_LayerListSettings_BRING_TO_FRONT_MainThread();

    void $callEvent_LayerListSettings_BRING_TO_FRONT_MainThread();
}
