/*
 * CALL_INTERFACE casts its accessor to this interface and invokes
 * $callEvent_HistoryState_CURRENT_STATE_UPDATED_MainThread, throwing ClassCastException for
 * accessors that don't implement it.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_HistoryState_CURRENT_STATE_UPDATED_MainThread) accessor).$callEvent_HistoryState_CURRENT_STATE_UPDATED_MainThread();

    void $callEvent_HistoryState_CURRENT_STATE_UPDATED_MainThread();
}
