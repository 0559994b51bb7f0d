package ly.img.android.pesdk.backend.model.state;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.support.annotation.NonNull;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.backend.model.state.manager.Settings;

/**
 * What the editor's preview shows: the image rect, the stage (the screen area of the preview) and the preview's
 * image to screen transformation.
 */
public class EditorShowState extends Settings<EditorShowState.Event> {

  /**
   * Event ids are an offset plus the ordinal, so reordering these constants changes the ids.
   */
  @StateEvents
  public enum Event {
    CHANGE_SIZE,
    IMAGE_RECT,
    EDIT_MODE,
    IS_READY,
    CANVAS_MODE,
    STAGE_OVERLAP,
    PREVIEW_IS_READY,
    TRANSFORMATION,
    UI_OVERLAY_INVALID,
    LAYER_DOUBLE_TAPPED,
    /**
     * The preview has to be drawn again.
     */
    PREVIEW_DIRTY,
    PREVIEW_RENDERED,
    LAYER_TOUCH_START,
    LAYER_TOUCH_END,
    STATE_REVERTED
  }

  private final Rect imageRect = new Rect();
  private final Rect stage = new Rect();
  private final Transformation transformation = Transformation.permanent();

  public EditorShowState() {
    super(Event.class);
  }

  public void setImageRect(@NonNull Rect imageRect) {
    // Copied into the own rect, so the caller may reuse its argument.
    this.imageRect.set(imageRect);
    notifyPropertyChanged(Event.IMAGE_RECT);
  }

  public void setStage(@NonNull Rect stage) {
    this.stage.set(stage);
    notifyPropertyChanged(Event.CHANGE_SIZE);
  }

  /**
   * @param transformation the preview's image to screen transformation
   */
  public void setTransformation(@NonNull Matrix transformation) {
    this.transformation.set(transformation);
    notifyPropertyChanged(Event.TRANSFORMATION);
  }

  /**
   * @return the stage, kept up to date
   */
  @NonNull
  public Rect getStage() {
    // The live rect: writing into it changes the stage without a CHANGE_SIZE event.
    return stage;
  }

  /**
   * @return the preview's image to screen transformation, kept up to date
   */
  @NonNull
  public Transformation getTransformation() {
    return transformation;
  }

  /**
   * @return the image rect mapped by the transformation and cut to the stage, written into the region
   */
  @NonNull
  public MultiRect getVisibleImageRegion(@NonNull Transformation transformation, @NonNull MultiRect region) {
    // The transformation parameter, not the field, maps the rect; mapRect gives the bounds of a
    // turned rect.
    region.set(imageRect);
    transformation.mapRect(region);
    // RectF.intersect leaves the region as it was when the two don't meet, so it is emptied here.
    if (!region.intersect(stage.left, stage.top, stage.right, stage.bottom)) {
      region.setEmpty();
    }
    return region;
  }
}
