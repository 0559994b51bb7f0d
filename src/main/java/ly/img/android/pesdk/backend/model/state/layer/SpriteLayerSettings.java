/*
 * Base for the settings of a sprite layer. Subclasses supply the setters for flip, rotation,
 * position and colour, and a factory for the layer object. This class creates that layer lazily
 * and keeps a flag for whether the layer is being edited. Changing the flag sends the subclass's
 * EDIT_MODE event, looked up by name.
 */
package ly.img.android.pesdk.backend.model.state.layer;

import android.graphics.ColorMatrix;
import android.os.Parcel;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import ly.img.android.pesdk.backend.layer.base.LayerI;
import ly.img.android.pesdk.backend.model.state.manager.Settings;

/**
 * The settings of a sticker layer: the events need STATE_REVERTED and EDIT_MODE.
 */
public abstract class SpriteLayerSettings<E extends Enum<E>> extends Settings<E> {

  private LayerI layer = null;
  private boolean inEditMode = false;

  public SpriteLayerSettings(@NonNull Class<E> eventClass) {
    super(eventClass);
  }

  protected SpriteLayerSettings(Parcel in) {
    super(in);
  }

  public abstract SpriteLayerSettings<E> flipVertical();

  public abstract SpriteLayerSettings<E> flipHorizontal();

  public abstract SpriteLayerSettings<E> setStickerRotation(float rotation);

  public abstract SpriteLayerSettings<E> setPosition(double stickerX, double stickerY, float rotation, double size);

  public abstract SpriteLayerSettings<E> setColorMatrix(ColorMatrix filter);

  @NonNull
  protected abstract LayerI createLayer();

  /**
   * @return the layer that draws these settings, made on the first call
   */
  @NonNull
  @MainThread
  public LayerI getLayer() {
    if (layer == null) {
      // Created on the first call only; there is no locking, so calls must stay on the main thread
      // as marked.
      layer = createLayer();
    }
    return layer;
  }

  public boolean isInEditMode() {
    return inEditMode;
  }

  public void setInEditMode(boolean inEditMode) {
    this.inEditMode = inEditMode;
    // Enum.valueOf throws IllegalArgumentException when the event enum has no EDIT_MODE constant.
    notifyPropertyChanged(Enum.valueOf(eventClass, "EDIT_MODE"));
  }
}
