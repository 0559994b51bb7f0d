/*
 * Base for preview layers drawn on the GL thread. The constructor takes the stage rect and UI
 * transformation from the handler's EditorShowState, and subclasses supply the drawing in
 * onDrawLayer. Each drawGlFrame first copies the UI-side transformation into a GL-only copy.
 * Attach and detach forward the handler to overridable hooks, and render only marks the preview
 * dirty through the show state.
 */
package ly.img.android.pesdk.backend.layer.base;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.AnyThread;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * A layer of the editor's preview that draws with GL, and UI over it.
 */
public abstract class GlLayer implements LayerI {

    private final StateHandler stateHandler;
    protected final EditorShowState showState;
    /**
     * The screen area of the preview.
     */
    protected final Rect stage;
    /**
     * The preview's image to screen transformation, for the UI thread.
     */
    protected final Transformation transformationUiSafe;
    /**
     * The preview's image to screen transformation, for the GL thread.
     */
    protected final Transformation transformationGlSafe = Transformation.permanent();
    /**
     * Display density, read once at construction from the app context's resources.
     */
    protected final float uiDensity;
    /**
     * Returned by willDrawUi; stays false until a subclass changes it through setWillDrawUi.
     */
    private boolean willDrawUi = false;

    /**
     * The handler must supply an EditorShowState, and getResources needs the PESDK app context to
     * exist already, since both are used here.
     */
    public GlLayer(@NonNull StateHandler stateHandler) {
        this.stateHandler = stateHandler;
        showState = stateHandler.getStateModel(EditorShowState.class);
        stage = showState.getStage();
        transformationUiSafe = showState.getTransformation();
        uiDensity = getResources().getDisplayMetrics().density;
    }

    public StateHandler getStateHandler() {
        return stateHandler;
    }

    public Resources getResources() {
        return PESDK.getAppContext().getResources();
    }

    protected void setWillDrawUi(boolean willDrawUi) {
        this.willDrawUi = willDrawUi;
    }

    @Override
    public boolean willDrawUi() {
        return willDrawUi;
    }

    @Override
    public void attachToUI() {
        onAttachedToUI(stateHandler);
    }

    @Override
    public void detachFromUI() {
        onDetachedFromUI(stateHandler);
    }

    @MainThread
    protected void onAttachedToUI(StateHandler stateHandler) {
    }

    @MainThread
    protected void onDetachedFromUI(StateHandler stateHandler) {
    }

    @MainThread
    public void onActivated() {
    }

    @MainThread
    public void onDeactivated() {
    }

    @Override
    public void onDrawUI(Canvas canvas) {
    }

    @Override
    public void drawGlFrame() {
        // Copies the UI transformation into the GL-only copy before drawing, so onDrawLayer reads
        // one value for the whole frame.
        transformationGlSafe.set(transformationUiSafe);
        onDrawLayer();
    }

    @WorkerThread
    protected abstract void onDrawLayer();

    /**
     * Asks the preview to draw again.
     */
    @AnyThread
    public void render() {
        // Only flags the show state's PREVIEW_DIRTY event; the redraw itself happens wherever that
        // event is handled.
        showState.notifyPropertyChanged(EditorShowState.Event.PREVIEW_DIRTY);
    }
}
