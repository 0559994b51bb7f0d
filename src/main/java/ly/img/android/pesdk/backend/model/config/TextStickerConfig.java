/*
 * Holds the values of a text sticker, which never change after construction, and carries them
 * through a Parcel. writeToParcel writes the text, font family, alignment name and the two colours
 * in that order. The Parcel constructor reads them back in the same order, so the two must change
 * together. The Typeface is not written to the Parcel; it is derived from the font family.
 */
package ly.img.android.pesdk.backend.model.config;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

/**
 * The text of a text sticker, its font, alignment and colours.
 */
public class TextStickerConfig implements Parcelable {

  private final String text;
  private final String fontFamily;
  private final Paint.Align align;
  private final int color;
  private final int backgroundColor;
  /**
   * Stays null until getTypeface first runs, so a copy read from a Parcel builds its own.
   */
  private Typeface typeface = null;

  /**
   * @param fontFamily the name of a font family, e.g. "sans-serif"
   */
  public TextStickerConfig(@NonNull String text, @NonNull String fontFamily, @NonNull Paint.Align align,
                           @ColorInt int color, @ColorInt int backgroundColor) {
    this.text = text;
    this.fontFamily = fontFamily;
    this.align = align;
    this.color = color;
    this.backgroundColor = backgroundColor;
  }

  protected TextStickerConfig(Parcel in) {
    // The alignment travels as its enum name; valueOf throws IllegalArgumentException on a name
    // that no constant has.
    this(in.readString(), in.readString(), Paint.Align.valueOf(in.readString()), in.readInt(), in.readInt());
  }

  @NonNull
  public String getText() {
    return text;
  }

  @NonNull
  public Typeface getTypeface() {
    if (typeface == null) {
      // Built on the first call only; each later call returns the same instance.
      typeface = Typeface.create(fontFamily, Typeface.NORMAL);
    }
    return typeface;
  }

  @NonNull
  public Paint.Align getAlign() {
    return align;
  }

  @ColorInt
  public int getColor() {
    return color;
  }

  @ColorInt
  public int getBackgroundColor() {
    return backgroundColor;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(text);
    dest.writeString(fontFamily);
    dest.writeString(align.name());
    dest.writeInt(color);
    dest.writeInt(backgroundColor);
  }

  public static final Creator<TextStickerConfig> CREATOR = new Creator<TextStickerConfig>() {
    @Override
    public TextStickerConfig createFromParcel(Parcel source) {
      return new TextStickerConfig(source);
    }

    @Override
    public TextStickerConfig[] newArray(int size) {
      return new TextStickerConfig[size];
    }
  };
}
