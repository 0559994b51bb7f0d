/*
 * One Robolectric test drives a single text layer the way the editor does. run() sets up the
 * state, draws the layer's edit UI onto one gradient bitmap from photo(), sends it a down, move,
 * move, up gesture through touch(), then renders it into a second photo() bitmap on the SDK
 * worker. write() saves both as PNG under target/example, and the sticker's scaled position, width
 * and angle are printed.
 */
package ly.img.android.example;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.layer.base.LayerI;
import ly.img.android.pesdk.backend.layer.base.RenderToCanvasLayerI;
import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TransformedMotionEvent;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the editor app's part: places a text sticker on a photo, draws its edit handles over the preview,
 * drags it, and exports the photo. Android runs under Robolectric; see the README for the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextStickerExample {

  /**
   * Image bounds reused for both bitmaps, the show state, the layer's image rect, the render rects
   * and the final scaled context.
   */
  private static final Rect IMAGE = new Rect(0, 0, 800, 600);

  @Test
  public void run() throws IOException, InterruptedException {
    PESDK.init(RuntimeEnvironment.getApplication());
    StateHandler stateHandler = new StateHandler();

    // the preview shows the whole photo at its size
    EditorShowState showState = stateHandler.getStateModel(EditorShowState.class);
    showState.setImageRect(IMAGE);
    showState.setStage(IMAGE);
    showState.setTransformation(new Matrix());

    TextLayerSettings sticker = new TextLayerSettings(new TextStickerConfig(
        "Hello from the\nPhotoEditor SDK", "serif", Paint.Align.CENTER, Color.WHITE, 0xCC2255AA));
    stateHandler.getStateModel(LayerListSettings.class).addLayer(sticker);
    LayerI layer = sticker.getLayer();
    layer.attachToUI();
    layer.setImageRect(new Rect(IMAGE));
    sticker.setInEditMode(true);
    // Idles the main looper so tasks queued by the setup calls above run before anything is drawn.
    shadowOf(Looper.getMainLooper()).idle();

    Bitmap preview = photo();
    // Edit handles are drawn only when the layer says it has UI; otherwise the preview stays plain
    // gradient.
    if (layer.willDrawUi()) {
      layer.onDrawUI(new Canvas(preview));
    }

    // Starts at the image centre (400, 300), moves twice by (+60, -50) to (520, 200), and lifts
    // there.
    touch(layer, MotionEvent.ACTION_DOWN, 400, 300);
    touch(layer, MotionEvent.ACTION_MOVE, 460, 250);
    touch(layer, MotionEvent.ACTION_MOVE, 520, 200);
    touch(layer, MotionEvent.ACTION_UP, 520, 200);

    // the export runs on the worker, as the editor's does
    Bitmap result = photo();
    // The test thread waits in await() until the worker task counts down after rendering, so
    // result is finished before write() reads it.
    CountDownLatch exported = new CountDownLatch(1);
    ThreadUtils.getWorker().addTask(() -> {
      Transformation identity = Transformation.obtain();
      ((RenderToCanvasLayerI) layer).renderToCanvas(new Canvas(result), new Rect(IMAGE), new Rect(IMAGE), identity);
      identity.recycle();
      exported.countDown();
    });
    exported.await();

    File folder = new File("target/example");
    folder.mkdirs();
    File previewFile = write(preview, new File(folder, "preview.png"));
    File photoFile = write(result, new File(folder, "photo.png"));

    TextLayerSettings.ScaleContext inPhoto = sticker.generateScaledContext(IMAGE);
    System.out.printf("After the drag the sticker stands at (%.0f, %.0f) in the %d x %d photo, %.0f px wide, turned %.0f degrees.%n",
        inPhoto.getStickerX(), inPhoto.getStickerY(), IMAGE.width(), IMAGE.height(), inPhoto.getStickerWidth(),
        inPhoto.getStickerAngle());
    System.out.println("Wrote " + previewFile + " (edit handles over the preview) and " + photoFile + " (the export).");
  }

  /**
   * Called twice, so the preview and the export each get their own identical 800 x 600 gradient
   * bitmap.
   */
  private static Bitmap photo() {
    Bitmap photo = Bitmap.createBitmap(IMAGE.width(), IMAGE.height(), Bitmap.Config.ARGB_8888);
    Paint sky = new Paint();
    sky.setShader(new LinearGradient(0, 0, 0, IMAGE.height(), 0xFF87B5E0, 0xFF3A6B35, Shader.TileMode.CLAMP));
    new Canvas(photo).drawRect(IMAGE, sky);
    return photo;
  }

  private static void touch(LayerI layer, int action, float x, float y) {
    long now = SystemClock.uptimeMillis();
    // Down time and event time are both now; the last argument is a meta state of 0, no modifier
    // keys.
    MotionEvent screenEvent = MotionEvent.obtain(now, now, action, x, y, 0);
    layer.onMotionEvent(new TransformedMotionEvent(screenEvent, new Matrix()));
    screenEvent.recycle();
  }

  /**
   * try-with-resources closes the stream even when compress throws; quality 100 makes no
   * difference for lossless PNG.
   */
  private static File write(Bitmap bitmap, File file) throws IOException {
    try (OutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }
}
