/*
 * Casts the accessor given to CALL_INTERFACE to this interface and calls
 * $callEvent_HistoryState_REDO; other accessors throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_HistoryState_REDO {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_HistoryState_REDO) accessor).$callEvent_HistoryState_REDO();

    void $callEvent_HistoryState_REDO();
}
