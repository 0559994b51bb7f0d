/*
 * Stand-in for the SDK's OpenGL renderer (not rebuilt here): the quad a layer is drawn on.
 * It takes what TextGlLayer hands it and draws nothing.
 */
package ly.img.android.opengl.canvas;

import android.graphics.Matrix;
import android.graphics.RectF;

import ly.img.android.pesdk.backend.opengl.programs.GlProgramStickerDraw;

public class GlLayerRect {

    public void setShape(RectF shape, Matrix transformation, int stageWidth, int stageHeight) {
    }

    public void setBackgroundTexture(RectF shape, Matrix transformation, RectF visibleRegion) {
    }

    public void enable(GlProgramStickerDraw program) {
    }

    public void draw() {
    }

    public void disable() {
    }
}
