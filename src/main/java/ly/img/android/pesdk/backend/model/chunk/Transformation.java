package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Matrix;
import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A pooled {@link Matrix}. Take one with {@link #obtain()} and give it back with {@link #recycle()};
 * a {@link #permanent()} one is never pooled.
 */
public class Transformation extends Matrix {

  private static final ConcurrentLinkedQueue<Transformation> POOL = new ConcurrentLinkedQueue<>();

  private final boolean pooled;

  private Transformation(boolean pooled) {
    this.pooled = pooled;
  }

  @NonNull
  @AnyThread
  public static Transformation obtain() {
    Transformation transformation = POOL.poll();
    if (transformation == null) {
      return new Transformation(true);
    }
    // Back to identity, so a reused matrix carries nothing over from its last user.
    transformation.reset();
    return transformation;
  }

  @NonNull
  @AnyThread
  public static Transformation permanent() {
    return new Transformation(false);
  }

  @AnyThread
  public void recycle() {
    if (pooled) {
      POOL.offer(this);
    }
  }

  /**
   * @return a pooled inverse of this transformation
   */
  @NonNull
  public Transformation obtainInverted() {
    Transformation inverted = obtain();
    invert(inverted);
    return inverted;
  }

  public float getScale() {
    float[] values = new float[9];
    getValues(values);
    // The length the x unit vector gets, e.g. 2 for a turn of 90 degrees with a scale of 2.
    return (float) Math.hypot(values[MSCALE_X], values[MSKEW_Y]);
  }

  /**
   * @return the rotation in degrees
   */
  public float getRotation() {
    float[] values = new float[9];
    getValues(values);
    // In (-180, 180], taken from the turned x axis.
    return (float) Math.toDegrees(Math.atan2(values[MSKEW_Y], values[MSCALE_X]));
  }

  /**
   * Maps the rect. Where the mapped rect is turned, the result is the largest axis aligned rect inside it.
   *
   * @param rect       the rect to map, which takes the result
   * @param keepAspect true to keep the aspect of the rect (as turned to the nearest quarter), false for the aspect
   *                   of the mapped rect's bounds
   */
  public void mapRectInside(@NonNull MultiRect rect, boolean keepAspect) {
    float halfWidth = rect.width() / 2f;
    float halfHeight = rect.height() / 2f;
    float[] center = {rect.centerX(), rect.centerY()};
    float[] sides = {rect.width(), 0, 0, rect.height()};
    mapPoints(center);
    mapVectors(sides);

    double aspect;
    if (keepAspect) {
      double widthSide = Math.hypot(sides[0], sides[1]);
      double heightSide = Math.hypot(sides[2], sides[3]);
      // Past a quarter turn the mapped width side runs more up than across, so the two sides swap.
      aspect = Math.abs(sides[0]) >= Math.abs(sides[1]) ? widthSide / heightSide : heightSide / widthSide;
    } else {
      aspect = (Math.abs(sides[0]) + Math.abs(sides[2])) / (Math.abs(sides[1]) + Math.abs(sides[3]));
    }

    // the corners of the result, mapped back, must stay inside the source rect
    Transformation inverted = obtainInverted();
    float[] axes = {1, 0, 0, 1};
    inverted.mapVectors(axes);
    inverted.recycle();
    // Keeps (aspect, 1) times halfResultHeight, mapped back, within the source half sizes on both
    // axes. Example: a 200 by 100 rect turned 90 degrees with keepAspect gives an aspect of 0.5
    // and a half height of 100, so the result is 100 by 200.
    double halfResultHeight = Math.min(
        halfWidth / (aspect * Math.abs(axes[0]) + Math.abs(axes[2])),
        halfHeight / (aspect * Math.abs(axes[1]) + Math.abs(axes[3]))
    );
    float halfResultWidth = (float) (halfResultHeight * aspect);
    rect.set(
        center[0] - halfResultWidth,
        center[1] - (float) halfResultHeight,
        center[0] + halfResultWidth,
        center[1] + (float) halfResultHeight
    );
  }
}
