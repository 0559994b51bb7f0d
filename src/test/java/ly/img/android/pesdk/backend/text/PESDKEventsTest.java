/*
 * Robolectric tests checking that setting changes reach listener objects through an accessor class
 * registered for the listener's class in $EventAccessorMap. setUp maps Listener to
 * ListenerAccessor, builds a StateHandler and adds a text layer to it; each test then changes that
 * layer and reads the counters the accessor writes into its Listener objects. The tests expect the
 * plain POSITION call on the changing thread at once, and the _MainThread variant queued to the
 * main looper, where several changes from another thread arrive as one call.
 */
package ly.img.android.pesdk.backend.text;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.PESDK;
import ly.img.android.events.$EventCall_EditorShowState_PREVIEW_DIRTY;
import ly.img.android.events.$EventCall_TextLayerSettings_POSITION;
import ly.img.android.events.$EventCall_TextLayerSettings_POSITION_MainThread;
import ly.img.android.pesdk.backend.layer.base.GlLayer;
import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.text.events.$EventAccessorMap;
import ly.img.android.pesdk.backend.text.events.$EventSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PESDKEventsTest {

  /**
   * Counters the accessor fills; positions records which thread delivered each immediate POSITION
   * call.
   */
  public static class Listener {
    final List<Thread> positions = new ArrayList<>();
    int positionsOnMain = 0;
    int previewDirty = 0;
  }

  /**
   * Has no mapping of its own, so it can only be served through its superclass's accessor.
   */
  public static class SubListener extends Listener {
  }

  /**
   * Iterates over itself as the set of registered listeners and casts each to Listener, which
   * holds only because the map ties this accessor to Listener.
   */
  public static class ListenerAccessor extends $EventSet implements $EventCall_TextLayerSettings_POSITION,
      $EventCall_TextLayerSettings_POSITION_MainThread, $EventCall_EditorShowState_PREVIEW_DIRTY {

    @Override
    public void $callEvent_TextLayerSettings_POSITION() {
      // Storing the thread lets a test tell which thread delivered the call.
      for (Object listener : this) {
        ((Listener) listener).positions.add(Thread.currentThread());
      }
    }

    @Override
    public void $callEvent_TextLayerSettings_POSITION_MainThread() {
      for (Object listener : this) {
        ((Listener) listener).positionsOnMain++;
      }
    }

    @Override
    public void $callEvent_EditorShowState_PREVIEW_DIRTY() {
      for (Object listener : this) {
        ((Listener) listener).previewDirty++;
      }
    }
  }

  private StateHandler stateHandler;
  private TextLayerSettings settings;

  @Before
  public void setUp() {
    PESDK.init(RuntimeEnvironment.getApplication());
    // Must happen before any listener is registered, since registration finds the accessor through
    // this map.
    $EventAccessorMap.classAccessorsMap.put(Listener.class, ListenerAccessor.class);
    stateHandler = new StateHandler();
    settings = new TextLayerSettings(new TextStickerConfig("Hi", "sans-serif", Paint.Align.LEFT, Color.WHITE, 0));
    stateHandler.getStateModel(LayerListSettings.class).addLayer(settings);
  }

  /**
   * Joining means every immediate call has finished before the caller asserts; each rotation
   * change counts as a POSITION event in these tests.
   */
  private void moveFromAnotherThread(int times) throws InterruptedException {
    Thread mover = new Thread(() -> {
      for (int i = 0; i < times; i++) {
        settings.setStickerRotation(i);
      }
    });
    mover.start();
    mover.join();
  }

  @Test
  public void positionReachesTheListenerAtOnceAndOnceOnTheMainThread() throws InterruptedException {
    Listener listener = new Listener();
    stateHandler.registerSettingsEventListener(listener);

    // Three changes off the main thread give three immediate calls but no main-thread call until
    // the looper idles, and then only one.
    moveFromAnotherThread(3);
    assertEquals(3, listener.positions.size());
    assertEquals(0, listener.positionsOnMain);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, listener.positionsOnMain);

    // A change made on the main thread is the fourth immediate record and raises the main-thread
    // count without idling.
    settings.setPosition(0.2, 0.2, 0f, 0.1);
    assertSame(Thread.currentThread(), listener.positions.get(3));
    assertEquals(2, listener.positionsOnMain);
  }

  @Test
  public void aSubclassIsServedByTheAccessorOfItsSuperclass() {
    SubListener listener = new SubListener();
    stateHandler.registerSettingsEventListener(listener);
    settings.setStickerRotation(5);
    assertEquals(1, listener.positions.size());
  }

  @Test
  public void objectsWithoutAccessorAndSettingsWithoutEventsAreLeftAlone() {
    // Neither call may fail, even though Object has no accessor and the unregistered object was
    // never registered.
    stateHandler.registerSettingsEventListener(new Object());
    stateHandler.unregisterSettingsEventListener(new Object());
    Listener listener = new Listener();
    stateHandler.registerSettingsEventListener(listener);

    // An anonymous Settings subclass that notifies POSITION must not reach the text layer's
    // listeners, so the count stays 0.
    Settings<TextLayerSettings.Event> unknown = new Settings<TextLayerSettings.Event>(TextLayerSettings.Event.class) {
    };
    unknown.setSettingsHandler(stateHandler);
    unknown.notifyPropertyChanged(TextLayerSettings.Event.POSITION);
    assertEquals(0, listener.positions.size());
  }

  @Test
  public void afterUnregisterNothingMoreArrives() {
    Listener first = new Listener();
    Listener second = new Listener();
    SubListener third = new SubListener();
    stateHandler.registerSettingsEventListener(first);
    stateHandler.registerSettingsEventListener(second);
    stateHandler.registerSettingsEventListener(third);

    // Only first is removed, so second still receives the rotation event.
    stateHandler.unregisterSettingsEventListener(first);
    settings.setStickerRotation(5);
    assertEquals(0, first.positions.size());
    assertEquals(1, second.positions.size());

    // After both are removed the second rotation adds nothing: each keeps the one record from the
    // earlier change.
    stateHandler.unregisterSettingsEventListener(third);
    stateHandler.unregisterSettingsEventListener(second);
    settings.setStickerRotation(6);
    assertEquals(1, second.positions.size());
    assertEquals(1, third.positions.size());
  }

  @Test
  public void findIdGivesTheEventIds() {
    // findId turns an event's name into its PESDKEvents constant.
    assertEquals(PESDKEvents.TextLayerSettings_POSITION, stateHandler.findId("TextLayerSettings_POSITION"));
    assertEquals(PESDKEvents.EditorShowState_PREVIEW_DIRTY, stateHandler.findId("EditorShowState_PREVIEW_DIRTY"));
  }

  @Test
  public void layerRenderReachesPreviewDirtyListeners() {
    Listener listener = new Listener();
    stateHandler.registerSettingsEventListener(listener);
    ((GlLayer) settings.getLayer()).render();
    assertEquals(1, listener.previewDirty);
  }
}
