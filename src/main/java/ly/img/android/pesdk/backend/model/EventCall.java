package ly.img.android.pesdk.backend.model;

/**
 * Calls one event on an event accessor.
 */
public interface EventCall {
    /**
     * Implementations cast the accessor to their own event interface before calling it.
     */
    void call(EventSetInterface accessor);
}
