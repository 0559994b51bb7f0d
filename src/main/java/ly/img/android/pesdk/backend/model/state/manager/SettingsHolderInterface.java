package ly.img.android.pesdk.backend.model.state.manager;

import android.support.annotation.NonNull;

/**
 * Holds the state models of an editor.
 */
public interface SettingsHolderInterface {
  /**
   * Never null; the StateHandler makes a missing model on the first ask.
   */
  @NonNull
  <T> T getStateModel(@NonNull Class<T> modelClass);
}
