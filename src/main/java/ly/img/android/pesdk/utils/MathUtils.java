/*
 * Static helpers for clamping values and wrapping angles.
 */
package ly.img.android.pesdk.utils;

public final class MathUtils {

  private MathUtils() {
  }

  public static double clamp(double value, double min, double max) {
    return Math.max(min, Math.min(max, value));
  }

  /**
   * @return the angle in degrees, wrapped into [0, 360)
   */
  public static float wrapTo360(float angle) {
    // Java's % keeps the sign of the dividend, e.g. -30 % 360 is -30, which the next line turns
    // into 330.
    float wrapped = angle % 360;
    return wrapped < 0 ? wrapped + 360 : wrapped;
  }
}
