/*
 * Casts the accessor given to CALL_INTERFACE to this interface and calls
 * $callEvent_HistoryState_CURRENT_STATE_UPDATED; other accessors throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_HistoryState_CURRENT_STATE_UPDATED {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_HistoryState_CURRENT_STATE_UPDATED) accessor).$callEvent_HistoryState_CURRENT_STATE_UPDATED();

    void $callEvent_HistoryState_CURRENT_STATE_UPDATED();
}
