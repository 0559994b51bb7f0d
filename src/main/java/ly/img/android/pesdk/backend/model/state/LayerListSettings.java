package ly.img.android.pesdk.backend.model.state;

import android.support.annotation.NonNull;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.state.layer.SpriteLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;

/**
 * The layers of the editor.
 */
public class LayerListSettings extends Settings<LayerListSettings.Event> {

  @StateEvents
  public enum Event {
    STATE_REVERTED,
    ADD_LAYER,
    LAYER_LIST,
    REMOVE_LAYER,
    ACTIVE_LAYER,
    SELECTED_LAYER,
    BACKGROUND_COLOR,
    BRING_TO_FRONT,
    PREVIEW_DIRTY
  }

  public LayerListSettings() {
    super(Event.class);
  }

  /**
   * Adds a layer: its settings are bound to the StateHandler of this list.
   */
  public void addLayer(@NonNull SpriteLayerSettings<?> layerSettings) {
    // A list not yet bound to a StateHandler passes null, and the layer's events then reach only
    // its callbacks.
    layerSettings.setSettingsHandler(getSettingsHandler());
    notifyPropertyChanged(Event.ADD_LAYER);
  }
}
