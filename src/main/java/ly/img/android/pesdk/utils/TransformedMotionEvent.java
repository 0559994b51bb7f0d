package ly.img.android.pesdk.utils;

import android.graphics.Matrix;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.view.MotionEvent;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A touch event in image coordinates. The difference of a gesture is measured from its last checkpoint:
 * the gesture's start, or the last change of its pointer count.
 */
@MainThread
public class TransformedMotionEvent {

  /**
   * Screen positions of the (at most two) pointers at the last checkpoint.
   */
  private static float[] checkpointPositions = new float[0];

  private final MotionEvent event;
  private final Matrix screenToImage = new Matrix();
  private final Matrix imageToScreen = new Matrix();
  private final boolean checkpoint;
  private final float[] startPositions;
  private float[] fixedCenterPoint = null;
  private TransformedMotionEvent screenEvent = null;

  /**
   * @param screenEvent   the event as the screen has it
   * @param imageToScreen the preview's image to screen transformation
   */
  public TransformedMotionEvent(@NonNull MotionEvent screenEvent, @NonNull Matrix imageToScreen) {
    this(screenEvent, imageToScreen, null);
  }

  /**
   * @param gestureStart the screen positions to measure from, or null to follow the gesture's checkpoints
   */
  private TransformedMotionEvent(MotionEvent event, Matrix imageToScreen, float[] gestureStart) {
    this.event = event;
    this.imageToScreen.set(imageToScreen);
    imageToScreen.invert(screenToImage);
    float[] positions = activeScreenPositions();
    // A checkpoint comes with the first touch and whenever the count of active pointers (at most
    // two) changes. Events made with a gesture start are never checkpoints, so they leave the
    // shared positions alone.
    checkpoint = gestureStart == null
        && (event.getActionMasked() == MotionEvent.ACTION_DOWN || positions.length != checkpointPositions.length);
    if (checkpoint) {
      checkpointPositions = positions;
    }
    // Holds the shared array itself, not a copy.
    startPositions = gestureStart == null ? checkpointPositions : gestureStart;
  }

  /**
   * Positions of the first two pointers that stay down after this event, on the screen.
   */
  private float[] activeScreenPositions() {
    int action = event.getActionMasked();
    // On UP, POINTER_UP and CANCEL the pointer at the action index is left out. So when one of two
    // fingers lifts, one position remains and the checkpoint moves there without a jump.
    int leaving = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP
        || action == MotionEvent.ACTION_CANCEL ? event.getActionIndex() : -1;
    int count = Math.min(2, event.getPointerCount() - (leaving >= 0 ? 1 : 0));
    float[] positions = new float[Math.max(0, count) * 2];
    for (int i = 0, p = 0; p < positions.length; i++) {
      if (i != leaving) {
        positions[p++] = event.getX(i);
        positions[p++] = event.getY(i);
      }
    }
    return positions;
  }

  @NonNull
  public TransformedMotionEvent getScreenEvent() {
    if (screenEvent == null) {
      // An identity matrix, so this twin reports in screen pixels from the same start positions.
      screenEvent = new TransformedMotionEvent(event, new Matrix(), startPositions);
    }
    return screenEvent;
  }

  /**
   * @return the position of the pointer in image coordinates
   */
  @NonNull
  public float[] getPosition(int index) {
    float[] position = {event.getX(index), event.getY(index)};
    screenToImage.mapPoints(position);
    return position;
  }

  public boolean isCheckpoint() {
    return checkpoint;
  }

  public boolean isRelease() {
    int action = event.getActionMasked();
    // POINTER_UP is not a release, because other pointers are still down.
    return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
  }

  /**
   * One pointer then turns and scales about this point (image coordinates) instead of moving.
   */
  public void setFixedCenterPoint(float x, float y) {
    fixedCenterPoint = new float[]{x, y};
  }

  /**
   * @return the pooled difference since the last checkpoint, in image coordinates
   */
  @NonNull
  public TransformDiff getTransformDifference() {
    TransformDiff diff = TransformDiff.obtain();
    float[] current = activeScreenPositions();
    float[] currentOnScreen = current.clone();
    // Both clones are needed: mapPoints writes in place, and startPositions is the shared
    // checkpoint array.
    float[] start = startPositions.clone();
    screenToImage.mapPoints(current);
    screenToImage.mapPoints(start);
    // The smaller count wins, so a pointer missing on either side is ignored.
    int pointers = Math.min(current.length, start.length) / 2;

    if (fixedCenterPoint != null && pointers >= 1) {
      float[] center = fixedCenterPoint;
      // Not wrapped, so the difference lies in (-360, 360).
      diff.angleDiff = angle(center[0], center[1], current[0], current[1]) - angle(center[0], center[1], start[0], start[1]);
      diff.scale = ratio(distance(center[0], center[1], current[0], current[1]), distance(center[0], center[1], start[0], start[1]));
      float[] centerOnScreen = center.clone();
      imageToScreen.mapPoints(centerOnScreen);
      diff.distance = distance(centerOnScreen[0], centerOnScreen[1], currentOnScreen[0], currentOnScreen[1]);
    } else if (pointers >= 2) {
      // With an identity transformation, start (0, 0) and (100, 0) and now (0, 0) and (0, 200)
      // give a move of (-50, 100), a turn of 90 and a scale of 2.
      diff.xDiff = (current[0] + current[2] - start[0] - start[2]) / 2f;
      diff.yDiff = (current[1] + current[3] - start[1] - start[3]) / 2f;
      diff.angleDiff = angle(current[0], current[1], current[2], current[3]) - angle(start[0], start[1], start[2], start[3]);
      diff.scale = ratio(distance(current[0], current[1], current[2], current[3]), distance(start[0], start[1], start[2], start[3]));
      diff.distance = distance(currentOnScreen[0], currentOnScreen[1], currentOnScreen[2], currentOnScreen[3]);
    } else if (pointers == 1) {
      diff.xDiff = current[0] - start[0];
      diff.yDiff = current[1] - start[1];
    }
    return diff;
  }

  private static float angle(float fromX, float fromY, float toX, float toY) {
    return (float) Math.toDegrees(Math.atan2(toY - fromY, toX - fromX));
  }

  private static float distance(float fromX, float fromY, float toX, float toY) {
    return (float) Math.hypot(toX - fromX, toY - fromY);
  }

  private static float ratio(float value, float reference) {
    // Pointers on one spot give a zero reference, and the scale then stays 1.
    return reference == 0 ? 1 : value / reference;
  }

  /**
   * @return the angle in degrees that an arc of the snap range spans at the distance from the centre
   */
  public static float calcSnapArea(float distance, float snapRangeInDp, float density) {
    // Example: 20 dp at density 2 is 40 px, which at a distance of 400 px spans about 5.7 degrees.
    return (float) Math.toDegrees(Math.atan2(snapRangeInDp * density, distance));
  }

  /**
   * Maps an angle of the snap system to a real angle: angles within the snap area of a snap point become that
   * point, the angles between two areas are stretched over the space between the two points.
   */
  public static float mapToSnapSystem(float angle, @NonNull float[] sortedSnapPoints, float snapArea) {
    angle = MathUtils.wrapTo360(angle);
    for (int i = 1; i < sortedSnapPoints.length; i++) {
      float from = sortedSnapPoints[i - 1];
      float to = sortedSnapPoints[i];
      // Points must be ascending within [0, 360], with each gap wider than twice the snap area.
      // With points 0 and 90 and an area of 10, 5 maps to 0 and 50 to about 51.4.
      if (angle >= from && angle <= to) {
        if (angle <= from + snapArea) {
          return from;
        } else if (angle >= to - snapArea) {
          return to;
        }
        return from + (angle - from - snapArea) * (to - from) / (to - from - 2 * snapArea);
      }
    }
    // Angles before the first or after the last point come back only wrapped.
    return angle;
  }

  /**
   * The inverse of {@link #mapToSnapSystem(float, float[], float)}: a snap point stays in the middle of its area.
   */
  public static float mapFromSnapSystem(float angle, @NonNull float[] sortedSnapPoints, float snapArea) {
    angle = MathUtils.wrapTo360(angle);
    for (int i = 1; i < sortedSnapPoints.length; i++) {
      float from = sortedSnapPoints[i - 1];
      float to = sortedSnapPoints[i];
      if (angle == from || angle == to) {
        return angle;
      } else if (angle > from && angle < to) {
        // Example: with points 0 and 90 and an area of 10, 51.4 maps back to 50.
        return from + snapArea + (angle - from) * (to - from - 2 * snapArea) / (to - from);
      }
    }
    return angle;
  }

  /**
   * The difference of a gesture: move, turn (degrees), scale, and the distance of the pointers on the screen.
   */
  public static final class TransformDiff {
    private static final ConcurrentLinkedQueue<TransformDiff> POOL = new ConcurrentLinkedQueue<>();

    public float xDiff;
    public float yDiff;
    public float angleDiff;
    public float scale;
    public float distance;

    private TransformDiff() {
    }

    private static TransformDiff obtain() {
      TransformDiff diff = POOL.poll();
      if (diff == null) {
        diff = new TransformDiff();
      }
      diff.xDiff = 0;
      diff.yDiff = 0;
      diff.angleDiff = 0;
      // A scale of 1 with all else 0 means no change.
      diff.scale = 1;
      diff.distance = 0;
      return diff;
    }

    public void recycle() {
      // Call this once when done with the diff; it may then be handed out again.
      POOL.offer(this);
    }
  }
}
