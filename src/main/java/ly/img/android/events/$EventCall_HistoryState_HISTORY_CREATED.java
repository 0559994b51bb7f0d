/*
 * Casts the accessor given to CALL_INTERFACE to this interface and calls
 * $callEvent_HistoryState_HISTORY_CREATED; other accessors throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_HistoryState_HISTORY_CREATED {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_HistoryState_HISTORY_CREATED) accessor).$callEvent_HistoryState_HISTORY_CREATED();

    void $callEvent_HistoryState_HISTORY_CREATED();
}
