/*
 * Static helpers that share one thread-safe queue of spare Rects, so callers can reuse a Rect
 * instead of allocating one.
 */
package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Rect;
import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A pool of {@link Rect}s.
 */
public final class RectRecycler {

  private static final ConcurrentLinkedQueue<Rect> POOL = new ConcurrentLinkedQueue<>();

  private RectRecycler() {
  }

  @NonNull
  @AnyThread
  public static Rect obtain() {
    Rect rect = POOL.poll();
    if (rect == null) {
      return new Rect();
    }
    // A reused rect still holds its last bounds, so it is cleared before it is returned.
    rect.setEmpty();
    return rect;
  }

  @AnyThread
  public static void recycle(Rect rect) {
    POOL.offer(rect);
  }
}
