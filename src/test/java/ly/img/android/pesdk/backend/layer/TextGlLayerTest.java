/*
 * Runs the text sticker layer under Robolectric with native graphics. Each test builds a state
 * handler for a 1000×800 image with an identity preview, registers a text layer, attaches it and
 * waits for queued work. It then checks placement, exported pixels, edit handles, touch gestures,
 * change notifications and GL state against numbers derived from the settings. Touches are given
 * in screen pixels and wrapped with the current preview matrix. Sticker boxes come back centred on
 * the origin, so tests move them by the sticker centre (500, 400).
 */
package ly.img.android.pesdk.backend.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.constant.RectEdge;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TransformedMotionEvent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextGlLayerTest {

  /**
   * Its 1000 px width and 800 px height turn the relative positions and sizes below into pixel
   * numbers.
   */
  private static final Rect IMAGE = new Rect(0, 0, 1000, 800);
  private static final int TEXT = Color.WHITE;
  private static final int BACKGROUND = Color.BLUE;

  private StateHandler stateHandler;
  private EditorShowState showState;
  private TextLayerSettings settings;
  private TextGlLayer layer;

  @Before
  public void setUp() {
    PESDK.init(RuntimeEnvironment.getApplication());
    stateHandler = new StateHandler();
    showState = stateHandler.getStateModel(EditorShowState.class);
    showState.setImageRect(IMAGE);
    showState.setStage(IMAGE);
    // An identity preview makes screen and image coordinates equal until a test replaces the
    // matrix.
    showState.setTransformation(new Matrix());
    settings = newSettings("Hello brave\nnew world");
  }

  private TextLayerSettings newSettings(String text) {
    TextLayerSettings textSettings = new TextLayerSettings(config(text));
    stateHandler.getStateModel(LayerListSettings.class).addLayer(textSettings);
    return textSettings;
  }

  private static TextStickerConfig config(String text) {
    return new TextStickerConfig(text, "sans-serif", Paint.Align.LEFT, TEXT, BACKGROUND);
  }

  private TextGlLayer place(TextLayerSettings textSettings) throws InterruptedException {
    TextGlLayer textLayer = (TextGlLayer) textSettings.getLayer();
    // settle() comes after attaching and setting the image rect, so work these calls queue has run
    // before any assertion reads the settings.
    textLayer.attachToUI();
    textLayer.setImageRect(new Rect(IMAGE));
    settle();
    return textLayer;
  }

  /**
   * Lets the worker and the main thread run what they have queued.
   */
  private static void settle() throws InterruptedException {
    // Each round waits for a marker task on the worker, then drains the main looper. Three rounds
    // let work that one thread posts to the other while running also finish. The 20 s limit fails
    // the test instead of hanging it.
    for (int i = 0; i < 3; i++) {
      CountDownLatch done = new CountDownLatch(1);
      ThreadUtils.getWorker().addTask(done::countDown);
      assertTrue(done.await(20, TimeUnit.SECONDS));
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  private MultiRect box() {
    // Box in image pixels for the 1000×800 reference, centred on the origin.
    return layer.getStickerDestinationRect(settings.generateScaledContext(IMAGE));
  }

  private TransformedMotionEvent touch(int action, float... positions) {
    // Positions come as x,y pairs, one per pointer. Each pointer id equals its index, so the
    // pointer-index actions below address the second finger as 1.
    int count = positions.length / 2;
    MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
    for (int i = 0; i < count; i++) {
      properties[i] = new MotionEvent.PointerProperties();
      properties[i].id = i;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = positions[2 * i];
      coords[i].y = positions[2 * i + 1];
    }
    long now = SystemClock.uptimeMillis();
    MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    return new TransformedMotionEvent(event, showState.getTransformation());
  }

  private static int count(Bitmap bitmap, int color) {
    int count = 0;
    for (int y = 0; y < bitmap.getHeight(); y++) {
      for (int x = 0; x < bitmap.getWidth(); x++) {
        count += bitmap.getPixel(x, y) == color ? 1 : 0;
      }
    }
    return count;
  }

  /**
   * @return {left, top, right, bottom} of the drawn pixels, and the mean x of the pixels of the color
   */
  private static float[] ink(Bitmap bitmap, int color) {
    // Starts as an inverted box so any drawn pixel shrinks it. Right and bottom are exclusive (x +
    // 1), so right − left is the drawn width. Any nonzero ARGB counts as drawn, but the mean x
    // counts only exact colour matches; with none it is 0 / 0, i.e. NaN.
    float[] ink = {bitmap.getWidth(), bitmap.getHeight(), -1, -1, 0};
    int colored = 0;
    for (int y = 0; y < bitmap.getHeight(); y++) {
      for (int x = 0; x < bitmap.getWidth(); x++) {
        int pixel = bitmap.getPixel(x, y);
        if (pixel != 0) {
          ink[0] = Math.min(ink[0], x);
          ink[1] = Math.min(ink[1], y);
          ink[2] = Math.max(ink[2], x + 1);
          ink[3] = Math.max(ink[3], y + 1);
        }
        if (pixel == color) {
          ink[4] += x;
          colored++;
        }
      }
    }
    ink[4] /= colored;
    return ink;
  }

  private Bitmap export(Rect chunk) {
    // A new ARGB_8888 bitmap starts fully transparent, so untouched pixels count as
    // Color.TRANSPARENT.
    Bitmap photo = Bitmap.createBitmap(IMAGE.width(), IMAGE.height(), Bitmap.Config.ARGB_8888);
    Transformation identity = Transformation.obtain();
    layer.renderToCanvas(new Canvas(photo), new Rect(IMAGE), chunk, identity);
    identity.recycle();
    return photo;
  }

  private static <T> T field(Object owner, String name) throws ReflectiveOperationException {
    // getDeclaredField searches only the runtime class, not its superclasses. setAccessible lets
    // private fields be read.
    Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    @SuppressWarnings("unchecked")
    T value = (T) field.get(owner);
    return value;
  }

  @Test
  public void firstPlacementCentresTheTextInTheVisibleImage() throws InterruptedException {
    layer = place(settings);
    assertEquals(0.5, settings.getStickerX(), 1e-6);
    assertEquals(0.5, settings.getStickerY(), 1e-6);
    assertEquals(0.1, settings.getStickerTextSize(), 1e-6);
    assertEquals(0f, settings.getStickerRotation(), 0f);
    assertFalse(settings.isHorizontalFlipped());

    Paint paint = new Paint();
    // 80 px is the size 0.1 times the 800 px height. The first line measured at that size is the
    // expected width, which is stored relative to the same 800.
    paint.setTextSize(80);
    paint.setTypeface(settings.getStickerConfig().getTypeface());
    Rect line = new Rect();
    paint.getTextBounds("Hello brave", 0, 11, line);
    assertEquals(line.right, settings.getStickerWidth() * 800, 2);
  }

  @Test
  public void firstPlacementFollowsThePreviewAndTheFlip() throws InterruptedException {
    // Image (x, y) maps to screen (400 − y/2, x/2), so the 1000×800 image becomes a 400×500
    // preview turned by 90°.
    Matrix turned = new Matrix();
    turned.setRotate(90);
    turned.postTranslate(800, 0);
    turned.postScale(0.5f, 0.5f);
    showState.setTransformation(turned);
    // The 400×250 stage shows screen y 0 to 250, which is image x 0 to 500 over the full height.
    // Its centre is image (250, 400), i.e. x 0.25, y 0.5.
    showState.setStage(new Rect(0, 0, 400, 250));
    stateHandler.getStateModel(TransformSettings.class).setHorizontalFlipped(true);
    layer = place(settings);

    assertEquals(0.25, settings.getStickerX(), 1e-6);
    assertEquals(0.5, settings.getStickerY(), 1e-6);
    // 0.0625 × 800 = 50 px, which is 0.1 of the 500 px visible width.
    assertEquals(0.0625, settings.getStickerTextSize(), 1e-6);
    assertEquals(-90f + 180f, settings.getStickerRotation(), 1e-3f);
    assertTrue(settings.isHorizontalFlipped());

    TextLayerSettings placed = newSettings("Placed");
    // A sticker given an explicit position keeps its x and angle and does not take over the image
    // flip.
    placed.setPosition(0.1, 0.2, 30f, 0.05);
    place(placed);
    assertEquals(0.1, placed.getStickerX(), 0);
    assertEquals(30f, placed.getStickerRotation(), 0f);
    assertFalse(placed.isHorizontalFlipped());
  }

  @Test
  public void exportDrawsTheStickerAsTheSettingsSay() throws InterruptedException {
    layer = place(settings);
    MultiRect box = box();
    box.offset(500, 400);

    // Ink bounds must match the box within 2 px, and the background colour reaches the box's inner
    // bottom-right corner.
    float[] straight = ink(export(new Rect(IMAGE)), TEXT);
    assertEquals(box.left, straight[0], 2);
    assertEquals(box.top, straight[1], 2);
    assertEquals(box.right, straight[2], 2);
    assertEquals(box.bottom, straight[3], 2);
    Bitmap photo = export(new Rect(IMAGE));
    assertEquals(BACKGROUND, photo.getPixel((int) box.right - 3, (int) box.bottom - 3));
    assertTrue(count(photo, TEXT) > 1000);
    // Left-aligned text puts the mean x of white pixels left of the 500 px centre.
    assertTrue("left aligned text leans left", straight[4] < 495);

    settings.flipHorizontal();
    float[] mirrored = ink(export(new Rect(IMAGE)), TEXT);
    // Mirroring about x = 500 maps mean x m to 1000 − m.
    assertEquals(1000 - straight[4], mirrored[4], 2);

    settings.setStickerRotation(90);
    float[] turned = ink(export(new Rect(IMAGE)), TEXT);
    // A 90° turn swaps the drawn width and height.
    assertEquals(box.height(), turned[2] - turned[0], 3);
    assertEquals(box.width(), turned[3] - turned[1], 3);

    // A 100×100 chunk at the top-left misses the centred sticker, so every pixel stays
    // transparent.
    assertEquals(1000 * 800, count(export(new Rect(0, 0, 100, 100)), Color.TRANSPARENT));
  }

  @Test
  public void editHandlesAreDrawnInTheThemeColorsInEditModeOnly() throws InterruptedException {
    layer = place(settings);
    Bitmap ui = Bitmap.createBitmap(IMAGE.width(), IMAGE.height(), Bitmap.Config.ARGB_8888);
    layer.onDrawUI(new Canvas(ui));
    // Outside edit mode nothing is drawn.
    assertEquals(IMAGE.width() * IMAGE.height(), count(ui, Color.TRANSPARENT));

    settings.setInEditMode(true);
    layer.onDrawUI(new Canvas(ui));
    MultiRect handles = box();
    handles.offset(500, 400);
    handles.addMargin(10);
    float[] ink = ink(ui, Color.WHITE);
    assertEquals(handles.left, ink[0], 3);
    assertEquals(handles.top, ink[1], 3);
    assertEquals(handles.right, ink[2], 3);
    assertEquals(handles.bottom, ink[3], 3);
    int top = (int) handles.top;
    // Alpha probes: the corners and the middle of the left side are opaque, the middle of the top
    // line and a point 40 px down the right line are about 0x99, and the centre is empty.
    assertEquals(0xFF, Color.alpha(ui.getPixel((int) handles.left + 7, top)));
    assertEquals(0xFF, Color.alpha(ui.getPixel((int) handles.right - 7, (int) handles.bottom)));
    assertEquals(0xFF, Color.alpha(ui.getPixel((int) handles.left, (int) handles.centerY())));
    assertEquals(0x99, Color.alpha(ui.getPixel((int) handles.centerX(), top)), 2);
    assertEquals(0x99, Color.alpha(ui.getPixel((int) handles.right, (int) handles.top + 40)), 2);
    assertEquals(0, Color.alpha(ui.getPixel((int) handles.centerX(), (int) handles.centerY())));
  }

  @Test
  public void oneFingerDragOnAScaledPreviewMovesTheStickerInsideTheStage() throws InterruptedException {
    // Image (x, y) shows at screen (x/2 + 100, y/2 + 100). The image and stage cover screen
    // 100..600 by 100..500, and the sticker centre (500, 400) sits at (350, 300).
    Matrix halfSizeShifted = new Matrix();
    halfSizeShifted.setScale(0.5f, 0.5f);
    halfSizeShifted.postTranslate(100, 100);
    showState.setTransformation(halfSizeShifted);
    showState.setStage(new Rect(100, 100, 600, 500));
    layer = place(settings);
    settings.setInEditMode(true);
    // Down on the sticker centre. A move of 50, 20 screen px is 100, 40 image px, giving x = 600 /
    // 1000 = 0.6 and y = 440 / 800 = 0.55.
    layer.onMotionEvent(touch(MotionEvent.ACTION_DOWN, 350, 300));
    TransformedMotionEvent move = touch(MotionEvent.ACTION_MOVE, 400, 320);
    layer.onMotionEvent(move);
    TransformedMotionEvent.TransformDiff onScreen = move.getScreenEvent().getTransformDifference();
    assertEquals(50f, onScreen.xDiff, 1e-3f);
    assertEquals(20f, onScreen.yDiff, 1e-3f);
    onScreen.recycle();
    assertEquals(0.6, settings.getStickerX(), 1e-4);
    assertEquals(0.55, settings.getStickerY(), 1e-4);
    assertEquals(0.1, settings.getStickerTextSize(), 1e-6);

    // Screen x 700 would put the centre past the stage's right edge, so x is clamped to 1.0.
    layer.onMotionEvent(touch(MotionEvent.ACTION_MOVE, 700, 320));
    assertEquals(1.0, settings.getStickerX(), 1e-4);
    // Going back 50 screen px takes 100 image px off the clamped 1.0, giving 0.9 and not the 1.1
    // that the total travel from the down point would give.
    layer.onMotionEvent(touch(MotionEvent.ACTION_MOVE, 650, 320));
    assertEquals(0.9, settings.getStickerX(), 1e-4);
    layer.onMotionEvent(touch(MotionEvent.ACTION_UP, 650, 320));

    settings.setInEditMode(false);
    // Without edit mode a drag leaves the sticker in place.
    layer.onMotionEvent(touch(MotionEvent.ACTION_DOWN, 550, 320));
    layer.onMotionEvent(touch(MotionEvent.ACTION_MOVE, 350, 320));
    assertEquals(0.9, settings.getStickerX(), 1e-4);
  }

  /**
   * Two finger positions on opposite ends of a line through the centre, each radius away, at the
   * given angle, with y growing downward.
   */
  private static float[] turnedAbout(float centerX, float centerY, float radius, float degrees) {
    double angle = Math.toRadians(degrees);
    float dx = (float) (radius * Math.cos(angle));
    float dy = (float) (radius * Math.sin(angle));
    return new float[]{centerX - dx, centerY - dy, centerX + dx, centerY + dy};
  }

  @Test
  public void twoFingersTurnSnapAndScale() throws InterruptedException {
    layer = place(settings);
    settings.setInEditMode(true);
    // Pointer index 1 is shifted into the action, so the second finger goes down.
    int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    layer.onMotionEvent(touch(MotionEvent.ACTION_DOWN, 400, 400));
    // Fingers 200 px apart, level about the sticker centre (500, 400), set the reference: angle 0,
    // radius 100.
    layer.onMotionEvent(touch(pointerDown, 400, 400, 600, 400));

    // 87° snaps to exactly 90, while 45° is kept.
    layer.onMotionEvent(touch(MotionEvent.ACTION_MOVE, turnedAbout(500, 400, 100, 87)));
    assertEquals(90f, settings.getStickerRotation(), 1e-3f);
    layer.onMotionEvent(touch(MotionEvent.ACTION_MOVE, turnedAbout(500, 400, 100, 45)));
    assertEquals(45f, settings.getStickerRotation(), 1e-2f);
    // At 75° the angle lies strictly between 75 and 90.
    layer.onMotionEvent(touch(MotionEvent.ACTION_MOVE, turnedAbout(500, 400, 100, 75)));
    float unsnapped = settings.getStickerRotation();
    assertTrue(unsnapped > 75f && unsnapped < 90f);

    // Radius 200 doubles the finger distance, so size goes from 0.1 to 0.2. The angle returns to 0
    // and the centre stays.
    layer.onMotionEvent(touch(MotionEvent.ACTION_MOVE, turnedAbout(500, 400, 200, 0)));
    assertEquals(0.2, settings.getStickerTextSize(), 1e-4);
    assertEquals(0f, settings.getStickerRotation(), 1e-3f);
    assertEquals(0.5, settings.getStickerX(), 1e-4);

    int pointerUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    // The second finger lifts with the fingers at 300 and 700. The remaining finger going from 300
    // to 350 moves the centre 50 px to 0.55 with no jump, and the size stays 0.2.
    layer.onMotionEvent(touch(pointerUp, 300, 400, 700, 400));
    layer.onMotionEvent(touch(MotionEvent.ACTION_MOVE, 350, 400));
    assertEquals(0.55, settings.getStickerX(), 1e-4);
    assertEquals(0.2, settings.getStickerTextSize(), 1e-4);
  }

  @Test
  public void oneFingerOnACornerTurnsAndScalesAboutTheCentre() throws InterruptedException {
    layer = place(settings);
    settings.setInEditMode(true);
    MultiRect box = box();
    box.addMargin(10);
    float[] corner = box.getEdgePos(RectEdge.TOP_RIGHT);
    layer.onMotionEvent(touch(MotionEvent.ACTION_DOWN, 500 + corner[0], 400 + corner[1]));
    // The corner vector (cx, cy) turned 90° in screen axes is (−cy, cx). Doubling it asks for 90°
    // and size 0.2 with the centre kept.
    layer.onMotionEvent(touch(MotionEvent.ACTION_MOVE, 500 - corner[1] * 2, 400 + corner[0] * 2));
    assertEquals(90f, settings.getStickerRotation(), 1e-3f);
    assertEquals(0.2, settings.getStickerTextSize(), 1e-4);
    assertEquals(0.5, settings.getStickerX(), 1e-6);
    assertEquals(0.5, settings.getStickerY(), 1e-6);
  }

  @Test
  public void dragsOfTheSideBarsChangeTheWidthAndKeepTheOtherSide() throws InterruptedException {
    layer = place(settings);
    settings.setInEditMode(true);
    MultiRect box = box();
    // Width is relative to 800 px and x to 1000 px, so left is the left edge in image pixels.
    float width = (float) settings.getStickerWidth() * 800;
    float left = 500 - width / 2;
    // Dragging the right bar, grabbed 10 px outside the box, 100 px right widens the sticker by
    // 100 px. The left edge and the box height stay, so the centre moves by half.
    layer.onMotionEvent(touch(MotionEvent.ACTION_DOWN, 500 + box.right + 10, 400));
    layer.onMotionEvent(touch(MotionEvent.ACTION_MOVE, 500 + box.right + 110, 400));
    layer.onMotionEvent(touch(MotionEvent.ACTION_UP, 500 + box.right + 110, 400));
    float wider = (float) settings.getStickerWidth() * 800;
    assertEquals(width + 100, wider, 1);
    assertEquals(left, (float) settings.getStickerX() * 1000 - wider / 2, 1);
    assertEquals(box.height(), box().height(), 0.01f);

    float right = left + wider;
    // Grabbed 10 px left of the left edge, a drag right by half the width halves it and keeps the
    // right edge. The narrower text wraps, so the box grows over 1.3 times in height.
    float leftSide = (float) settings.getStickerX() * 1000 - box().width() / 2 - 10;
    layer.onMotionEvent(touch(MotionEvent.ACTION_DOWN, leftSide, 400));
    layer.onMotionEvent(touch(MotionEvent.ACTION_MOVE, leftSide + wider / 2, 400));
    float narrow = (float) settings.getStickerWidth() * 800;
    assertEquals(wider / 2, narrow, 1);
    assertEquals(right, (float) settings.getStickerX() * 1000 + narrow / 2, 1);
    assertTrue("the text wraps into more lines", box().height() > box.height() * 1.3f);
  }

  @Test
  public void tapsRespondInsideTheStickerAndItsMargin() throws InterruptedException {
    layer = place(settings);
    MultiRect box = box();
    // Taps count inside the box and up to between 8 and 12 px beyond its edge, but not far away.
    assertTrue(layer.doRespondOnClick(touch(MotionEvent.ACTION_DOWN, 500, 400)));
    assertTrue(layer.doRespondOnClick(touch(MotionEvent.ACTION_DOWN, 500 + box.right + 8, 400)));
    assertFalse(layer.doRespondOnClick(touch(MotionEvent.ACTION_DOWN, 500 + box.right + 12, 400)));
    assertFalse(layer.doRespondOnClick(touch(MotionEvent.ACTION_DOWN, 100, 100)));
  }

  @Test
  public void changesReachTheLayerOnlyWhileAttached() throws InterruptedException {
    layer = place(settings);
    int[] dirty = {0};
    showState.addCallback(event -> dirty[0] += event == EditorShowState.Event.PREVIEW_DIRTY ? 1 : 0);
    float width = box().width();

    // A one-line text, after settle(), more than doubles the width, and its height drops below a
    // fifth of that width.
    settings.setStickerConfig(config("Hello brave new world, in one line"));
    settle();
    assertTrue(box().width() > width * 2);
    assertTrue(box().height() < box().width() / 5);
    assertTrue(dirty[0] > 0);

    dirty[0] = 0;
    // Ink and rotation changes mark the preview dirty without settle().
    settings.setStickerInk(Color.RED);
    assertTrue(dirty[0] > 0);
    dirty[0] = 0;
    settings.setStickerRotation(10);
    assertTrue(dirty[0] > 0);

    // After detaching, changes neither mark the preview dirty nor change the box width by any
    // amount.
    layer.detachFromUI();
    settle();
    dirty[0] = 0;
    width = box().width();
    settings.setStickerConfig(config("Short"));
    settings.setStickerRotation(20);
    settings.setStickerInk(Color.BLUE);
    settle();
    assertEquals(0, dirty[0]);
    assertEquals(width, box().width(), 0);
  }

  @Test
  public void glFrameDrawsTheTextTextureWithTheColorMatrix() throws Exception {
    layer = place(settings);
    settings.setStickerInk(Color.RED);
    layer.glSetup();
    settle();
    // settle() after each GL call runs what it queued.
    layer.drawGlFrame();
    settle();

    // The texture still holds the background at (2, 2) and white text, so the red ink is not drawn
    // into the bitmap. It reaches the program as a colour matrix equal to the settings' matrix,
    // and that matrix is not the identity.
    Bitmap texture = field(field(layer, "glTexture"), "bitmap");
    assertTrue(texture.getWidth() > 100);
    assertEquals(BACKGROUND, texture.getPixel(2, 2));
    assertTrue(count(texture, TEXT) > 100);
    float[] colorMatrix = field(field(layer, "glProgramSticker"), "colorMatrix");
    assertArrayEquals(settings.getColorMatrix().getArray(), colorMatrix, 0f);
    assertNotEquals(1f, colorMatrix[0], 0f);
  }
}
