package ly.img.android.pesdk.backend.model.state.layer;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ly.img.android.Feature;
import ly.img.android.PESDK;
import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.layer.TextGlLayer;
import ly.img.android.pesdk.backend.layer.base.LayerI;
import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.constant.RevertStrategy;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.utils.MathUtils;

/**
 * This settings has metadata about a sticker.
 */
@SuppressWarnings("WeakerAccess")
public class TextLayerSettings extends SpriteLayerSettings<TextLayerSettings.Event> {

  /**
   * These are the bounds for the relative text height, applied by both setPosition overloads and
   * getStickerTextSize.
   */
  private static final double MIN_STICKER_SCALING = 0.002;
  private static final double MAX_STICKER_SCALING = 1.5;

  /**
   * StickerState revert/release normal layerSettings events.
   */
  @StateEvents
  public enum Event {
    /**
     * This event will be notify on each state reverted.
     */
    STATE_REVERTED,
    /**
     * This event will be notify if the {@link TextStickerConfig} of this  {@link TextLayerSettings} is
     * set or refreshed.
     */
    CONFIG,
    /**
     * This event will be notify if the position of this sticker is changed.
     */
    POSITION,
    /**
     * This event will be notify if the text size of this sticker is changed.
     */
    TEXT_SIZE,
    EDIT_MODE,
    /**
     * Triggered when the Color Matrix Filter changed.
     */
    COLOR_FILTER,
    /**
     * On Vertical flipped.
     */
    FLIP_VERTICAL,
    /**
     * On Horizontal flipped.
     */
    FLIP_HORIZONTAL,
    /**
     * On Non notify place and size change event.
     */
    PLACEMENT_INVALID,
    BOUNDING_BOX;
  }

  @Settings.RevertibleField
  private float stickerRotation = 0;
  @Settings.RevertibleField
  private double stickerX = 0.5;
  @Settings.RevertibleField
  private double stickerY = 0.5;
  @Settings.RevertibleField
  private double stickerTextSize = 0.05f;
  /**
   * -1 means no explicit width, as described at getStickerWidth.
   */
  @Settings.RevertibleField
  private double stickerWidth = -1;

  @Settings.RevertibleField
  private boolean horizontalMirrored = false;

  @Settings.RevertibleField(strategy = RevertStrategy.CLONE_REVERT)
  private TextStickerConfig stickerConfig;

  @Settings.RevertibleField
  private ColorMatrix colorMatrix = null;
  @Settings.RevertibleField
  private int tintColor = 0;
  @Settings.RevertibleField
  private int inkColor = 0;

  /**
   * This is not revertible and is reset to false after restoring from a parcel.
   */
  private boolean inEditMode = false;

  /**
   * This is set by either setPosition overload and never cleared here. It is parceled but not
   * revertible.
   */
  private boolean hasInitialPosition = false;

  /**
   * The config must not be null, because getStickerConfig promises a non-null value.
   */
  public TextLayerSettings(@NonNull TextStickerConfig stickerConfig) {
    super(Event.class);
    this.stickerConfig = stickerConfig;
  }

  @Nullable
  public Integer layerCanvasMode() {
    return 12;
  }

  /**
   * Will return true if the layer is mirrored on the x axes.
   *
   * @return true if mirrored on x
   **/
  public boolean isHorizontalFlipped() {
    return horizontalMirrored;
  }

  @Override
  public TextLayerSettings flipVertical() {
    // A vertical flip is done as a 180 degree rotation plus a horizontal mirror, which gives the
    // same result. For example, 270 becomes 90. Java's % keeps the sign, so a negative rotation
    // stays negative.
    stickerRotation = (stickerRotation + 180) % 360;
    horizontalMirrored = !isHorizontalFlipped();
    notifyPropertyChanged(Event.FLIP_VERTICAL);

    // Every placement change ends with PLACEMENT_INVALID, sent after the specific event.
    notifyPropertyChanged(Event.PLACEMENT_INVALID);
    return this;
  }

  @Override
  public TextLayerSettings flipHorizontal() {
    horizontalMirrored = !isHorizontalFlipped();
    notifyPropertyChanged(Event.FLIP_HORIZONTAL);
    notifyPropertyChanged(Event.PLACEMENT_INVALID);
    return this;
  }

  /**
   * This method will make the Sticker black and withe and multiply it by the given color.
   * A transparent color removes the color filter.
   *
   * @param color The color that will be set
   */
  public void setStickerInk(int color) {
    // Ink and tint are mutually exclusive, so setting one resets the other to transparent.
    inkColor = color;
    tintColor = Color.TRANSPARENT;
    // Only the exact value 0 clears the filter. A color with zero alpha but nonzero RGB still
    // builds a matrix.
    if (color == Color.TRANSPARENT) {
      setColorMatrix(null);
    } else {
      ColorMatrix mat = new ColorMatrix();
      // The image is first made grayscale, then each channel is scaled by color/255. For example,
      // color (255,128,0) turns a gray of 200 into about (200,100,0). Alpha is scaled by the
      // color's alpha.
      mat.setSaturation(0);
      ColorMatrix colorCorrection = new ColorMatrix(new float[]{
          Color.red(color) / 255f, 0, 0, 0, 0,
          0, Color.green(color) / 255f, 0, 0, 0,
          0, 0, Color.blue(color) / 255f, 0, 0,
          0, 0, 0, Color.alpha(color) / 255f, 0});
      mat.postConcat(colorCorrection);
      setColorMatrix(mat);
    }
  }

  /**
   * This method will make the Sticker black and withe and add the given color.
   * A transparent color removes the color filter.
   *
   * @param color The color that will be set
   */
  public void setStickerTint(int color) {
    tintColor = color;
    inkColor = Color.TRANSPARENT;
    if (color == Color.TRANSPARENT) {
      setColorMatrix(null);
    } else {
      // ColorMatrix offsets are in 0–255 units, so the RGB channel values are used unscaled. Alpha
      // is instead a 0–1 multiplier.
      float red = Color.red(color);
      float green = Color.green(color);
      float blue = Color.blue(color);
      float alpha = Color.alpha(color) / 255f;

      ColorMatrix mat = new ColorMatrix();
      mat.setSaturation(0);
      // With zero RGB coefficients, the output RGB is the tint color itself. Only the source alpha
      // survives, scaled by the tint alpha.
      ColorMatrix colorCorrection = new ColorMatrix(new float[]{
          0, 0, 0, 0, red,
          0, 0, 0, 0, green,
          0, 0, 0, 0, blue,
          0, 0, 0, alpha, 0});
      mat.postConcat(colorCorrection);
      setColorMatrix(mat);
    }
  }

  /**
   * Get current Tint mode color.
   *
   * @return android color format
   * @see {@link TextLayerSettings#setStickerTint(int)}.
   */
  public int getTintColor() {
    return tintColor;
  }

  /**
   * Get current ink mode color.
   *
   * @return android color format
   * @see {@link TextLayerSettings#setStickerInk(int)}
   */
  public int getInkColor() {
    return inkColor;
  }

  /**
   * Returns the x coordinate of center of mass of the sprite text as a relative value
   * where 0 is the left and one is the right side of the stickerCanvasSetting size.
   *
   * @return the x coordinate value as relative float
   */
  public double getStickerX() {
    return stickerX;
  }

  /**
   * Returns the y coordinate of center of mass of the sprite text as a relative value
   * where 0 is the top and one is the bottom side of the stickerCanvasSetting size.
   *
   * @return the y coordinate value as relative float
   */
  public double getStickerY() {
    return stickerY;
  }

  /**
   * Returns whether a position was set by one of the setPosition methods.
   *
   * @return true if it has an initial position
   */
  public boolean hasInitialPosition() {
    return hasInitialPosition;
  }

  /**
   * Returns the height of the computed glyphs as a relative value, clamped between
   * {@link #MIN_STICKER_SCALING} and {@link #MAX_STICKER_SCALING}.
   *
   * @return the height value as relative float
   */
  public double getStickerTextSize() {
    // The value is clamped again here because the parcel constructor assigns stickerTextSize
    // without clamping.
    return MathUtils.clamp(stickerTextSize, MIN_STICKER_SCALING, MAX_STICKER_SCALING);
  }

  /**
   * Returns the rotation angle in degree.
   *
   * @return the rotation value in degree
   */
  public float getStickerRotation() {
    return stickerRotation;
  }

  /**
   * Set the rotation of the sticker to the given degree value.
   *
   * @param rotation the rotation in degree
   */
  @Override
  public TextLayerSettings setStickerRotation(float rotation) {
    this.stickerRotation = rotation;
    notifyPropertyChanged(Event.POSITION);

    notifyPropertyChanged(Event.PLACEMENT_INVALID);
    return this;
  }


  /**
   * Set the position of the sticker by using relative sticker Position and center, glyphHeight
   * and angle.
   */
  @Override
  public TextLayerSettings setPosition(
      double stickerX,
      double stickerY,
      float rotation,
      double glyphHeight
  ) {
    hasInitialPosition = true;
    this.stickerX = stickerX;
    this.stickerY = stickerY;
    this.stickerRotation = rotation;

    // TEXT_SIZE is sent only when the requested height differs from the stored one. The stored
    // value is clamped to [0.002, 1.5].
    if (this.stickerTextSize != glyphHeight) {
      this.stickerTextSize = MathUtils.clamp(glyphHeight, MIN_STICKER_SCALING, MAX_STICKER_SCALING);
      notifyPropertyChanged(Event.TEXT_SIZE);
    }

    // This ratio keeps the width proportional when the height was clamped. For example,
    // glyphHeight 3.0 clamps to 1.5, the ratio is 0.5, and the width is halved. When the height is
    // in range, the ratio is 1 and the width is unchanged.
    double limitCorrectionRatio = this.stickerTextSize / glyphHeight;
    stickerWidth *= limitCorrectionRatio;

    notifyPropertyChanged(Event.POSITION);

    notifyPropertyChanged(Event.PLACEMENT_INVALID);
    return this;
  }

  /**
   * Set the position of the sticker by using relative sticker Position and center, glyphHeight
   * and angle.
   */
  public TextLayerSettings setPosition(
      double stickerX,
      double stickerY,
      float rotation,
      double glyphHeight,
      double width
  ) {
    hasInitialPosition = true;
    this.stickerX = stickerX;
    this.stickerY = stickerY;
    this.stickerRotation = rotation;

    if (this.stickerTextSize != glyphHeight) {
      this.stickerTextSize = MathUtils.clamp(glyphHeight, MIN_STICKER_SCALING, MAX_STICKER_SCALING);
      notifyPropertyChanged(Event.TEXT_SIZE);
    }

    double limitCorrectionRatio = this.stickerTextSize / glyphHeight;
    this.stickerWidth = width * limitCorrectionRatio;

    notifyPropertyChanged(Event.POSITION);
    // Unlike the 4-argument overload, this sets the width explicitly, so it also sends
    // BOUNDING_BOX.
    notifyPropertyChanged(Event.BOUNDING_BOX);

    notifyPropertyChanged(Event.PLACEMENT_INVALID);
    return this;
  }

  /**
   * Set the width of this sticker.
   *
   * @param newWidth relative float
   */
  public void setStickerWidth(double newWidth) {
    stickerWidth = newWidth;
    notifyPropertyChanged(Event.BOUNDING_BOX);
    notifyPropertyChanged(Event.PLACEMENT_INVALID);
  }

  /**
   * Returns the expenses to which the sticker should be scaled at least,
   * to show the whole text as a relative float.
   * This can also scaled up but not more than the canvas is available.
   * -1 means that no other scale should be used then the calculates scale.
   * So the text will be scaled up if possible but will never be scaled down to show the whole String.
   *
   * @return the width of the expenses as a float relative to the canvas.
   */
  public double getStickerWidth() {
    return stickerWidth;
  }

  /**
   * Generates a scale context of this sticker for the given rect. All absolute values will be
   * relative to the given rect.
   *
   * @param referenceRect The reference boundary
   * @return The scale context in the given reference boundary
   */
  public ScaleContext generateScaledContext(Rect referenceRect) {
    return new ScaleContext(referenceRect);
  }

  /**
   * Returns the current active configuration of the text of this sticker. This configuration
   * defines the font, color and background of the sticker.
   *
   * @return the active StickerConfig
   */
  @NonNull
  public TextStickerConfig getStickerConfig() {
    return stickerConfig;
  }

  public void refreshConfig() {
    notifyPropertyChanged(Event.CONFIG);
  }

  /**
   * Sets a new active configuration of the text of this sticker.
   * This configuration defines the font, color, and background of the sticker.
   *
   * @param newConfig the new config to set
   */
  public TextLayerSettings setStickerConfig(TextStickerConfig newConfig) {
    this.stickerConfig = newConfig;
    notifyPropertyChanged(Event.CONFIG);
    return this;
  }

  public void bringToFront() {
  }

  @NonNull
  protected LayerI createLayer() {
    return new TextGlLayer(getSettingsHandler(), this);
  }

  public float getScaleDownFactor() {
    return 1;
  }

  public String getLayerToolId() {
    return "imgly_tool_text_options";
  }

  public boolean isSingleton() {
    return false;
  }

  public boolean hasNonDefaults() {
    return true;
  }

  /**
   * This class represent sticker element on a defined canva. A ScaleContext read all sticker
   * information and
   * calculate them into the defined canva. You can also change the properties of the layer by
   * given new values.
   */
  public class ScaleContext {

    private final Rect rect;

    /**
     * Use {@link TextLayerSettings#generateScaledContext(Rect)} to create
     * new references.
     *
     * @param referenceRect The reference rect
     */
    public ScaleContext(Rect referenceRect) {
      rect = referenceRect;
    }

    /**
     * Returns the sprite X value in the canva space.
     *
     * @return Sprite X in the canva space
     */
    public float getStickerX() {
      // For example, stickerX 0.5 with left 100 and width 800 gives 500.
      return (float) stickerX * rect.width() + rect.left;
    }

    /**
     * Returns the sprite Y value in the canva space.
     *
     * @return Sprite Y in the canva space
     */
    public float getStickerY() {
      return (float) stickerY * rect.height() + rect.top;
    }

    /**
     * Returns the sprite Width value in the canva space.
     *
     * @return Sprite Width in the canva space
     */
    public float getStickerWidth() {
      // Width and text size scale with the shorter side of the rect. For example, in a 1000x500
      // rect, a text size of 0.05 gives 25 px.
      return (float) TextLayerSettings.this.getStickerWidth() * Math.min(rect.width(), rect.height());
    }

    /**
     * Returns the Sticker Text size in the canva space.
     *
     * @return Sticker  Text size in the canva space
     */
    public float getStickerTextSize() {
      return (float) TextLayerSettings.this.getStickerTextSize() * Math.min(rect.width(), rect.height());
    }

    /**
     * Returns the Sticker Rotation value in the canva space.
     *
     * @return Sticker Rotation in the canva space
     */
    public float getStickerAngle() {
      return TextLayerSettings.this.getStickerRotation();
    }

    /**
     * Set a new Width for the sprite.
     *
     * @param width New Width
     */
    public void setWidth(float width) {
      // A zero-sized rect would divide by zero, so the call is ignored without any change or
      // event.
      if (rect.width() == 0 || rect.height() == 0) {
        return;
      }

      double scaledWidth = width / Math.min(rect.width(), rect.height());
      setStickerWidth(scaledWidth);
    }

    /**
     * This is the setter for the sticker layerSettings. If a value is not defined
     * here the default value of the sticker will be used instead.
     *
     * @param x              This is the absolute position of the sprite on the canav x space.
     * @param y              This is the absolute position of the sprite on the canav y space.
     * @param rotation       This the absolute rotation of the sprite in the canva space, in degree.
     * @param textSizeHeight This is the absolute height of the actual text size
     */
    public void setStickerPosition(float x, float y, float rotation,
                                   float textSizeHeight) {
      if (rect.width() == 0 || rect.height() == 0) {
        return;
      }

      // This is the inverse of getStickerX and getStickerY. The text height is divided by the
      // shorter side, matching getStickerTextSize.
      double stickerX = (x - rect.left) / rect.width();
      double stickerY = (y - rect.top) / rect.height();
      double scaledHeight = textSizeHeight / Math.min(rect.width(), rect.height());

      setPosition(stickerX, stickerY, rotation, scaledHeight);

    }

    /**
     * This is the setter for the sticker layerSettings. If a value is not defined
     * here the default value of the sticker will be used instead.
     *
     * @param x              This is the absolute position of the sprite on the canav x space.
     * @param y              This is the absolute position of the sprite on the canav y space.
     * @param rotation       This the absolute rotation of the sprite in the canva space, in degree.
     * @param textSizeHeight This is the absolute height of the actual text size
     * @param textSizeWidth  This is the absolute width of the actual text size
     */
    public void setStickerPosition(
        float x,
        float y,
        float rotation,
        float textSizeHeight,
        float textSizeWidth
    ) {
      if (rect.width() == 0 || rect.height() == 0) {
        return;
      }

      double stickerX = (x - rect.left) / rect.width();
      double stickerY = (y - rect.top) / rect.height();
      double scaledHeight = textSizeHeight / Math.min(rect.width(), rect.height());
      double scaledWidth = textSizeWidth / Math.min(rect.width(), rect.height());

      setPosition(stickerX, stickerY, rotation, scaledHeight, scaledWidth);
    }

    /**
     * Will return true if the layer is mirrored on the x axes.
     *
     * @return true if mirrored on x
     **/
    public boolean isHorizontalFlipped() {
      return TextLayerSettings.this.isHorizontalFlipped();
    }
  }

  /**
   * Sets a color matrix as a filter for this Layer. Set null to remove the filter.
   *
   * @param filter is the filter and need to be a 4x5 matrix, on null than no filter will be set.
   * @return this settings
   */
  @Override
  public TextLayerSettings setColorMatrix(ColorMatrix filter) {
    // null removes the filter. A later getColorMatrix then returns a new identity matrix.
    this.colorMatrix = filter;
    notifyPropertyChanged(Event.COLOR_FILTER);
    return this;
  }

  /**
   * Returns the current active color matrix of this Layer. If there is no active color matrix
   * an identity color matrix is created and returned.
   *
   * @return The active color matrix.
   */
  public ColorMatrix getColorMatrix() {
    // The matrix is created lazily as an identity matrix. The returned instance is the stored
    // field itself, so changing it changes this layer's filter.
    if (colorMatrix == null) {
      colorMatrix = new ColorMatrix();
    }

    return colorMatrix;
  }

  @Override
  public void revertState(Settings.SaveState state) {
    super.revertState(state);

  }

  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    if (PESDK.hasFeature(Feature.TEXT)) {
      dest.writeFloat(this.stickerRotation);
      dest.writeDouble(this.stickerX);
      dest.writeDouble(this.stickerY);
      dest.writeDouble(this.stickerWidth);
      dest.writeDouble(this.stickerTextSize);
      dest.writeByte(this.horizontalMirrored ? (byte) 1 : (byte) 0);
      dest.writeByte(this.hasInitialPosition ? (byte) 1 : (byte) 0);
      dest.writeParcelable(this.stickerConfig, flags);
      dest.writeInt(this.tintColor);
      dest.writeInt(this.inkColor);
      // getColorMatrix creates an identity matrix when none is set, so 20 floats are always
      // written. As a side effect, the field is no longer null after parceling.
      dest.writeFloatArray(this.getColorMatrix().getArray());
    }
  }

  protected TextLayerSettings(Parcel in) {
    super(in);
    // The read must use the same feature check and the same field order as writeToParcel. If the
    // two differ, every later value in the parcel is read from the wrong position.
    if (PESDK.hasFeature(Feature.TEXT)) {
      this.stickerRotation = in.readFloat();
      this.stickerX = in.readDouble();
      this.stickerY = in.readDouble();
      this.stickerWidth = in.readDouble();
      this.stickerTextSize = in.readDouble();
      this.horizontalMirrored = in.readByte() != 0;
      this.hasInitialPosition = in.readByte() != 0;
      this.stickerConfig = in.readParcelable(TextStickerConfig.class.getClassLoader());
      this.tintColor = in.readInt();
      this.inkColor = in.readInt();

      // The matrix is always read, even when it is rebuilt below, so that the read consumes
      // exactly what writeToParcel wrote. readFloatArray requires the written length to equal this
      // array's length, and a ColorMatrix array always has 20 entries (4x5).
      float[] colorMatrix = new float[20];
      in.readFloatArray(colorMatrix);

      // Tint and ink colors take precedence over the parceled matrix, which is rebuilt from the
      // color instead. Tint is checked first, but the setters clear each other, so at most one of
      // them is non-transparent.
      if (tintColor != Color.TRANSPARENT) {
        setStickerTint(tintColor);
      } else if (inkColor != Color.TRANSPARENT) {
        setStickerInk(inkColor);
      } else {
        this.colorMatrix = new ColorMatrix(colorMatrix);
      }

    }
    inEditMode = false;
  }

  public static final Parcelable.Creator<TextLayerSettings> CREATOR = new Parcelable.Creator<TextLayerSettings>() {
    @Override
    public TextLayerSettings createFromParcel(Parcel source) {
      return new TextLayerSettings(source);
    }

    @Override
    public TextLayerSettings[] newArray(int size) {
      return new TextLayerSettings[size];
    }
  };

}
