package ly.img.android.pesdk.backend.model.state.manager;

/**
 * Takes the events of a settings class.
 */
public interface EventListenerInterface<E extends Enum<E>> {
  /**
   * Called on the notifying thread, before the StateHandler is told.
   */
  void onStateChangeEvent(E event);
}
