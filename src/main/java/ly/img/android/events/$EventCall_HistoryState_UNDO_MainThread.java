/*
 * The _MainThread form of the same call: CALL_INTERFACE casts the accessor here and invokes its
 * single method; a non-implementing accessor throws ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_HistoryState_UNDO_MainThread {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_HistoryState_UNDO_MainThread) accessor).$callEvent_HistoryState_UNDO_MainThread();

    void $callEvent_HistoryState_UNDO_MainThread();
}
