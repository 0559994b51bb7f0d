/*
 * Lays out a string into lines that fit a pixel width and draws them with a TextPaint. The text is
 * first split at newlines into fixed line ranges. A binary search on measured width then wraps
 * each range into dynamic line ranges. Both sets are kept as rows of [from, to) indices, closed by
 * a row whose FROM is -1. Width, height, padding and the aspect-fit search all come from those
 * rows and the paint's font metrics, so any change of text, paint or width must rerun the layout.
 * The nested WorkerSafe holds a double-buffered copy that the main thread publishes and a worker
 * thread draws from.
 */
package ly.img.android.pesdk.backend.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.MainThread;
import android.support.annotation.WorkerThread;
import android.text.TextPaint;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.RectRecycler;

/**
 * This Class is here to help to split a Text into multiple sub strings to fit.
 * All this methods are not thread safe. A worker thread can use the lightweight thread safe {@link WorkerSafe}.
 */
public class TextInBoundsDrawer {
  /**
   * Text size given to the paint built when none is passed in.
   */
  public static final float DEFAULT_RENDER_FONT_SIZE = 1000;
  /**
   * Initial row count of every marker array and the number of rows added each time one fills.
   */
  private static final int DEFAULT_MARKER_BUFFER = 100;
  //Prevent magic numbers
  private static final int FROM_MARKER = 0;
  private static final int TO_MARKER = 1;
  /**
   * Written into the FROM column of the row after the last used one, so loops stop there instead
   * of at the array's end.
   */
  private static final int END_MARKER = -1;
  private TextPaint paint;
  private Paint.FontMetrics fontMetrics;
  /**
   * Wrap width in pixels; stays 0 until it is set or fitted, or until calculateStops overwrites
   * it.
   */
  private int width = 0;
  /**
   * Number of wrapped lines from the last calculateStops; getHeight multiplies it by the line
   * height.
   */
  private int dynamicLineCount = 0;
  /**
   * One [from, to) row per newline-separated line, with the newline itself excluded; rebuilt by
   * calculateSplitMarker.
   */
  private int[][] fixedBreaksMarker = new int[DEFAULT_MARKER_BUFFER][2];
  /**
   * One [from, to) row per drawn line after wrapping; draw walks these rows, and pushStateToWorker
   * copies them.
   */
  private int[][] dynamicBreaksMarker = new int[DEFAULT_MARKER_BUFFER][2];
  /**
   * Largest overhang left of x 0 among the wrapped lines, never negative; getRealBounds moves the
   * left edge out by it.
   */
  private int minimalHorizontalPadding = 0;
  private WorkerSafe workerSafe = new WorkerSafe();
  private boolean allowInWordBreak = true;
  private boolean useRealWidth = false;
  private String text =  "";

  @MainThread
  public TextInBoundsDrawer() {
    this(null);
  }

  /**
   * Without a paint, builds one at DEFAULT_RENDER_FONT_SIZE that is left aligned, anti-aliased,
   * uses subpixel text and has hinting off.
   */
  @MainThread
  public TextInBoundsDrawer(TextPaint paint) {
    if (paint == null) {
      paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      paint.setTextSize(DEFAULT_RENDER_FONT_SIZE);
      paint.setTextAlign(Paint.Align.LEFT);
      paint.setTypeface(Typeface.DEFAULT);
      paint.setAntiAlias(true);
      paint.setSubpixelText(true);
      paint.setHinting(Paint.HINTING_OFF);
    }
    this.paint = paint;

    width = 0;
  }

  /**
   * Get the thread safe worker copy of this drawer.
   *
   * @return the worker safe instance
   */
  @WorkerThread
  public WorkerSafe getWorkerSafe() {
    return workerSafe;
  }

  /**
   * Get The current Text {@link Paint} of this class.
   *
   * @return the Paint
   */
  @MainThread
  public TextPaint getPaint() {
    return paint;
  }

  /**
   * Set a new Text {@link TextPaint}.
   *
   * @param paint A new paint
   */
  @MainThread
  public void setPaint(TextPaint paint) {
    // The cached metrics belong to the old paint, so they are dropped before the relayout measures
    // with the new one.
    fontMetrics = null;
    this.paint = paint;
    invalidateSize(false);
  }

  /**
   * Invalidates the Layout e.g. the Text splits and all the sizes.
   * Use this if you change the text size,
   *
   * @param setFitSize True to reset the width to the size that fits the text
   */
  @MainThread
  public void invalidate(boolean setFitSize) {
    fontMetrics = null;
    invalidateSize(setFitSize);
  }

  @MainThread
  private void invalidateSize(boolean setFitSize) {
    // Order matters: the fit size and the wrapping both read the newline rows, and the wrapping
    // must see the width chosen just before it.
    calculateSplitMarker();
    if (setFitSize) {
      width = calculateFitSize();
    }
    calculateStops();
  }

  public void setUseRealWidth(boolean useRealWidth) {
    this.useRealWidth = useRealWidth;
  }

  public boolean isUseRealWidth() {
    return useRealWidth;
  }


  /**
   * Set true if the layout allowed to split the words
   *
   * @param allowInWordBreak True if the words should break
   */
  public void setInWordBreakAllowed(boolean allowInWordBreak) {
    this.allowInWordBreak = allowInWordBreak;
  }

  /**
   * Returns true if the layout break words
   */
  public boolean isInWordBreakAllowed() {
    return allowInWordBreak;
  }

  /**
   * Update Worker Data, so that the TextInBoundsDrawer can be render by a worker thread.
   */
  @MainThread
  public void pushStateToWorker() {
    // The temporary rect goes back to its pool once setReadyData has copied its values.
    MultiRect tempRect = MultiRect.obtain();
    getRealBounds(tempRect);
    workerSafe.setReadyData(tempRect, dynamicBreaksMarker, paint, text, getWidth());
    tempRect.recycle();
  }

  @MainThread
  public void setWidth(int width) {
    this.width = width;
    // calculateStops may still replace this width when real width is used or in-word breaks are
    // off.
    calculateStops();
  }

  @MainThread
  public int getWidth() {
    return width;
  }

  @MainThread
  public int resetBoundsToFitSize() {
    return width = calculateFitSize();
  }

  @MainThread
  public void setText(String text, boolean setFitSize) {
    setText(text, setFitSize, null);
  }

  @MainThread
  public String getText() {
    return text;
  }

  @MainThread
  public void setText(String text, boolean setFitSize, TextPaint textPaint) {
    this.text = text;
    // Only a non-null paint replaces the current one; with null, the old paint and its cached
    // metrics stay.
    if (textPaint != null) {
      fontMetrics = null;
      paint = textPaint;
    }
    invalidateSize(setFitSize);
  }

  @MainThread
  public float getHeight() {
    return dynamicLineCount * getLineHeight();
  }

  /**
   * Writes each newline-separated line as a row. For example, "ab\ncd" gives [0,2], [3,5] and then
   * the end marker in row 2. "ab\n" gives only [0,2], because no row is added after a trailing
   * newline. "\n" alone gives [0,0], an empty line, and an empty text gives only the end marker in
   * row 0.
   */
  @MainThread
  private int[][] calculateSplitMarker() {
    char c;
    int markerIndex = 0;
    int startCount = 0;
    for (int i = 0; i < text.length(); i++) {
      c = text.charAt(i);
      if (c == '\n') {
        if (markerIndex >= fixedBreaksMarker.length) {
          fixedBreaksMarker = updateSplitArraySize(fixedBreaksMarker);
        }
        fixedBreaksMarker[markerIndex][FROM_MARKER] = startCount;
        fixedBreaksMarker[markerIndex][TO_MARKER] = i;

        startCount = i + 1;
        markerIndex++;
      }
    }
    if (startCount < text.length()) {
      if (markerIndex >= fixedBreaksMarker.length) {
        fixedBreaksMarker = updateSplitArraySize(fixedBreaksMarker);
      }
      fixedBreaksMarker[markerIndex][FROM_MARKER] = startCount;
      fixedBreaksMarker[markerIndex][TO_MARKER] = text.length();
      markerIndex++;
    }

    // Checked again because the end marker needs a row of its own, even when every existing row
    // already holds a line.
    if (markerIndex >= fixedBreaksMarker.length) {
      fixedBreaksMarker = updateSplitArraySize(fixedBreaksMarker);
    }
    fixedBreaksMarker[markerIndex][FROM_MARKER] = END_MARKER;

    return fixedBreaksMarker;
  }

  /**
   * Returns the widest newline-separated line plus one pixel, using the right edge of its text
   * bounds; an empty text yields 1.
   */
  @MainThread
  protected int calculateFitSize() {
    int maxWidth = 0;
    int measureWidth;
    for (int i = 0, markerCount = fixedBreaksMarker.length;
         i < markerCount && fixedBreaksMarker[i][FROM_MARKER] != END_MARKER; i++) {
      measureWidth = measureTextWidth(text, fixedBreaksMarker[i][FROM_MARKER], fixedBreaksMarker[i][TO_MARKER]);
      maxWidth = maxWidth >= measureWidth ? maxWidth : measureWidth;
    }

    return maxWidth + 1;
  }

  /**
   * Turns each newline row into one or more wrapped rows. An empty row is copied as it is, so it
   * still takes one line of height. Otherwise binarySearchSplit is called over and over, each call
   * starting where the last one ended and reaching to the end of that newline row. Afterwards
   * every wrapped line is measured for the widest right edge and the largest left overhang.
   */
  @MainThread
  protected void calculateStops() {
    int markerIndex = 0;
    int fromMark;
    int toMark;
    dynamicLineCount = 0;

    for (int i = 0, markerCount = fixedBreaksMarker.length;
         i < markerCount && fixedBreaksMarker[i][FROM_MARKER] != END_MARKER; i++) {
      fromMark = fixedBreaksMarker[i][FROM_MARKER];
      toMark = fixedBreaksMarker[i][TO_MARKER];
      if (fromMark == toMark) {
        if (markerIndex >= dynamicBreaksMarker.length) {
          dynamicBreaksMarker = updateSplitArraySize(dynamicBreaksMarker);
        }
        dynamicBreaksMarker[markerIndex][FROM_MARKER] = fromMark;
        dynamicBreaksMarker[markerIndex][TO_MARKER] = toMark;
        markerIndex++;
        continue;
      }
      int lineEnd = toMark;
      while (fromMark < lineEnd) {
        // binarySearchSplit always returns an index greater than fromMark, so each pass moves
        // forward by at least one character.
        toMark = binarySearchSplit(text, fromMark, toMark);

        if (markerIndex >= dynamicBreaksMarker.length) {
          dynamicBreaksMarker = updateSplitArraySize(dynamicBreaksMarker);
        }
        dynamicBreaksMarker[markerIndex][FROM_MARKER] = fromMark;
        dynamicBreaksMarker[markerIndex][TO_MARKER] = toMark;
        markerIndex++;
        fromMark = toMark;
        toMark = lineEnd;
      }
    }
    dynamicLineCount = markerIndex;
    if (markerIndex >= dynamicBreaksMarker.length) {
      dynamicBreaksMarker = updateSplitArraySize(dynamicBreaksMarker);
    }
    dynamicBreaksMarker[markerIndex][FROM_MARKER] = END_MARKER;


    Rect calculateRectDummy = RectRecycler.obtain();
    int maxWidth = 0;
    int pad = 0;
    for (int i = 0, markerCount = dynamicBreaksMarker.length;
         i < markerCount && dynamicBreaksMarker[i][FROM_MARKER] != END_MARKER; i++) {
      paint.getTextBounds(text, dynamicBreaksMarker[i][FROM_MARKER], dynamicBreaksMarker[i][TO_MARKER], calculateRectDummy);
      maxWidth = Math.max(maxWidth, calculateRectDummy.right);
      // A negative left edge means a glyph reaches left of the draw origin, so its negation is the
      // overhang.
      pad = Math.max(pad, -calculateRectDummy.left);
    }
    // With real width the box takes the widest line's size. With in-word breaks off it can only
    // grow, so an unbreakable word wider than the set width still fits.
    if (useRealWidth) {
      width = maxWidth;
    } else if (!allowInWordBreak) {
      width = Math.max(maxWidth, width);
    }
    RectRecycler.recycle(calculateRectDummy);

    pad = Math.max(0, pad);
    minimalHorizontalPadding = pad;
  }

  /**
   * This Return the current {@link android.graphics.Paint.FontMetrics}.
   *
   * @return An instance of {@link android.graphics.Paint.FontMetrics}
   */
  @MainThread
  public Paint.FontMetrics getFontMetrics() {
    // The metrics are read from the paint once and cached until the paint changes or invalidate
    // runs.
    Paint.FontMetrics fontMetrics = this.fontMetrics;
    if (this.fontMetrics == null) {
      fontMetrics = this.fontMetrics = paint.getFontMetrics();
    }
    return fontMetrics;
  }

  /**
   * Returns the height of each line.
   *
   * @return The current line height
   */
  @MainThread
  public float getLineHeight() {
    Paint.FontMetrics fontMetrics = getFontMetrics();
    // Bottom minus top spans the font's full extent, so lines stacked at this step do not overlap.
    return fontMetrics.bottom - fontMetrics.top;
  }

  @MainThread
  public void draw(Canvas canvas) {
    float xPos;
    // The x position is the anchor that the paint's alignment expects: the left edge, the middle
    // or the right edge of the width.
    switch (paint.getTextAlign()) {
      case LEFT: {
        xPos = 0;
        break;
      }
      case CENTER: {
        xPos = width / 2;
        break;
      }
      case RIGHT: {
        xPos = width;
        break;
      }
      default: {
        throw new RuntimeException("Paint has not Align align");
      }
    }

    float yPos = 0;
    int fromIndex, toIndex;
    float lineHeight = getLineHeight();
    for (int i = 0, markerCount = dynamicBreaksMarker.length;
         i < markerCount && dynamicBreaksMarker[i][FROM_MARKER] != END_MARKER; i++) {
      fromIndex = dynamicBreaksMarker[i][FROM_MARKER];
      toIndex = Math.min(dynamicBreaksMarker[i][TO_MARKER], text.length());
      // The last character is dropped when it is a space, newline or other code at or below ' ',
      // so a wrapped line does not draw the space it broke after.
      if (toIndex > 1 && text.charAt(toIndex - 1) <= ' ') {
        toIndex -= 1;
      }

      // The first baseline sits at -top so the tallest glyphs start at y 0; each later line is one
      // line height lower.
      if (i == 0) {
        Paint.FontMetrics fontMetrics = getFontMetrics();
        yPos -= fontMetrics.top;
      }
      if (toIndex > fromIndex) {
        canvas.drawText(text, fromIndex, toIndex, xPos, yPos, paint);
      }
      yPos += lineHeight;
    }
  }

  @MainThread
  public synchronized MultiRect getRealBounds(MultiRect copyTo) {
    // The left edge is pulled out by the padding so glyph overhangs stay inside; the height is the
    // line count times the line height.
    copyTo.set(-minimalHorizontalPadding, 0f, width, getHeight());
    return copyTo;
  }

  /**
   * Binary searches a width between 0 and about twice the single-line text width so that width
   * divided by the resulting height matches aspectRatio. Each trial calls setWidth, which wraps
   * the text again. For example, with a target of 2, a trial width of 400 that gives two lines of
   * 50 pixels has a ratio of 400/100 = 4. That is too wide, so the upper bound drops to 399. Text
   * that cannot wrap, with no inner space and no in-word breaks, simply gets its fit width.
   */
  @MainThread
  public void searchAndSetAspectFit(final float aspectRatio) {
    if (allowInWordBreak || text.trim().contains(" ")) {
      int gran = 1;
      int min = 0;
      int textLength = measureTextWidth(text, 0, text.length());
      int max = (textLength - gran) << 1;
      int mid = textLength - gran;
      int lastFit = mid;


      while (min <= max) {
        mid = min + ((max - min) >> 1);
        setWidth(mid);
        float newAspectRatio = mid / getHeight();
        if (aspectRatio < newAspectRatio) {
          max = mid - 1;
          lastFit = mid - 1;
        } else if (aspectRatio > newAspectRatio) {
          min = mid + 1;
          // Once a trial is at least the full text width, the text is on one line and widening
          // cannot lower the height further.
          if (mid + gran >= textLength) {
            lastFit = textLength;
            break;
          }
        } else {
          lastFit = mid - 1;
          break;
        }
      }
      // lastFit sits one below the last trial that was too wide or matched, or it holds the full
      // text width after the single-line break; adding the step sets the final width.
      setWidth(lastFit + gran);
    } else {
      resetBoundsToFitSize();
    }
  }

  /**
   * This method measuring the text between fromIndex and ToIndex in pixel
   *
   * @param text      The text to measure
   * @param fromIndex The start index in the Text to measure
   * @param toIndex   The end index in the Text to measure
   * @return the text width in pixel with the current render settings
   */
  @MainThread
  protected int measureTextWidth(String text, int fromIndex, int toIndex) {
    // Uses the right edge of the text bounds, so a left overhang is not subtracted; calculateStops
    // tracks that overhang separately.
    Rect calculateRectDummy = RectRecycler.obtain();
    paint.getTextBounds(text, fromIndex, toIndex, calculateRectDummy);
    int width = calculateRectDummy.right;
    RectRecycler.recycle(calculateRectDummy);
    return width;
  }

  /**
   * Searches for a character count mid, between 0 and twice the range length, whose measured width
   * equals the wrap width. A trial narrower than the width that already reaches toIndex returns
   * toIndex, because the rest fits. A trial that is too wide sets lastFit to one fewer character.
   * For example, if the search on "hello world" ends with lastFit 7, the backward scan finds the
   * space at index 5 and returns 6, so the line is "hello " and the next one starts at "world".
   */
  @MainThread
  protected int binarySearchSplit(String text, int fromIndex, int toIndex) {
    int min = 0;
    int max = (toIndex - fromIndex) << 1;
    int mid = toIndex - fromIndex;
    int lastFit = mid;
    int measuredWidth;

    while (min <= max) {
      mid = min + ((max - min) >> 1);
      measuredWidth = measureTextWidth(text, fromIndex, fromIndex + mid);
      if (width < measuredWidth) {
        max = mid - 1;
        lastFit = mid - 1;
      } else if (width > measuredWidth) {
        min = mid + 1;
        if (fromIndex + mid >= toIndex) {
          return toIndex;
        }
      } else {
        lastFit = mid;
        break;
      }
    }
    // Keeps at least one character per line even when a single glyph is wider than the width, so
    // calculateStops keeps moving forward.
    if (lastFit < 1) {
      return fromIndex + 1;
    }
    if (fromIndex + lastFit > text.length()) {
      return text.length();
    } else {
      //find a nice place to do a line shift
      for (int i = fromIndex + lastFit - 1; i > fromIndex + 1; i--) {
        // Scans back from the last fitting character for whitespace and breaks after it; positions
        // fromIndex and fromIndex + 1 are not tried, so this scan never leaves fewer than three
        // characters on a line.
        if (String.valueOf(text.charAt(i)).trim().isEmpty()) {
          return i + 1;
        }
      }
      //if it is not possible to break it the good way
      // then break it bad.
      if (!allowInWordBreak) {
        // Without in-word breaks, the line runs past the width to the next space, or to the end of
        // the range if none follows, and calculateStops then widens the box.
        for (int i = fromIndex + lastFit, len = toIndex; i < len; i++) {
          if (text.charAt(i) == ' ') {
            return i + 1;
          }
        }
        return toIndex;
      }
      // Otherwise the word is cut at the last count that fit.
      return fromIndex + lastFit;
    }
  }

  @MainThread
  protected static int[][] updateSplitArraySize(int[][] old) {
    // Grows the array by one buffer of rows, for example from 100 to 200; the old rows are reused
    // by reference and the new ones start as [0, 0].
    int[][] newArray = new int[old.length + DEFAULT_MARKER_BUFFER][2];
    System.arraycopy(old, 0, newArray, 0, old.length);
    return newArray;
  }

  @MainThread
  public MultiRect getRealRectWithBounds() {
    MultiRect bounds = MultiRect.obtain();
    getRealBounds(bounds);
    bounds.addMargin(getTextPadding());
    return bounds;
  }

  @MainThread
  public float getTextPadding() {
    // A fifth of the line height, for example 240 for a line height of 1200.
    return getLineHeight() / 5f;
  }

  /**
   * Thread safe copy of the drawer state that can be drawn by a worker thread.
   * The data is handed over from the main thread under a lock.
   */
  public static class WorkerSafe {
    /**
     * The next fields are written by the main thread under the lock, and the safe fields are read
     * by the worker after update copies into them, so drawing never sees a half-written layout.
     */
    private final MultiRect nextBounds = MultiRect.permanent();
    private final MultiRect safeBounds = MultiRect.permanent();
    private final Lock lock = new ReentrantLock();
    private int[][] safeDynamicBreaksMarker = new int[DEFAULT_MARKER_BUFFER][2];
    private int[][] nextDynamicBreaksMarker = new int[DEFAULT_MARKER_BUFFER][2];
    /**
     * Volatile so the worker can skip locking when nothing new has been published.
     */
    private volatile boolean hasNewData = false;
    private TextPaint nextPaint = new TextPaint();
    private TextPaint safePaint = new TextPaint();
    private String nextText = null;
    private String safeText = null;
    private int nextWidth = 0;
    private int safeWidth = 0;

    @MainThread
    protected void setReadyData(MultiRect realBounds, int[][] dynamicBreaksMarker, TextPaint paint, String text, int width) {
      lock.lock();
      nextText = text;
      nextWidth = width;

      nextPaint.set(paint);

      nextBounds.set(realBounds);

      // Marker rows are copied value by value into an array of matching length, so later relayouts
      // on the main thread do not change the published copy.
      if (dynamicBreaksMarker.length != nextDynamicBreaksMarker.length) {
        nextDynamicBreaksMarker = new int[dynamicBreaksMarker.length][2];
      }
      for (int i = 0; i < dynamicBreaksMarker.length; i++) {
        System.arraycopy(dynamicBreaksMarker[i], 0, nextDynamicBreaksMarker[i], 0, 2);
      }

      hasNewData = true;
      lock.unlock();
    }

    @WorkerThread
    public WorkerSafe update() {
      copyToSafeData();
      return this;
    }

    @WorkerThread
    public TextPaint getPaint() {
      return safePaint;
    }

    @WorkerThread
    protected void copyToSafeData() {
      // Checked before locking; a publish that lands after this check is picked up on the next
      // update.
      if (hasNewData) {
        lock.lock();
        safeText = nextText;
        safeWidth = nextWidth;
        safePaint.set(nextPaint);

        safeBounds.set(nextBounds);

        if (nextDynamicBreaksMarker.length != safeDynamicBreaksMarker.length) {
          safeDynamicBreaksMarker = new int[nextDynamicBreaksMarker.length][2];
        }
        for (int i = 0; i < nextDynamicBreaksMarker.length; i++) {
          System.arraycopy(nextDynamicBreaksMarker[i], 0, safeDynamicBreaksMarker[i], 0, 2);
        }

        hasNewData = false;
        lock.unlock();
      }
    }

    @WorkerThread
    public MultiRect getRealBounds(MultiRect rect) {
      rect.set(safeBounds);
      return rect;
    }

    @WorkerThread
    public MultiRect getRealRectWithBounds() {
      MultiRect bounds = MultiRect.obtain();
      getRealBounds(bounds);
      bounds.addMargin(getTextPadding());
      return bounds;
    }

    @WorkerThread
    public float getTextPadding() {
      return getLineHeight() / 5f;
    }

    /**
     * Returns the height of each line.
     *
     * @return The current line height
     */
    @WorkerThread
    public float getLineHeight() {
      Paint.FontMetrics fontMetrics = getFontMetrics();
      return fontMetrics.bottom - fontMetrics.top;
    }

    @WorkerThread
    public Paint.FontMetrics getFontMetrics() {
      // Not cached, because safePaint may change on any update.
      return safePaint.getFontMetrics();
    }

    @WorkerThread
    public void draw(Canvas canvas) {
      // Before any data arrives the text is null and is treated as empty, so every range clamps to
      // nothing and no text is drawn.
      String text = safeText != null ? safeText : "";
      float xPos;
      switch (safePaint.getTextAlign()) {
        case LEFT: {
          xPos = 0;
          break;
        }
        case CENTER: {
          xPos = safeWidth / 2;
          break;
        }
        case RIGHT: {
          xPos = safeWidth;
          break;
        }
        default: {
          throw new RuntimeException("Paint has not Align align");
        }
      }

      float yPos = 0;
      int fromIndex, toIndex;
      float lineHeight = getLineHeight();
      for (int i = 0, markerCount = safeDynamicBreaksMarker.length;
           i < markerCount && safeDynamicBreaksMarker[i][FROM_MARKER] != END_MARKER; i++) {
        // Indices are clamped into the text so that rows from a stale or default array cannot
        // reach past its ends.
        fromIndex = Math.max(safeDynamicBreaksMarker[i][FROM_MARKER], 0);
        toIndex = Math.min(safeDynamicBreaksMarker[i][TO_MARKER], text.length());
        if (toIndex > 1 && text.charAt(toIndex - 1) <= ' ') {
          toIndex -= 1;
        }
        if (i == 0) {
          Paint.FontMetrics fontMetrics = getFontMetrics();
          yPos -= fontMetrics.top;
        }
        if (toIndex > fromIndex) {
          canvas.drawText(text, fromIndex, toIndex, xPos, yPos, safePaint);
        }
        yPos += lineHeight;
      }
    }
  }
}
