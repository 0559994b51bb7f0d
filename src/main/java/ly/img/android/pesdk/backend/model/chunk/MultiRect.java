package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;

import java.util.concurrent.ConcurrentLinkedQueue;

import ly.img.android.pesdk.backend.model.constant.RectEdge;

/**
 * A pooled {@link RectF}. Take one with {@link #obtain()} and give it back with {@link #recycle()};
 * a {@link #permanent()} one is never pooled.
 */
public class MultiRect extends RectF {

  /**
   * Shared by all threads; rects given back by recycle wait here for the next obtain.
   */
  private static final ConcurrentLinkedQueue<MultiRect> POOL = new ConcurrentLinkedQueue<>();

  private final boolean pooled;

  private MultiRect(boolean pooled) {
    this.pooled = pooled;
  }

  @NonNull
  @AnyThread
  public static MultiRect obtain() {
    MultiRect rect = POOL.poll();
    if (rect == null) {
      rect = new MultiRect(true);
    } else {
      // A reused rect still holds its last coordinates, so it starts again at all zero.
      rect.setEmpty();
    }
    return rect;
  }

  @NonNull
  @AnyThread
  public static MultiRect obtain(Rect source) {
    MultiRect rect = obtain();
    rect.set(source);
    return rect;
  }

  @NonNull
  @AnyThread
  public static MultiRect obtain(RectF source) {
    MultiRect rect = obtain();
    rect.set(source);
    return rect;
  }

  @NonNull
  @AnyThread
  public static MultiRect permanent() {
    // Not pooled, so its recycle does nothing and it can be kept as a field.
    return new MultiRect(false);
  }

  @AnyThread
  public void recycle() {
    // Permanent rects stay out of the pool, so obtain never hands them out.
    if (pooled) {
      POOL.offer(this);
    }
  }

  public float getLeft() {
    return left;
  }

  public float getTop() {
    return top;
  }

  public float getRight() {
    return right;
  }

  public float getBottom() {
    return bottom;
  }

  /**
   * Grows each side by the margin.
   */
  public void addMargin(float margin) {
    left -= margin;
    top -= margin;
    right += margin;
    bottom += margin;
  }

  /**
   * Grows the rect about its centre to at least the given width and height.
   */
  public void setMinSize(float minSize) {
    // Only grows: a side already longer than the minimum stays as it is. For example, width 10
    // with a minimum of 30 moves left and right out by 10 each.
    if (width() < minSize) {
      float growth = (minSize - width()) / 2f;
      left -= growth;
      right += growth;
    }
    if (height() < minSize) {
      float growth = (minSize - height()) / 2f;
      top -= growth;
      bottom += growth;
    }
  }

  /**
   * Scales all four edges about the origin.
   */
  public void scaleSize(float scale) {
    // The position scales too: (10, 10, 20, 20) times 2 gives (20, 20, 40, 40).
    left *= scale;
    top *= scale;
    right *= scale;
    bottom *= scale;
  }

  /**
   * @return the position of the corner, or of the middle of the side, as {x, y}
   */
  @NonNull
  public float[] getEdgePos(@NonNull RectEdge edge) {
    switch (edge) {
      case TOP_LEFT:
        return new float[]{left, top};
      case TOP_RIGHT:
        return new float[]{right, top};
      case BOTTOM_RIGHT:
        return new float[]{right, bottom};
      case BOTTOM_LEFT:
        return new float[]{left, bottom};
      case LEFT:
        return new float[]{left, centerY()};
      case RIGHT:
        return new float[]{right, centerY()};
      default:
        throw new IllegalArgumentException("Unknown edge " + edge);
    }
  }

  public double calculateAspect() {
    // A zero height gives Infinity, or NaN for an empty rect.
    return width() / (double) height();
  }
}
