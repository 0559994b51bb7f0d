package ly.img.android.pesdk.backend.layer.base;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import ly.img.android.pesdk.utils.TransformedMotionEvent;

/**
 * The calls an editor makes on a layer.
 */
public interface LayerI {

    /**
     * Called on the main thread; GlLayer forwards it to onAttachedToUI.
     */
    @MainThread
    void attachToUI();

    /**
     * Called on the main thread; GlLayer forwards it to onDetachedFromUI.
     */
    @MainThread
    void detachFromUI();

    /**
     * @param rect the image rect, in image coordinates, that the layer's relative values refer to
     */
    @MainThread
    void setImageRect(@NonNull Rect rect);

    /**
     * @return true if the layer draws UI over the preview
     */
    @MainThread
    boolean willDrawUi();

    /**
     * Runs on the main thread, unlike the GL methods below.
     */
    @MainThread
    void onDrawUI(Canvas canvas);

    @MainThread
    void onMotionEvent(@NonNull TransformedMotionEvent event);

    @MainThread
    boolean doRespondOnClick(@NonNull TransformedMotionEvent event);

    /**
     * Sets up the layer's GL parts, on the GL thread.
     */
    @WorkerThread
    void glSetup();

    /**
     * Draws one GL frame of the layer, on the GL thread.
     */
    @WorkerThread
    void drawGlFrame();
}
