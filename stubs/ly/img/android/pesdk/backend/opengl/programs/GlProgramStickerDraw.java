/*
 * Stand-in for the SDK's OpenGL renderer (not rebuilt here): the shader program that draws a sticker.
 * It keeps the texture and the colour matrix it is given, as the program's uniforms would; it draws nothing.
 */
package ly.img.android.pesdk.backend.opengl.programs;

import android.graphics.ColorMatrix;

import ly.img.android.opengl.textures.GlCanvasTexture;

public class GlProgramStickerDraw {

    private GlCanvasTexture image;
    private final float[] colorMatrix = new float[20];

    public void setUseDynamicInput(boolean useDynamicInput) {
    }

    public void setUniformImage(GlCanvasTexture image) {
        this.image = image;
    }

    public void setAndroidColorMatrix(ColorMatrix matrix) {
        System.arraycopy(matrix.getArray(), 0, colorMatrix, 0, colorMatrix.length);
    }

    public void setUniformOutsideLineColor(float[] rgba) {
    }

    public void setUniformOutsideLineAspect(float aspect) {
    }

    public void setUniformOutsideRangeRect(float x, float y, float width, float height) {
    }
}
