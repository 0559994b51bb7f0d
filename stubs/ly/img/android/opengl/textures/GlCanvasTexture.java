/*
 * Stand-in for the SDK's OpenGL renderer (not rebuilt here): a texture drawn with a Canvas.
 * It keeps a Bitmap of its size, so what is drawn on its canvas is really drawn; nothing is uploaded to GL.
 */
package ly.img.android.opengl.textures;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class GlCanvasTexture {

    private Bitmap bitmap;

    public GlCanvasTexture(int width, int height) {
        setSize(width, height);
    }

    public void setBehave(int filter, int wrap) {
    }

    public synchronized void setSize(int width, int height) {
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
    }

    public synchronized int getTextureWidth() {
        return bitmap.getWidth();
    }

    public synchronized int getTextureHeight() {
        return bitmap.getHeight();
    }

    public synchronized Canvas lockCanvas() {
        return new Canvas(bitmap);
    }

    public void unlock() {
    }
}
