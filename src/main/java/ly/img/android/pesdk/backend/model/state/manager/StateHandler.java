package ly.img.android.pesdk.backend.model.state.manager;

import android.support.annotation.NonNull;

import java.util.HashMap;

/**
 * Holds the state models of one editor.
 */
public class StateHandler {

  private final HashMap<Class<?>, Object> stateModels = new HashMap<>();

  public StateHandler() {
  }

  /**
   * @return the one instance of the class for this handler, made on the first ask
   */
  @NonNull
  public synchronized <T> T getStateModel(@NonNull Class<T> modelClass) {
    Object model = stateModels.get(modelClass);
    if (model == null) {
      try {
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
