/*
 * An EventCall for the _MainThread callback: CALL_INTERFACE casts the accessor to this interface
 * and runs its method, so accessors lacking it throw ClassCastException.
 */
package ly.img.android.events;

import ly.img.android.pesdk.backend.model.EventCall;

public interface $EventCall_TextLayerSettings_BOUNDING_BOX_MainThread {
    EventCall CALL_INTERFACE = accessor -> (($EventCall_TextLayerSettings_BOUNDING_BOX_MainThread) accessor).$callEvent_TextLayerSettings_BOUNDING_BOX_MainThread();

    void $callEvent_TextLayerSettings_BOUNDING_BOX_MainThread();
}
