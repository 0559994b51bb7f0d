package ly.img.android.pesdk.backend.layer.base;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.WorkerThread;

import ly.img.android.pesdk.backend.model.chunk.Transformation;

/**
 * A layer that the export draws into the result.
 */
public interface RenderToCanvasLayerI {

    /**
     * @param canvas         the canvas of the result
     * @param rect           the image rect in the result's coordinates
     * @param drawRect       the part of the result that is drawn now
     * @param transformation the transformation of the result
     */
    @WorkerThread
    void renderToCanvas(Canvas canvas, Rect rect, Rect drawRect, Transformation transformation);

    /**
     * Called on a worker thread during the export, like renderToCanvas.
     */
    @WorkerThread
    Rect getResultRect(Rect srcRect, float downScale);

    /**
     * Also called on a worker thread during the export.
     */
    @WorkerThread
    boolean needFullImageRegion();
}
