/*
 * The _MainThread variant: CALL_INTERFACE casts the given accessor to this interface and runs its
 * one method, throwing ClassCastException when the cast fails.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_ProgressState_EXPORT_FINISH_MainThread {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_ProgressState_EXPORT_FINISH_MainThread) accessor).$callEvent_ProgressState_EXPORT_FINISH_MainThread();

    void $callEvent_ProgressState_EXPORT_FINISH_MainThread();
}
