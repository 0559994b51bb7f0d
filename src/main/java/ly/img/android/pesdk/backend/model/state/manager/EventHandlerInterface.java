package ly.img.android.pesdk.backend.model.state.manager;

import java.util.Map;

/**
 * Takes the state events of a StateHandler, by id, to the registered listeners.
 */
public interface EventHandlerInterface {
  /**
   * The StateHandler calls this once, from its constructor.
   */
  void init(SettingsHolderInterface settingsHolder);

  /**
   * @return the event ids by name, e.g. "TextLayerSettings_POSITION"
   */
  Map<String, Integer> getIdMap();

  void register(Object object);

  void unregister(Object object);

  /**
   * @return the id of the first event of the state class, or -1 for a class without events
   */
  int getObserverOffset(Class<?> observerClass);

  /**
   * The id is the class's offset plus the event's ordinal.
   */
  void onStateChangeEvent(int eventId);
}
