package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Rect;
import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;

import java.util.ArrayDeque;

/**
 * A pool of {@link Rect}s.
 */
public final class RectRecycler {

  private static final ArrayDeque<Rect> POOL = new ArrayDeque<>();

  private RectRecycler() {
  }

  @NonNull
  @AnyThread
  public static Rect obtain() {
    Rect rect;
    synchronized (POOL) {
      rect = POOL.poll();
    }
    if (rect == null) {
      return new Rect();
    }
    rect.setEmpty();
    return rect;
  }

  @AnyThread
  public static void recycle(Rect rect) {
    synchronized (POOL) {
      POOL.push(rect);
    }
  }
}
