/*
 * CALL_INTERFACE casts the accessor to this interface and invokes its callback; other accessors
 * throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_UiConfigTheme_STATE_REVERTED {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_UiConfigTheme_STATE_REVERTED) accessor).$callEvent_UiConfigTheme_STATE_REVERTED();

    void $callEvent_UiConfigTheme_STATE_REVERTED();
}
