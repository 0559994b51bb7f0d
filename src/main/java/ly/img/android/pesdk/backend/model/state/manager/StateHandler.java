package ly.img.android.pesdk.backend.model.state.manager;

import android.support.annotation.NonNull;

import java.util.HashMap;

import ly.img.android.pesdk.backend.text.PESDKEvents;

/**
 * Holds the state models of one editor, and takes their events to the registered listeners.
 */
public class StateHandler implements SettingsHolderInterface {

  private final HashMap<Class<?>, Object> stateModels = new HashMap<>();
  private final EventHandlerInterface eventHandler;

  public StateHandler() {
    eventHandler = new PESDKEvents(this);
    // Field initialisers run before this body, so stateModels exists when init gets the handler.
    eventHandler.init(this);
  }

  /**
   * Registers an object whose class (or a superclass) has an event accessor: it gets the events it listens to.
   */
  public void registerSettingsEventListener(@NonNull Object listener) {
    eventHandler.register(listener);
  }

  public void unregisterSettingsEventListener(@NonNull Object listener) {
    eventHandler.unregister(listener);
  }

  /**
   * @return the id of the event name, e.g. "TextLayerSettings_POSITION"
   */
  public int findId(@NonNull String eventName) {
    // A name without an id has no map entry, and unboxing that null throws NullPointerException.
    return eventHandler.getIdMap().get(eventName);
  }

  void notifyPropertyChanged(@NonNull Settings<?> settings, @NonNull Enum<?> event) {
    // Looked up by the runtime class; a class with no events (-1) sends nothing to listeners.
    int offset = eventHandler.getObserverOffset(settings.getClass());
    if (offset >= 0) {
      eventHandler.onStateChangeEvent(offset + event.ordinal());
    }
  }

  /**
   * @return the one instance of the class for this handler, made on the first ask
   */
  @NonNull
  @Override
  public synchronized <T> T getStateModel(@NonNull Class<T> modelClass) {
    Object model = stateModels.get(modelClass);
    if (model == null) {
      try {
        // Needs a reachable no-argument constructor; otherwise this throws IllegalStateException.
        model = modelClass.getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Can't create the state model " + modelClass.getName(), e);
      }
      if (model instanceof Settings) {
        ((Settings<?>) model).setSettingsHandler(this);
      }
      stateModels.put(modelClass, model);
    }
    return modelClass.cast(model);
  }
}
