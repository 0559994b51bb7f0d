/*
 * Checks text layer settings without drawing. Each test registers settings for a centred "Hello"
 * config in a fresh layer list and records every event in order. Relative values are traced
 * against a reference rectangle's pixels. Clamping, flips, colour matrices, parcel round trips,
 * reverts and config notifications are checked against expected values and event sequences.
 */
package ly.img.android.pesdk.backend.model.state.layer;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings.Event;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TextLayerSettingsTest {

  /**
   * Entries of an unmodified ColorMatrix, compared exactly.
   */
  private static final float[] IDENTITY = new ColorMatrix().getArray();

  private final List<Event> events = new ArrayList<>();
  private TextStickerConfig config;
  private TextLayerSettings settings;

  @Before
  public void setUp() {
    PESDK.init(RuntimeEnvironment.getApplication());
    StateHandler stateHandler = new StateHandler();
    config = new TextStickerConfig("Hello", "sans-serif", Paint.Align.CENTER, Color.WHITE, Color.BLACK);
    settings = new TextLayerSettings(config);
    stateHandler.getStateModel(LayerListSettings.class).addLayer(settings);
    settings.addCallback(events::add);
  }

  @Test
  public void placesTheStickerInRelativeValues() {
    settings.setPosition(0.25, 0.75, 30f, 0.1, 0.4);
    // Setting everything at once raises these four events in this order.
    assertEquals(Arrays.asList(Event.TEXT_SIZE, Event.POSITION, Event.BOUNDING_BOX, Event.PLACEMENT_INVALID), events);

    // Reference is 1000 wide and 500 high from x 100: x = 100 + 0.25 × 1000 = 350, y = 0.75 × 500
    // = 375, size 0.1 × 500 = 50, width 0.4 × 500 = 200. The angle passes through.
    TextLayerSettings.ScaleContext context = settings.generateScaledContext(new Rect(100, 0, 1100, 500));
    assertEquals(350f, context.getStickerX(), 1e-3f);
    assertEquals(375f, context.getStickerY(), 1e-3f);
    assertEquals(50f, context.getStickerTextSize(), 1e-3f);
    assertEquals(200f, context.getStickerWidth(), 1e-3f);
    assertEquals(30f, context.getStickerAngle(), 0f);

    // Back to relative values: x = (600 − 100) / 1000 = 0.5, y = 100 / 500 = 0.2, size 25 / 500 =
    // 0.05, width 300 / 500 = 0.6.
    context.setStickerPosition(600f, 100f, 45f, 25f, 300f);
    assertEquals(0.5, settings.getStickerX(), 1e-6);
    assertEquals(0.2, settings.getStickerY(), 1e-6);
    assertEquals(45f, settings.getStickerRotation(), 0f);
    assertEquals(0.05, settings.getStickerTextSize(), 1e-6);
    assertEquals(0.6, settings.getStickerWidth(), 1e-6);

    events.clear();
    settings.setStickerRotation(90f);
    settings.setStickerWidth(0.3);
    // Each single setter raises its own event followed by PLACEMENT_INVALID.
    assertEquals(Arrays.asList(Event.POSITION, Event.PLACEMENT_INVALID, Event.BOUNDING_BOX, Event.PLACEMENT_INVALID), events);
    assertEquals(90f, settings.getStickerRotation(), 0f);
    assertEquals(0.3, settings.getStickerWidth(), 0);
  }

  @Test
  public void clampsTheTextSizeAndCorrectsTheWidthByTheSameRatio() {
    // Size 3.0 is clamped to 1.5, and the width is scaled by the same 1.5 / 3.0, from 1.0 to 0.5.
    settings.setPosition(0.5, 0.5, 0f, 3.0, 1.0);
    assertEquals(1.5, settings.getStickerTextSize(), 1e-9);
    assertEquals(0.5, settings.getStickerWidth(), 1e-9);

    // The four-argument form keeps the current width. Size 0.001 is raised to 0.002, and width 0.5
    // × 0.002 / 0.001 = 1.0.
    settings.setPosition(0.5, 0.5, 0f, 0.001);
    assertEquals(0.002, settings.getStickerTextSize(), 1e-9);
    assertEquals(1.0, settings.getStickerWidth(), 1e-9);

    events.clear();
    // Setting the size it already has raises no TEXT_SIZE event.
    settings.setPosition(0.5, 0.5, 0f, 0.002);
    assertFalse(events.contains(Event.TEXT_SIZE));
  }

  @Test
  public void anEmptyReferenceRectChangesNothing() {
    // With an empty reference every context setter does nothing. No events are raised, there is no
    // initial position, and the defaults 0.5 and −1 stay.
    TextLayerSettings.ScaleContext context = settings.generateScaledContext(new Rect());
    context.setStickerPosition(10f, 10f, 10f, 10f);
    context.setStickerPosition(10f, 10f, 10f, 10f, 10f);
    context.setWidth(10f);
    assertTrue(events.isEmpty());
    assertFalse(settings.hasInitialPosition());
    assertEquals(0.5, settings.getStickerX(), 0);
    assertEquals(-1, settings.getStickerWidth(), 0);
  }

  @Test
  public void flipsMirrorAndVerticalFlipTurnsByHalf() {
    settings.setStickerRotation(30f);
    settings.flipHorizontal();
    assertTrue(settings.isHorizontalFlipped());
    assertEquals(30f, settings.getStickerRotation(), 0f);

    // A vertical flip toggles the flag back and adds 180°. 210 + 180 = 390 comes back as 30, so
    // the angle wraps at 360.
    settings.flipVertical();
    assertFalse(settings.isHorizontalFlipped());
    assertEquals(210f, settings.getStickerRotation(), 0f);
    settings.flipVertical();
    assertEquals(30f, settings.getStickerRotation(), 0f);
    assertTrue(events.containsAll(Arrays.asList(Event.FLIP_HORIZONTAL, Event.FLIP_VERTICAL)));
  }

  @Test
  public void inkAndTintBuildTheColorMatrix() {
    assertArrayEquals(IDENTITY, settings.getColorMatrix().getArray(), 0f);

    // ColorMatrix is row-major 4×5: index 1 is the red row's green weight, 6 the green row's green
    // weight, 18 the alpha weight, and 4 and 9 the red and green offsets.
    settings.setStickerInk(Color.RED);
    float[] ink = settings.getColorMatrix().getArray();
    assertEquals(0.715f, ink[1], 1e-3f);
    assertEquals(0f, ink[6], 1e-6f);
    assertEquals(1f, ink[18], 1e-6f);
    assertEquals(Color.RED, settings.getInkColor());
    assertEquals(Event.COLOR_FILTER, events.get(events.size() - 1));

    // Tint 0x80FF0000 gives red offset 255, green offset 0 and alpha scaled by 0x80 / 255.
    settings.setStickerTint(0x80FF0000);
    float[] tint = settings.getColorMatrix().getArray();
    assertEquals(255f, tint[4], 0f);
    assertEquals(0f, tint[9], 0f);
    assertEquals(0x80 / 255f, tint[18], 1e-6f);

    // A transparent tint gives the identity although red ink was set earlier.
    settings.setStickerTint(Color.TRANSPARENT);
    assertArrayEquals(IDENTITY, settings.getColorMatrix().getArray(), 0f);
  }

  @Test
  public void savesAndRestoresThroughAParcel() {
    settings.setPosition(0.2, 0.3, 40f, 0.08, 0.5);
    settings.flipHorizontal();
    settings.setStickerTint(Color.BLUE);
    // The round trip must keep placement, flip, initial-position flag, config, tint and colour
    // matrix.
    TextLayerSettings restored = parcelled(settings);

    assertEquals(0.2, restored.getStickerX(), 0);
    assertEquals(0.3, restored.getStickerY(), 0);
    assertEquals(40f, restored.getStickerRotation(), 0f);
    assertEquals(0.08, restored.getStickerTextSize(), 0);
    assertEquals(0.5, restored.getStickerWidth(), 0);
    assertTrue(restored.isHorizontalFlipped());
    assertTrue(restored.hasInitialPosition());
    assertEquals("Hello", restored.getStickerConfig().getText());
    assertEquals(Paint.Align.CENTER, restored.getStickerConfig().getAlign());
    assertEquals(Color.BLACK, restored.getStickerConfig().getBackgroundColor());
    assertEquals(Color.BLUE, restored.getTintColor());
    assertArrayEquals(settings.getColorMatrix().getArray(), restored.getColorMatrix().getArray(), 0f);
    assertFalse(restored.isInEditMode());

    settings.setStickerInk(Color.RED);
    restored = parcelled(settings);
    assertEquals(Color.RED, restored.getInkColor());
    assertArrayEquals(settings.getColorMatrix().getArray(), restored.getColorMatrix().getArray(), 0f);
    // Transparent ink yields the identity after a round trip despite the earlier blue tint.
    settings.setStickerInk(Color.TRANSPARENT);
    assertArrayEquals(IDENTITY, parcelled(settings).getColorMatrix().getArray(), 0f);
  }

  private static TextLayerSettings parcelled(TextLayerSettings settings) {
    Parcel parcel = Parcel.obtain();
    settings.writeToParcel(parcel, 0);
    // Reading starts at the current position, so the parcel is rewound to 0 after writing.
    parcel.setDataPosition(0);
    TextLayerSettings restored = TextLayerSettings.CREATOR.createFromParcel(parcel);
    parcel.recycle();
    return restored;
  }

  @Test
  public void revertBringsBackTheRevertibleFieldsWithACopyOfTheConfig() {
    settings.setStickerInk(Color.GREEN);
    // Saved after green ink and before any placement, so the revert brings back the ink and the
    // default position values.
    Settings.SaveState saved = settings.createSaveState();

    settings.setPosition(0.9, 0.1, 120f, 0.3, 0.7);
    settings.flipHorizontal();
    settings.setStickerInk(Color.TRANSPARENT);
    settings.setStickerConfig(new TextStickerConfig("Other", "serif", Paint.Align.LEFT, Color.RED, Color.BLUE));
    events.clear();

    // A revert raises only STATE_REVERTED, not the events of the fields it restores.
    settings.revertState(saved);
    assertEquals(Arrays.asList(Event.STATE_REVERTED), events);
    assertEquals(0.5, settings.getStickerX(), 0);
    assertEquals(0f, settings.getStickerRotation(), 0f);
    assertEquals(0.05, settings.getStickerTextSize(), 1e-6);
    assertEquals(-1, settings.getStickerWidth(), 0);
    assertFalse(settings.isHorizontalFlipped());
    assertEquals(Color.GREEN, settings.getInkColor());
    assertEquals(0.715f, settings.getColorMatrix().getArray()[6], 1e-3f);
    assertEquals("Hello", settings.getStickerConfig().getText());
    // The restored config is a copy, not the original, and each revert makes a new copy.
    assertNotSame(config, settings.getStickerConfig());

    TextStickerConfig first = settings.getStickerConfig();
    settings.revertState(saved);
    assertNotSame(first, settings.getStickerConfig());
  }

  @Test
  public void configChangesNotifyConfig() {
    TextStickerConfig other = new TextStickerConfig("Other", "serif", Paint.Align.LEFT, Color.RED, Color.BLUE);
    // The setter returns the settings itself. refreshConfig raises a second CONFIG without
    // replacing the config.
    assertSame(settings, settings.setStickerConfig(other));
    settings.refreshConfig();
    assertSame(other, settings.getStickerConfig());
    assertEquals(Arrays.asList(Event.CONFIG, Event.CONFIG), events);
  }
}
