/*
 * Holds whether the image is flipped horizontally; every set sends HORIZONTAL_FLIP, even when the
 * value does not change.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.state.manager.Settings;

/**
 * How the image is turned, cropped and flipped.
 */
public class TransformSettings extends Settings<TransformSettings.Event> {

  @StateEvents
  public enum Event {
    STATE_REVERTED,
    ASPECT,
    CROP_RECT,
    ROTATION,
    ORIENTATION,
    ORIENTATION_OFFSET,
    HORIZONTAL_FLIP,
    CROP_RECT_TRANSLATE
  }

  private boolean horizontalFlipped = false;

  public TransformSettings() {
    super(Event.class);
  }

  public boolean isHorizontalFlipped() {
    return horizontalFlipped;
  }

  public void setHorizontalFlipped(boolean horizontalFlipped) {
    this.horizontalFlipped = horizontalFlipped;
    notifyPropertyChanged(Event.HORIZONTAL_FLIP);
  }
}
