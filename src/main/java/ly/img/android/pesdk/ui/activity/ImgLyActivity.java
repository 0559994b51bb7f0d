/*
 * An Activity base that exposes the style resource id of the SDK theme through a static getter.
 */
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;
import android.support.annotation.StyleRes;

import ly.img.android.R;

public class ImgLyActivity extends Activity {

  /**
   * @return the SDK's theme
   */
  @StyleRes
  public static int getThemeResource() {
    return R.style.Imgly_Theme;
  }
}
