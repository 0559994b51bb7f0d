/*
 * Robolectric tests for TextInBoundsDrawer: wrapping at spaces and newlines, breaking inside
 * words, fitting the width to the longest line, searching a width for a target aspect, and the
 * worker copy that draws the state pushed to it. Helpers measure text with the same paint, derive
 * a line count from height over line height, and count inked rows in rendered bitmaps.
 */
package ly.img.android.pesdk.backend.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextInBoundsDrawerTest {

  private TextPaint paint;
  private TextInBoundsDrawer drawer;

  @Before
  public void setUp() {
    paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    paint.setTextSize(40);
    drawer = new TextInBoundsDrawer(paint);
  }

  /**
   * bounds.right is the rightmost inked column, taken as the text's width.
   */
  private int measure(String text) {
    Rect bounds = new Rect();
    paint.getTextBounds(text, 0, text.length(), bounds);
    return bounds.right;
  }

  private int lines() {
    // Rounding tolerates a height that is not an exact multiple of the line height.
    return Math.round(drawer.getHeight() / drawer.getLineHeight());
  }

  /**
   * Counts rows in [fromY, toY) with any non-transparent pixel; the break counts each row once.
   */
  private static int inkRows(Bitmap bitmap, int fromY, int toY) {
    int rows = 0;
    for (int y = fromY; y < toY; y++) {
      for (int x = 0; x < bitmap.getWidth(); x++) {
        if (bitmap.getPixel(x, y) != 0) {
          rows++;
          break;
        }
      }
    }
    return rows;
  }

  @Test
  public void wrapsTextAtSpacesAndDrawsItsLines() {
    drawer.setText("Hello brave new world", false);
    // One pixel short of "Hello brave new" forces a wrap into two lines.
    drawer.setWidth(measure("Hello brave new") - 1);
    assertEquals(2, lines());

    // The newline alone splits the text, even at twice the needed width.
    drawer.setText("Hello\nworld", false);
    drawer.setWidth(measure("Hello world") * 2);
    assertEquals(2, lines());

    int lineHeight = (int) drawer.getLineHeight();
    Bitmap bitmap = Bitmap.createBitmap(drawer.getWidth(), lineHeight * 3, Bitmap.Config.ARGB_8888);
    drawer.draw(new Canvas(bitmap));
    // Both line bands must be well inked and the third band empty.
    assertTrue(inkRows(bitmap, 0, lineHeight) > lineHeight / 4);
    assertTrue(inkRows(bitmap, lineHeight, 2 * lineHeight) > lineHeight / 4);
    assertEquals(0, inkRows(bitmap, 2 * lineHeight, 3 * lineHeight));

    drawer.pushStateToWorker();
    Bitmap workerBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    // After pushStateToWorker the worker's drawing must match the drawer's pixel for pixel.
    drawer.getWorkerSafe().update().draw(new Canvas(workerBitmap));
    assertTrue(workerBitmap.sameAs(bitmap));

    // The text changes without a push, so the worker must still draw the old pushed text.
    drawer.setText("Hello world", false);
    workerBitmap.eraseColor(0);
    drawer.getWorkerSafe().update().draw(new Canvas(workerBitmap));
    assertTrue("the worker draws what was pushed", workerBitmap.sameAs(bitmap));
  }

  @Test
  public void breaksInsideAWordOnlyWhenAllowed() {
    String word = "Supercalifragilistic";
    drawer.setText(word, false);
    drawer.setWidth(measure(word) / 2);
    assertTrue(lines() >= 2);

    drawer.setInWordBreakAllowed(false);
    // With breaking disallowed, the width grows back to at least the whole word instead of
    // splitting it.
    drawer.setWidth(measure(word) / 2);
    assertEquals(1, lines());
    assertTrue(drawer.getWidth() >= measure(word));
  }

  @Test
  public void fitSizeIsTheLongestLine() {
    drawer.setText("short\na longer line", true);
    // true fits the width to the longest line, one pixel wider than its ink.
    assertEquals(measure("a longer line") + 1, drawer.getWidth());

    drawer.setWidth(10);
    assertEquals(measure("a longer line") + 1, drawer.resetBoundsToFitSize());
  }

  @Test
  public void aspectFitSearchesTheWidthForTheAspect() {
    drawer.setText("one two three four five six seven eight nine ten eleven twelve", false);
    // Aspect 1 should give a roughly square box, within 0.5.
    drawer.searchAndSetAspectFit(1f);
    float square = drawer.getWidth() / drawer.getHeight();
    assertEquals(1f, square, 0.5f);

    drawer.searchAndSetAspectFit(6f);
    assertTrue(drawer.getWidth() / drawer.getHeight() > 3f);
    assertTrue(lines() < 4);

    // An unbreakable word stops the search for a narrow aspect at the word's fitted width.
    drawer.setText("Unbreakable", false);
    drawer.setInWordBreakAllowed(false);
    drawer.searchAndSetAspectFit(0.1f);
    assertEquals(measure("Unbreakable") + 1, drawer.getWidth());
  }
}
