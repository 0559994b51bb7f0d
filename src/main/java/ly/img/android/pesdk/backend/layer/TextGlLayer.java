/*
 * Renders an editable text sticker as one layer of a GL photo editor, and rasterises the same text
 * for full-size export. Text is laid out by a TextInBoundsDrawer at a fixed reference font size. A
 * worker task draws it into a GlCanvasTexture, and onDrawLayer places that texture with the
 * sticker matrix: translate, optional mirror, then rotate about the sticker centre. On the main
 * thread the layer draws corner and side handles and turns touch gestures into changes of
 * position, angle, text size or width, stored in imageContext. The volatile flags cacheIsLoading
 * and wantRefresh let only one cache load run at a time and replay a refresh requested during it.
 * setImageRect must run first, because init creates the drawer, uiPaint and imageContext that
 * nearly every other method reads; glSetup must run before onDrawLayer or the cache task can use
 * the texture.
 */
package ly.img.android.pesdk.backend.layer;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.support.annotation.AnyThread;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;
import android.support.annotation.WorkerThread;
import android.text.TextPaint;
import android.util.DisplayMetrics;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.PESDK;
import ly.img.android.R;
import ly.img.android.opengl.canvas.GlLayerRect;
import ly.img.android.opengl.textures.GlCanvasTexture;
import ly.img.android.pesdk.backend.layer.base.GlLayer;
import ly.img.android.pesdk.backend.layer.base.RenderToCanvasLayerI;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.constant.RectEdge;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.EventListenerInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.opengl.programs.GlProgramStickerDraw;
import ly.img.android.pesdk.backend.text.TextInBoundsDrawer;
import ly.img.android.pesdk.ui.activity.ImgLyActivity;
import ly.img.android.pesdk.utils.MathUtils;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.TransformedMotionEvent;

@SuppressLint("ViewConstructor")
public class TextGlLayer extends GlLayer implements RenderToCanvasLayerI, EventListenerInterface<TextLayerSettings.Event> {

    /**
     * Normalised RGBA components in the 0..1 range, handed to the sticker program as the outside
     * line colour; each colour channel is 24 / 255, about 0.094.
     */
    public static final float[] OUTSIDE_COLOR_RGBA = {
            24 / (float) 0xFF, 24 / (float) 0xFF, 24 / (float) 0xFF, 1
    };
    /**
     * Upper limit for either side of the cached text texture; generateTexture clamps the larger
     * side to it and recomputes the other side from the aspect ratio.
     */
    private static final int MAXIMUM_TEXTURE_SIZE = 2048;
    /**
     * Lower limit for the cache pixel budget and for the change in pixel count that forces a new
     * texture; 16384 pixels equals 128 × 128.
     */
    private static final int CACHE_THRESHOLD = 16384;
    /**
     * Static and mutable: every constructor overwrites this and EDGE_COLOR from the current theme,
     * so all instances share the last values read.
     */
    public static int LINE_COLOR = 0x99FFFFFF;
    public static int EDGE_COLOR = 0xFFFFFFFF;
    /**
     * Distances and sizes below are in dp and are multiplied by uiDensity before use.
     */
    public static float TOUCH_OFFSET = 20;
    public static float EDGE_THICKNESS = 2;
    public static float BORDER_THICKNESS = 2;
    public static float EDGE_WIDTH = 14;
    public static float EDGE_HEIGHT = 14;
    /**
     * Border lines stop 2 dp short of each corner handle's arm, leaving a visible gap between
     * handle and line.
     */
    public static float LINE_WIDTH_OFFSET = EDGE_WIDTH + 2;
    public static float LINE_HEIGHT_OFFSET = EDGE_HEIGHT + 2;
    public static float SNAP_RANGE_IN_DP = 14;
    /**
     * Shared by all instances and replaced as a whole each time setHiddenAreaColor runs.
     */
    public static Paint clearPaint;

    static {
        setHiddenAreaColor(0xFF222222);
    }

    /**
     * Scratch matrix returned by getStickerMatrix(context); every call overwrites it, so callers
     * must not keep the returned object across calls.
     */
    private final Transformation stickerMatrix = Transformation.permanent();
    /**
     * Scratch matrix for sticker-to-screen mapping, written in onDrawUI and onDrawLayer before
     * each use.
     */
    private final Transformation drawStickerMatrix = Transformation.permanent();
    /**
     * Identity hash makes the worker task id distinct per layer instance.
     */
    private final String renderTaskID = "TextRenderer" + System.identityHashCode(this);
    @NonNull
    private final float[] SORTED_SNAP_POINTS = {0f, 90f, 180f, 270f, 360f};
    private Paint paint;
    private Paint uiPaint;
    /**
     * Handle opacity from 0 to 1; handles are not drawn at 0 or below, and edge hit-testing is
     * skipped at 0.2 or below.
     */
    private float indicatorAlpha = 1f;
    /**
     * Factor applied to the pixel budget in generateTexture before the texture size is chosen.
     */
    private float memoryScaleDown = 1f;
    /**
     * Sticker state captured at the start of a gesture; later move events are applied relative to
     * these values.
     */
    private float startX = 0, startY = 0, startScale = 1, startAngle = 0, startWidth = 0;
    private int screenWidth;
    private int screenHeight;
    /**
     * Pixel budget of the last requested cache; -1 means none, which disables the skip-if-similar
     * check in loadBitmapCache.
     */
    private long cachePixelSize = -1;
    /**
     * Pixel budget handed to the worker task; written on the main thread before the task is
     * queued.
     */
    private long loadCachePixelSize = -1;
    @NonNull
    private Rect imageRect = new Rect();
    private DisplayMetrics dm;
    /**
     * Volatile because the worker clears cacheIsLoading in onPostExecute while the main thread
     * reads both flags in refresh.
     */
    private volatile boolean wantRefresh = false;
    private volatile boolean cacheIsLoading = false;
    private boolean boundingBoxDragging = false;
    private boolean startMotionWithFixedCenterPoint = false;
    private GlLayerRect glLayerRect;
    private GlCanvasTexture glTexture;
    private GlProgramStickerDraw glProgramSticker;
    /**
     * Set once by setImageDimensions when the image rect has a width; onDrawLayer and
     * onStateChangeEvent do nothing before that.
     */
    private boolean isInitialized = false;
    /**
     * Becomes true after the first successful generateTexture; until then loadCacheTask keeps
     * reposting itself.
     */
    private boolean initialTextureRendered = false;
    private TextInBoundsDrawer textInBoundsDrawer;
    private LoadPictureCacheTask loadPictureCacheTask = new LoadPictureCacheTask();
    private RectEdge touchedEdge;
    private Path path = new Path();
    private TextLayerSettings.ScaleContext imageContext;
    /**
     * Posted after every cache load; it finishes first-time setup and replays at most one refresh
     * that was deferred while the load ran.
     */
    private ThreadUtils.MainThreadRunnable setImageDimensionTask = new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
            setImageDimensions();
            if (wantRefresh) {
                wantRefresh = false;
                refresh();
            }
        }
    };
    /**
     * Posted from glSetup and after every GL draw, so the cache size is rechecked against the
     * sticker's current size each frame.
     */
    private ThreadUtils.MainThreadRunnable loadCacheTask = new ThreadUtils.MainThreadRunnable() {
        @Override
        public void run() {
            loadBitmapCache();
            // Until a texture exists the task reposts itself and requests another frame, retrying
            // the load until generateTexture succeeds.
            if (!initialTextureRendered) {
                ThreadUtils.postToMainThread(loadCacheTask);
                render();
            }
        }
    };
    private TextLayerSettings settings;
    /**
     * Kept separate from stickerMatrix so the GL thread never overwrites the matrix the main
     * thread hands out.
     */
    private Transformation glMatrix = Transformation.permanent();

    /**
     * Reads handle colours from the active theme into the static LINE_COLOR and EDGE_COLOR, with
     * white as fallback; setWillDrawUi(true) enables the onDrawUI handle overlay.
     */
    public TextGlLayer(StateHandler stateModel, TextLayerSettings settings) {
        super(stateModel);
        this.paint = new Paint();
        this.settings = settings;

        TypedArray typedArray;
        typedArray = PESDK.getAppContext().obtainStyledAttributes(
                ImgLyActivity.getThemeResource(),
                new int[]{R.attr.imgly_sprite_handle_line_color});
        LINE_COLOR = typedArray.getColor(0, 0xffffffff);
        typedArray.recycle();

        typedArray = PESDK.getAppContext().obtainStyledAttributes(
                ImgLyActivity.getThemeResource(),
                new int[]{R.attr.imgly_sprite_handle_thumb_color});
        EDGE_COLOR = typedArray.getColor(0, 0xffffffff);
        typedArray.recycle();

        setWillDrawUi(true);
    }


    /**
     * Rebuilds the shared clearPaint as a SRC_IN fill with repeating diagonal stripes of the given
     * colour; the change affects every instance.
     */
    public static void setHiddenAreaColor(int highlightColor) {
        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        clearPaint.setStyle(Paint.Style.FILL);

        // Equal positions on both sides of each colour change give hard edges: highlight from 0 to
        // 7/16, transparent from 7/16 to 9/16, highlight again to 1.
        int[] stripeColors = new int[]{
                highlightColor,
                highlightColor,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                highlightColor,
                highlightColor};
        float[] stripePosSteps = new float[]{0f, 7f / 16, 7f / 16, 9f / 16, 9f / 16, 1f};

        // The gradient runs diagonally from (0,32) to (32,0), about 45 px long, and REPEAT tiles
        // it, so the transparent band takes one eighth of each period.
        clearPaint.setShader(new LinearGradient(0, 32, 32, 0, stripeColors, stripePosSteps, Shader.TileMode.REPEAT));
    }

    /**
     * Draws the edit handles over the rendered image, only in edit mode and while indicatorAlpha
     * is above zero.
     */
    @Override
    @MainThread
    public void onDrawUI(Canvas canvas) {
        super.onDrawUI(canvas);
        if (!settings.isInEditMode() || indicatorAlpha <= 0) {
            return;
        }
        // The 10 dp margin is mapped through the inverse UI transform into image units, so the
        // frame sits 10 dp outside the text on screen at any zoom.
        MultiRect destinationRect = getStickerDestinationRect();
        Transformation transformation = transformationUiSafe.obtainInverted();
        destinationRect.addMargin(transformation.mapRadius(dm.density * 10));
        transformation.recycle();
        float uiScale = transformationUiSafe.getScale();
        // The minimum size keeps the six handles from overlapping on tiny text: with EDGE_HEIGHT
        // 14, density 2 and UI scale 1, each side is at least 86.8 units.
        destinationRect.setMinSize(EDGE_HEIGHT * uiDensity * 3.1f / uiScale);

        // Sticker matrix followed by the UI transform maps the sticker-local rect to screen
        // pixels.
        drawStickerMatrix.set(getStickerMatrix(imageContext));
        drawStickerMatrix.postConcat(transformationUiSafe);

        // Four corner brackets plus the left and right side bars; only the side bars start a width
        // drag in onMotionEvent.
        drawEdge(canvas, destinationRect, drawStickerMatrix, RectEdge.TOP_LEFT);
        drawEdge(canvas, destinationRect, drawStickerMatrix, RectEdge.TOP_RIGHT);
        drawEdge(canvas, destinationRect, drawStickerMatrix, RectEdge.BOTTOM_RIGHT);
        drawEdge(canvas, destinationRect, drawStickerMatrix, RectEdge.BOTTOM_LEFT);
        drawEdge(canvas, destinationRect, drawStickerMatrix, RectEdge.LEFT);
        drawEdge(canvas, destinationRect, drawStickerMatrix, RectEdge.RIGHT);

        drawBorderLines(canvas, destinationRect, drawStickerMatrix);
        destinationRect.recycle();
    }

    @NonNull
    @MainThread
    private MultiRect getStickerDestinationRect() {
        return getStickerDestinationRect(imageContext);
    }

    @NonNull
    @MainThread
    public Transformation getStickerMatrix(TextLayerSettings.ScaleContext context) {
        return getStickerMatrix(context, stickerMatrix);
    }

    @NonNull
    @AnyThread
    public Transformation getStickerMatrix(TextLayerSettings.ScaleContext context, Transformation matrix) {
        matrix.reset();
        matrix.postTranslate(context.getStickerX(), context.getStickerY());
        if (context.isHorizontalFlipped()) {
            matrix.postScale(-1, 1, context.getStickerX(), context.getStickerY());
        }
        matrix.postRotate(context.getStickerAngle(), context.getStickerX(), context.getStickerY());
        return matrix;
    }

    /**
     * Builds one handle path in sticker-local units around the origin, moves it to the rect's edge
     * point and transforms it to screen space; an unknown edge throws.
     */
    @MainThread
    private void drawEdge(Canvas canvas, MultiRect srcRect, Transformation transformation, @NonNull RectEdge edge) {
        // Style, width and colour are set on each call because uiPaint is shared with
        // drawBorderLines.
        uiPaint.setColor(EDGE_COLOR);
        uiPaint.setStyle(Paint.Style.STROKE);
        uiPaint.setStrokeWidth(EDGE_THICKNESS * uiDensity);
        float scale = transformation.getScale();

        path.reset();
        switch (edge) {
            case TOP_LEFT:
                // Lengths are divided by the transform scale so that, after path.transform, each
                // arm is EDGE_WIDTH or EDGE_HEIGHT dp on screen; at scale 2 an arm of 14 * density
                // / 2 local units becomes 14 * density pixels.
                path.moveTo(0, EDGE_HEIGHT * uiDensity / scale);
                path.lineTo(0, 0);
                path.lineTo(EDGE_WIDTH * uiDensity / scale, 0);
                break;
            case TOP_RIGHT:
                path.moveTo(0, EDGE_HEIGHT * uiDensity / scale);
                path.lineTo(0, 0);
                path.lineTo(-EDGE_WIDTH * uiDensity / scale, 0);
                break;
            case BOTTOM_RIGHT:
                path.moveTo(0, -EDGE_HEIGHT * uiDensity / scale);
                path.lineTo(0, 0);
                path.lineTo(-EDGE_WIDTH * uiDensity / scale, 0);
                break;
            case BOTTOM_LEFT:
                path.moveTo(0, -EDGE_HEIGHT * uiDensity / scale);
                path.lineTo(0, 0);
                path.lineTo(EDGE_WIDTH * uiDensity / scale, 0);
                break;
            case LEFT:
            case RIGHT:
                // Side bars are drawn twice as thick as the corner brackets, as one vertical
                // stroke centred on the side's midpoint.
                uiPaint.setStrokeWidth(EDGE_THICKNESS * uiDensity * 2);
                path.moveTo(0, -EDGE_HEIGHT * uiDensity / scale);
                path.lineTo(0, EDGE_HEIGHT * uiDensity / scale);
                break;
            default:
                throw new RuntimeException("EDGE unknown");
        }

        float[] pos = srcRect.getEdgePos(edge);
        path.offset(pos[0], pos[1]);
        path.transform(transformation);
        // setAlpha comes after setColor because setColor also replaces the alpha.
        uiPaint.setAlpha(Math.round(indicatorAlpha * 0xFF));
        canvas.drawPath(path, uiPaint);
    }

    /**
     * Draws the four sides of the frame, each shortened at both ends by the line offset so the
     * gaps around the corner handles stay constant on screen.
     */
    @MainThread
    private void drawBorderLines(Canvas canvas, RectF srcRect, Transformation transformation) {
        uiPaint.setColor(LINE_COLOR);
        uiPaint.setStyle(Paint.Style.STROKE);
        uiPaint.setStrokeWidth(BORDER_THICKNESS * uiDensity);

        float scale = transformation.getScale();
        float OFFSET_X = LINE_WIDTH_OFFSET * uiDensity / scale;
        float OFFSET_Y = LINE_HEIGHT_OFFSET * uiDensity / scale;

        // Flat x0, y0, x1, y1 groups for Canvas.drawLines: top, left, right and bottom segments in
        // sticker-local units.
        float[] lines = {
                srcRect.left + OFFSET_X, srcRect.top, srcRect.right - OFFSET_X, srcRect.top,
                srcRect.left, srcRect.top + OFFSET_Y, srcRect.left, srcRect.bottom - OFFSET_Y,
                srcRect.right, srcRect.top + OFFSET_Y, srcRect.right, srcRect.bottom - OFFSET_Y,
                srcRect.left + OFFSET_X, srcRect.bottom, srcRect.right - OFFSET_X, srcRect.bottom
        };

        // mapPoints transforms the array in place into screen coordinates.
        transformation.mapPoints(lines);
        // Line opacity is the theme colour's own alpha scaled by indicatorAlpha, so a
        // half-transparent line colour stays half as opaque as the handles.
        uiPaint.setAlpha(Math.round(indicatorAlpha * Color.alpha(LINE_COLOR)));
        canvas.drawLines(lines, uiPaint);
    }

    /**
     * @param context source context
     * @return a rectangle without any transformation
     */
    @NonNull
    @MainThread
    public MultiRect getStickerDestinationRect(TextLayerSettings.ScaleContext context) {
        // Obtained from the MultiRect pool; the caller must recycle it.
        MultiRect rect = MultiRect.obtain();
        textInBoundsDrawer.getRealBounds(rect);
        float scale = context.getStickerTextSize() / TextInBoundsDrawer.DEFAULT_RENDER_FONT_SIZE;
        // Shifting by half the right and bottom edges centres the text bounds on the origin when
        // they start at (0,0), matching the sticker matrix, which translates the origin to the
        // sticker position.
        rect.offset(-rect.getRight() / 2f, -rect.getBottom() / 2f);
        // Padding is added at the reference size and scaled together with the text in the next
        // step.
        rect.addMargin(getTextPadding());
        // Scale is sticker text size over the reference render size, so a sticker at twice the
        // reference size gets a rect twice as large.
        rect.scaleSize(scale);
        return rect;
    }

    /**
     * @param context source context
     * @return a rectangle without any transformation
     */
    @NonNull
    @WorkerThread
    public MultiRect getStickerDestinationRectGlSafe(TextLayerSettings.ScaleContext context) {
        // Same computation as getStickerDestinationRect, but reads the drawer's worker-safe
        // snapshot so it can run off the main thread.
        TextInBoundsDrawer.WorkerSafe textDrawerWorkerSafe = textInBoundsDrawer.getWorkerSafe();
        MultiRect rect = MultiRect.obtain();

        textDrawerWorkerSafe.getRealBounds(rect);

        float scale = context.getStickerTextSize() / TextInBoundsDrawer.DEFAULT_RENDER_FONT_SIZE;
        rect.offset(-rect.getRight() / 2f, -rect.getBottom() / 2f);
        rect.addMargin(textDrawerWorkerSafe.getTextPadding());
        rect.scaleSize(scale);
        return rect;
    }

    @MainThread
    private float getTextPadding() {
        // Padding is one fifth of the drawer's line height at the reference font size.
        return textInBoundsDrawer.getLineHeight() / 5f;
    }

    @Override
    @MainThread
    protected void onAttachedToUI(StateHandler stateModel) {
        super.onAttachedToUI(stateModel);
        // Events are received only while attached; onDetachedFromUI removes the callback again.
        settings.addCallback(this);
    }

    @Override
    @MainThread
    protected void onDetachedFromUI(StateHandler stateModel) {
        super.onDetachedFromUI(stateModel);
        if (settings != null) {
            settings.removeCallback(this);
        }
    }

    /**
     * Returns the handle nearest to a screen point, or null when none lies within TOUCH_OFFSET dp;
     * pos is overwritten with the sticker-local point.
     */
    @MainThread
    public RectEdge getTouchedEdge(float[] pos) {
        MultiRect stickerRect = getStickerDestinationRect();
        Transformation transformation = transformationUiSafe.obtainInverted();
        // Same margin as onDrawUI, so hit-testing uses the positions where the handles are drawn.
        stickerRect.addMargin(transformation.mapRadius(dm.density * 10));
        transformation.recycle();
        Transformation stickerTransformation = Transformation.obtain();
        stickerTransformation.set(getStickerMatrix());
        stickerTransformation.postConcat(transformationUiSafe);
        Transformation screenToSticker = stickerTransformation.obtainInverted();
        screenToSticker.mapPoints(pos);

        // The touch radius is converted into sticker-local units and serves as the starting
        // "nearest" distance, so an edge must lie closer than it to be chosen.
        float nearestDistance = screenToSticker.mapRadius(TOUCH_OFFSET * uiDensity);
        screenToSticker.recycle();

        RectEdge nearestEdge = null;
        for (RectEdge edge : RectEdge.EDGES_AND_HORIZONTAL_SIDES) {
            float[] edgePos = stickerRect.getEdgePos(edge);

            final float edgeDistance = distance(pos, edgePos);

            // Strict comparison keeps the first edge found when two are equally close.
            if (edgeDistance < nearestDistance) {
                nearestDistance = edgeDistance;
                nearestEdge = edge;
            }
        }
        stickerRect.recycle();
        stickerTransformation.recycle();
        return nearestEdge;
    }

    @AnyThread
    private static float distance(@Size(2) float[] v1, @Size(2) float[] v2) {
        float x = v1[0] - v2[0];
        float y = v1[1] - v2[1];

        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Converts the drawer's line height from the reference font size into image units for the
     * current text size.
     */
    @MainThread
    private float getDrawerLineHeight() {
        return textInBoundsDrawer.getLineHeight() * imageContext.getStickerTextSize() / TextInBoundsDrawer.DEFAULT_RENDER_FONT_SIZE;
    }

    @MainThread
    private float getDrawerWidth() {
        return textInBoundsDrawer.getWidth() * imageContext.getStickerTextSize() / TextInBoundsDrawer.DEFAULT_RENDER_FONT_SIZE;
    }

    @MainThread
    public void setImageRect(@NonNull Rect rect) {
        this.imageRect = rect;
        imageContext = settings.generateScaledContext(imageRect);
        init();
    }

    @Override
    @MainThread
    public void onActivated() {
        super.onActivated();
    }

    @Override
    @MainThread
    public void onDeactivated() {
        super.onDeactivated();
    }

    /**
     * Creates a new text drawer configured from the current sticker config, together with uiPaint
     * and the screen size, then sizes the text and starts the first cache load.
     */
    @MainThread
    private void init() {
        dm = getResources().getDisplayMetrics();
        TextStickerConfig config = settings.getStickerConfig();
        textInBoundsDrawer = new TextInBoundsDrawer();
        TextPaint paint = textInBoundsDrawer.getPaint();
        paint.setTypeface(config.getTypeface());
        // Layout always uses the fixed reference size; the sticker's real text size is applied
        // later only as a scale factor.
        paint.setTextSize(TextInBoundsDrawer.DEFAULT_RENDER_FONT_SIZE);
        paint.setAntiAlias(true);
        paint.setTextAlign(config.getAlign());

        paint.setSubpixelText(true);
        paint.setHinting(Paint.HINTING_ON);

        textInBoundsDrawer.setText(config.getText(), false, paint);

        uiPaint = new Paint();
        uiPaint.setAlpha(255);
        uiPaint.setFilterBitmap(true);
        uiPaint.setAntiAlias(true);
        // The screen size caps the cache pixel budget in loadBitmapCache.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        setImageDimensions();
        // A stored positive width is kept; otherwise the width is fitted to the text.
        if (settings.getStickerWidth() > 0) {
            updateDrawerWidth();
        } else {
            setFitSize();
        }

        refresh();
        // Pushes the main-thread drawer state to its worker-safe copy so worker-thread bounds
        // match the new layout.
        textInBoundsDrawer.pushStateToWorker();
    }

    /**
     * Runs first-time placement once, only after the image rect has a nonzero width; every call
     * ends in render.
     */
    @MainThread
    protected void setImageDimensions() {
        if (imageRect.width() == 0 || isInitialized) {
            render();
            return;
        }
        isInitialized = true;

        // Without a stored position the sticker goes to the centre of the visible image region in
        // image coordinates, rotated against the UI rotation, with text size one tenth of the
        // shorter side: a 1000 × 600 region gives size 60.
        if (!settings.hasInitialPosition()) {
            MultiRect cropRect = MultiRect.obtain();
            showState.getVisibleImageRegion(transformationUiSafe, cropRect);

            Transformation transformation = transformationUiSafe.obtainInverted();
            transformation.mapRectInside(cropRect, true);
            transformation.recycle();
            imageContext.setStickerPosition(
                    cropRect.centerX(),
                    cropRect.centerY(), -transformationUiSafe.getRotation(), Math.min(cropRect.width(), cropRect.height()) * 0.1f);
            cropRect.recycle();

            if (getStateHandler().getStateModel(TransformSettings.class).isHorizontalFlipped()) {
                settings.flipVertical();
            }
        }
        render();
    }

    /**
     * Converts the image-unit width to reference-size units and rounds up; a width of 300 at twice
     * the reference text size gives a drawer width of 150.
     */
    @MainThread
    private void updateDrawerWidth() {
        textInBoundsDrawer.setWidth(
                (int) Math.ceil(imageContext.getStickerWidth() * TextInBoundsDrawer.DEFAULT_RENDER_FONT_SIZE / imageContext.getStickerTextSize())
        );
    }

    /**
     * resetBoundsToFitSize returns the fitting width at the reference size, which is scaled here
     * into image units and stored as the sticker width.
     */
    @MainThread
    private void setFitSize() {
        imageContext.setWidth(
                textInBoundsDrawer.resetBoundsToFitSize() * imageContext.getStickerTextSize() / TextInBoundsDrawer.DEFAULT_RENDER_FONT_SIZE
        );
    }

    /**
     * Re-lays out the text from the current config and starts a new cache load; a call made while
     * a load is running is remembered in wantRefresh and replayed afterwards.
     */
    @MainThread
    protected void refresh() {
        if (cacheIsLoading) {
            wantRefresh = true;
            return;
        }
        cacheIsLoading = true;
        // Clearing the recorded size makes loadBitmapCache queue a new texture even if the sticker
        // size barely changed.
        cachePixelSize = -1;

        TextPaint paint = textInBoundsDrawer.getPaint();
        paint.setTextAlign(getConfig().getAlign());

        Typeface oldTypeFace = paint.getTypeface();
        Typeface newTypeFace = getConfig().getTypeface();
        // A new typeface or new text needs a full relayout and a fitted width; otherwise only the
        // width policy is applied again.
        if (!(oldTypeFace.equals(newTypeFace) && textInBoundsDrawer.getText().equals(getConfig().getText()))) {
            textInBoundsDrawer.invalidate(true);

            paint.setTypeface(getConfig().getTypeface());
            paint.setTextAlign(getConfig().getAlign());

            textInBoundsDrawer.setText(getConfig().getText(), true);
            setFitSize();

        } else {
            // A negative stored width means fit to text; any other value, zero included, is
            // applied as the drawer width.
            if (settings.getStickerWidth() < 0) {
                setFitSize();
            } else {
                updateDrawerWidth();
            }

        }

        loadBitmapCache();
        render();
    }

    @MainThread
    private TextStickerConfig getConfig() {
        return settings.getStickerConfig();
    }

    @MainThread
    protected void loadBitmapCache() {
        // Without image dimensions nothing is queued, and the loading flag is cleared so later
        // refreshes are not blocked.
        if (imageRect.width() <= 0) {
            cacheIsLoading = false;
            return;
        }

        MultiRect rect = getStickerDestinationRect();
        // The budget is the destination rect's area in image units.
        long pixelSize = Math.round(rect.width() * rect.height());
        loadBitmapCache(pixelSize);
        rect.recycle();
    }

    @MainThread
    protected void loadBitmapCache(long pixelSize) {
        // Budget is clamped to between CACHE_THRESHOLD and the screen's pixel count.
        if (pixelSize < CACHE_THRESHOLD) {
            pixelSize = CACHE_THRESHOLD;
        }
        if (pixelSize > screenHeight * screenWidth) {
            pixelSize = screenHeight * screenWidth;
        }
        // Tolerance is the pixel count of a one-pixel border around the current texture, 2w + 2h +
        // 4, and never less than CACHE_THRESHOLD; a 1000 × 500 texture gives 3004, raised to
        // 16384.
        int loadThreshold = glTexture == null
                ? 0
                : ((glTexture.getTextureWidth() + 2) * (glTexture.getTextureHeight() + 2)
                - glTexture.getTextureWidth() * glTexture.getTextureHeight());
        if (loadThreshold < CACHE_THRESHOLD) {
            loadThreshold = CACHE_THRESHOLD;
        }

        // A texture whose size differs by less than the tolerance is reused instead of rendered
        // again.
        if (initialTextureRendered && cachePixelSize >= 0 && Math.abs(pixelSize - cachePixelSize) < loadThreshold) {
            cacheIsLoading = false;
            return;
        }

        loadCachePixelSize = pixelSize;
        cachePixelSize = pixelSize;
        // The worker reads the drawer through its worker-safe copy, so the state is pushed before
        // the task is queued.
        textInBoundsDrawer.pushStateToWorker();
        ThreadUtils.getWorker().addTask(loadPictureCacheTask);
    }

    @AnyThread
    public boolean isRelativeToCrop() {
        return false;
    }

    @WorkerThread
    public void glSetup() {
        glLayerRect = new GlLayerRect();
        glTexture = new GlCanvasTexture(1, 1);
        glTexture.setBehave(GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE);
        glProgramSticker = new GlProgramStickerDraw();
        glProgramSticker.setUseDynamicInput(true);
        // Starts the first cache load on the main thread now that glTexture exists.
        ThreadUtils.postToMainThread(loadCacheTask);
    }

    @WorkerThread
    protected void onDrawLayer() {
        if (!isInitialized) {
            return;
        }

        Matrix stickerMatrix = getStickerMatrix(imageContext, glMatrix);
        drawStickerMatrix.set(stickerMatrix);
        drawStickerMatrix.postConcat(transformationGlSafe);
        MultiRect destinationRect = getStickerDestinationRectGlSafe(imageContext);

        // The stage size lets the layer rect convert the transformed destination rect into the
        // stage's coordinate range.
        glLayerRect.setShape(destinationRect, drawStickerMatrix, stage.width(), stage.height());
        MultiRect visibleSize = showState.getVisibleImageRegion(transformationGlSafe, MultiRect.obtain());
        glLayerRect.setBackgroundTexture(destinationRect, drawStickerMatrix, visibleSize);

        // Visible region centre and size as fractions of the stage: on a 1000-wide stage a region
        // centred at x = 500 gives range_x 0.5.
        float range_x = visibleSize.centerX() / stage.width();
        float range_y = visibleSize.centerY() / stage.height();

        float range_width = visibleSize.width() / stage.width();
        float range_height = visibleSize.height() / stage.height();

        float line_aspect = (float) stage.width() / stage.height();

        destinationRect.recycle();
        visibleSize.recycle();

        glLayerRect.enable(glProgramSticker);
        glProgramSticker.setUniformImage(glTexture);
        glProgramSticker.setAndroidColorMatrix(settings.getColorMatrix());
        glProgramSticker.setUniformOutsideLineColor(OUTSIDE_COLOR_RGBA);
        glProgramSticker.setUniformOutsideLineAspect(line_aspect);
        glProgramSticker.setUniformOutsideRangeRect(range_x, range_y, range_width, range_height);
        glLayerRect.draw();
        glLayerRect.disable();

        // Each frame rechecks the cache size on the main thread; loadBitmapCache queues a new
        // texture only when the size changed enough.
        ThreadUtils.postToMainThread(loadCacheTask);
    }

    @AnyThread
    public void render() {
        super.render();
    }

    /**
     * Edits the sticker from touch input in edit mode; checkpoint events capture the gesture's
     * base state, later events apply the accumulated difference to it.
     */
    @MainThread
    public void onMotionEvent(@NonNull TransformedMotionEvent event) {
        if (!settings.isInEditMode()) {
            return;
        }
        if (textInBoundsDrawer == null) {
            return;
        }
        if (event.isCheckpoint()) {
            // Handles can be grabbed only while they are clearly visible.
            touchedEdge = indicatorAlpha > 0.2 ? getTouchedEdge(event.getScreenEvent().getPosition(0)) : null;

            // Left or right side handles change the width; a corner handle or the text body moves,
            // rotates and scales.
            boundingBoxDragging = touchedEdge == RectEdge.LEFT || touchedEdge == RectEdge.RIGHT;
            if (boundingBoxDragging) {
                startX = imageContext.getStickerX();
                startY = imageContext.getStickerY();
                startAngle = imageContext.getStickerAngle();
                startWidth = getDrawerWidth();
                startMotionWithFixedCenterPoint = false;
            } else {
                startX = imageContext.getStickerX();
                startY = imageContext.getStickerY();
                startAngle = imageContext.getStickerAngle();
                startWidth = imageContext.getStickerWidth();
                startScale = imageContext.getStickerTextSize();
                // When a corner is grabbed the gesture pivots around the sticker centre instead of
                // between the fingers.
                startMotionWithFixedCenterPoint = touchedEdge != null;
            }

            if (startMotionWithFixedCenterPoint) {
                event.setFixedCenterPoint(startX, startY);
            }

            TransformedMotionEvent.TransformDiff transformDifference = event.getTransformDifference();
            final float distance = transformDifference.distance;
            transformDifference.recycle();

            // The snap area grows with finger distance but is capped at 20 degrees; the start
            // angle goes through mapFromSnapSystem with the same points and area that
            // mapToSnapSystem later applies to each new angle.
            final float snapArea = Math.min(20f, TransformedMotionEvent.calcSnapArea(distance, SNAP_RANGE_IN_DP, uiDensity));
            startAngle = TransformedMotionEvent.mapFromSnapSystem(startAngle, SORTED_SNAP_POINTS, snapArea);
        } else {
            if (startMotionWithFixedCenterPoint) {
                event.setFixedCenterPoint(startX, startY);
            }

            if (boundingBoxDragging) {
                TransformedMotionEvent.TransformDiff diff = event.getTransformDifference();
                float[] newPosition = {
                        startX,
                        startY
                };
                // The sticker matrix only translates, mirrors and rotates, so sticker-local
                // distances equal image distances.
                Transformation stickerMatrix = getStickerMatrix();
                Transformation invert = stickerMatrix.obtainInverted();
                invert.mapPoints(newPosition);
                invert.recycle();
                float[] rotatedDiff = {
                        diff.xDiff,
                        diff.yDiff
                };
                diff.recycle();

                float width;
                Transformation rotatedMotionTransformation = Transformation.obtain();
                // Rotating the drag by the negative start angle, and mirroring it when flipped,
                // gives the movement along the text's own x axis.
                rotatedMotionTransformation.setRotate(-startAngle);
                if (imageContext.isHorizontalFlipped()) {
                    rotatedMotionTransformation.postScale(-1, 1);
                }
                rotatedMotionTransformation.mapPoints(rotatedDiff);
                rotatedMotionTransformation.recycle();

                // Width is floored at half a line height; the centre moves by half the width
                // change so the opposite side stays fixed. From width 200, dragging the left
                // handle 40 units outward gives 240 and moves the centre 20 units left, leaving
                // the right side at +100.
                if (touchedEdge == RectEdge.LEFT) {
                    width = Math.max(getDrawerLineHeight() / 2, Math.round(startWidth - rotatedDiff[0]));
                    newPosition[0] += (startWidth - width) / 2;
                } else {
                    width = Math.max(getDrawerLineHeight() / 2, Math.round(startWidth + rotatedDiff[0]));
                    newPosition[0] -= (startWidth - width) / 2;
                }

                // The new centre is mapped back from sticker-local to image coordinates before it
                // is stored.
                stickerMatrix.mapPoints(newPosition);

                imageContext.setStickerPosition(newPosition[0], newPosition[1], imageContext.getStickerAngle(),
                        imageContext.getStickerTextSize(), width);
                updateDrawerWidth();
            } else {
                TransformedMotionEvent.TransformDiff diff = event.getTransformDifference();

                // Position is offset by the drag, the angle wrapped to 0..360 and snapped, and
                // text size multiplied by the pinch scale.
                float x = startX + diff.xDiff;
                float y = startY + diff.yDiff;
                float angle = MathUtils.wrapTo360(startAngle + diff.angleDiff);
                float scale = startScale * diff.scale;
                final float distance = diff.distance;
                diff.recycle();

                final float snapArea = Math.min(20f, TransformedMotionEvent.calcSnapArea(distance, SNAP_RANGE_IN_DP, uiDensity));
                angle = TransformedMotionEvent.mapToSnapSystem(angle, SORTED_SNAP_POINTS, snapArea);

                // The stage is mapped into image coordinates so the sticker centre can be kept
                // inside the visible stage.
                MultiRect stage = MultiRect.obtain(this.stage);
                Transformation screenToImage = transformationUiSafe.obtainInverted();
                screenToImage.mapRect(stage);
                screenToImage.recycle();
                // When clamped, the start point is moved by the overshoot, so reversing the drag
                // responds at once: with stage.left 0 and x = -30, x becomes 0 and startX grows by
                // 30.
                if (stage.left > x) {
                    startX += stage.left - x;
                    x = stage.left;
                }
                if (stage.right < x) {
                    startX += stage.right - x;
                    x = stage.right;
                }

                if (stage.top > y) {
                    startY += stage.top - y;
                    y = stage.top;
                }
                if (stage.bottom < y) {
                    startY += stage.bottom - y;
                    y = stage.bottom;
                }
                stage.recycle();
                // Width follows the text size, keeping the same layout width at reference size.
                float width = textInBoundsDrawer.getWidth() * scale / TextInBoundsDrawer.DEFAULT_RENDER_FONT_SIZE;
                imageContext.setStickerPosition(x, y, angle, scale, width);
            }
        }
        if (event.isRelease()) {
            // Release ends any width drag, so the next gesture starts in the normal mode until its
            // checkpoint decides again.
            boundingBoxDragging = false;
        }
        render();
    }

    @MainThread
    public boolean doRespondOnClick(@NonNull TransformedMotionEvent event) {
        return isInBitmap(event);
    }

    @MainThread
    protected boolean isInBitmap(@NonNull TransformedMotionEvent event) {
        MultiRect desRect = getStickerDestinationRect();
        desRect.addMargin(dm.density * 10);
        Matrix matrix = new Matrix();
        getStickerMatrix().invert(matrix);

        float[] point = event.getPosition(0);
        matrix.mapPoints(point);

        boolean contains = desRect.contains(point[0], point[1]);

        desRect.recycle();

        return contains;
    }

    @NonNull
    @MainThread
    public Transformation getStickerMatrix() {
        return getStickerMatrix(imageContext);
    }

    @WorkerThread
    public void renderToCanvas(Canvas canvas, Rect rect, Rect drawRect, Transformation transformationRendering) {
        TextLayerSettings.ScaleContext context = settings.generateScaledContext(rect);
        Transformation matrix = getStickerMatrix(context, Transformation.obtain());
        matrix.postConcat(transformationRendering);


        MultiRect chunkRect = MultiRect.obtain(drawRect);
        MultiRect dstRect = getStickerDestinationRectGlSafe(context);

        MultiRect finalLayerRect = MultiRect.obtain(dstRect);
        matrix.mapRect(finalLayerRect);
        // The chunk is clipped to the sticker's transformed bounds and mapped back into
        // sticker-local units before drawing under the sticker matrix.
        if (RectF.intersects(chunkRect, finalLayerRect)) {
            chunkRect.intersect(finalLayerRect);
            Transformation matrixInvert = matrix.obtainInverted();
            matrixInvert.mapRect(chunkRect);
            matrixInvert.recycle();

            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);

            // The colour filter is built once and reused; a COLOR_FILTER event clears it so the
            // next export rebuilds it from the new matrix.
            if (paint.getColorFilter() == null) {
                paint.setColorFilter(new ColorMatrixColorFilter(settings.getColorMatrix()));
            }

            canvas.save();
            canvas.concat(matrix);
            drawStickerSlice(canvas, chunkRect, dstRect);
            canvas.restore();
        }

        chunkRect.recycle();
        dstRect.recycle();
        finalLayerRect.recycle();
        matrix.recycle();
    }

    @WorkerThread
    public Rect getResultRect(Rect srcRect, float downScale) {
        return srcRect;
    }

    @WorkerThread
    public boolean needFullImageRegion() {
        return true;
    }

    /**
     * Draws the text scaled into dstRect on the given canvas; slices narrower or shorter than one
     * unit are skipped.
     */
    @WorkerThread
    public void drawStickerSlice(Canvas canvas, RectF srcRect, RectF dstRect) {
        if (srcRect.width() < 1 || srcRect.height() < 1) {
            return;
        }
        TextInBoundsDrawer.WorkerSafe textDrawerWorkerSafe = textInBoundsDrawer.getWorkerSafe().update();

        TextStickerConfig config = settings.getStickerConfig();

        MultiRect destinationRect = textDrawerWorkerSafe.getRealRectWithBounds();
        int[] boundsSize = new int[]{
                (int) Math.ceil(destinationRect.width()),
                (int) Math.ceil(destinationRect.height()),
        };

        // Text is drawn at the reference size, so the canvas is scaled uniformly by dstRect width
        // over the bounds width: bounds 400 wide drawn into a 200-wide dstRect give scaleX 2,
        // drawn at half size.
        float scaleX = boundsSize[0] / dstRect.width();

        canvas.save();
        canvas.translate(dstRect.left, dstRect.top);
        Matrix mat = new Matrix();
        mat.setScale(1f / scaleX, 1f / scaleX);
        canvas.concat(mat);

        drawTextToCanvas(canvas, config, textDrawerWorkerSafe);

        canvas.restore();

    }

    @WorkerThread
    protected synchronized void drawTextToCanvas(Canvas canvas, @NonNull TextStickerConfig config, TextInBoundsDrawer.WorkerSafe textDrawerWorkerSafe) {
        Paint backgroundPaint = new Paint();
        TextPaint textPaint = textDrawerWorkerSafe.getPaint();

        // Colours come from the passed config; the text colour is set on the drawer's own paint.
        textPaint.setColor(config.getColor());
        backgroundPaint.setColor(config.getBackgroundColor());

        MultiRect realBounds = textDrawerWorkerSafe.getRealRectWithBounds();
        canvas.save();
        // Moves the bounds' top-left corner to the origin, then fills the whole bounds with the
        // background colour before the text is drawn on top.
        canvas.translate(-realBounds.getLeft(), -realBounds.getTop());
        canvas.drawRect(realBounds, backgroundPaint);
        realBounds.recycle();

        textDrawerWorkerSafe.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onStateChangeEvent(TextLayerSettings.Event event) {
        if (!isInitialized) {
            return;
        }
        switch (event) {
            case CONFIG:
                refresh();
                break;
            case EDIT_MODE:
            case PLACEMENT_INVALID:
            case POSITION:
                render();
                break;
            case COLOR_FILTER:
                paint.setColorFilter(null);
                render();
                break;
            case BOUNDING_BOX:
                refresh();
            case STATE_REVERTED:
                refresh();
                render();
                break;
            default:
                break;
        }
    }

    /**
     * A single instance, reused for every cache request, created with this layer's renderTaskID.
     */
    private class LoadPictureCacheTask extends ThreadUtils.ReplaceThreadRunnable {

        private Lock lock = new ReentrantLock();

        @Nullable
        TextStickerConfig textConfig;

        LoadPictureCacheTask() {
            super(renderTaskID);
        }

        @Override
        @WorkerThread
        public synchronized void run() {
            // Any exception still runs onPostExecute, so cacheIsLoading is cleared and later
            // refreshes are not blocked.
            lock.lock();
            try {
                textConfig = settings.getStickerConfig();

                generateTexture();
                onPostExecute();
            } catch (Exception ex) {
                onPostExecute();
            }
            lock.unlock();
        }

        /**
         * Picks texture dimensions whose product is about the pixel budget and whose ratio matches
         * the text bounds, then draws the text into the texture.
         */
        private void generateTexture() {
            double loadMaxSize = Math.round(loadCachePixelSize * memoryScaleDown);
            assert textConfig != null;

            TextInBoundsDrawer.WorkerSafe workerSafeTextDrawer = textInBoundsDrawer.getWorkerSafe().update();

            MultiRect realBounds = workerSafeTextDrawer.getRealRectWithBounds();

            double aspect = realBounds.calculateAspect();
            // Aspect is treated as width over height: a 40000-pixel budget with aspect 4 gives 400
            // × 100.
            int width = Math.max((int) Math.sqrt(loadMaxSize * aspect), 1);
            int height = Math.max((int) Math.sqrt(loadMaxSize / aspect), 1);
            // Clamping a side to the maximum recomputes the other side from the aspect, so the
            // ratio is kept.
            if (width > MAXIMUM_TEXTURE_SIZE) {
                width = MAXIMUM_TEXTURE_SIZE;
                height = (int) Math.round(width / aspect);
            }
            if (height > MAXIMUM_TEXTURE_SIZE) {
                height = MAXIMUM_TEXTURE_SIZE;
                width = (int) Math.round(height * aspect);
            }

            if (width < 1 || height < 1) {
                return;
            }
            // Resized before the canvas is locked so drawing covers the full new size.
            glTexture.setSize(width, height);

            try {
                Canvas canvas = glTexture.lockCanvas();
                if (canvas == null) {
                    return;
                }

                // The texture is reused between loads, so old pixels are cleared first.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);


                Matrix mat = new Matrix();
                // Maps the text bounds onto the whole texture; because the size follows the
                // aspect, the two factors differ only by rounding.
                mat.setScale(width / realBounds.width(), height / realBounds.height());
                canvas.setMatrix(mat);
                drawTextToCanvas(canvas, textConfig, workerSafeTextDrawer);

            } finally {
                // Unlocking in finally releases the texture canvas even if drawing throws.
                glTexture.unlock();
            }
            realBounds.recycle();
            // Ends the self-reposting of loadCacheTask.
            initialTextureRendered = true;
        }

        /**
         * Clears the loading flag, hands control back to the main thread through
         * setImageDimensionTask, which may replay a deferred refresh, and requests a new frame.
         */
        void onPostExecute() {
            cacheIsLoading = false;
            ThreadUtils.postToMainThread(setImageDimensionTask);
            render();
        }
    }
}
