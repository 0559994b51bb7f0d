package ly.img.android;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The SDK's entry: the host app calls {@link #init(Context)} before it uses the SDK.
 */
public final class PESDK {

  /**
   * Stays null until init is called.
   */
  private static Context appContext;

  private PESDK() {
  }

  public static void init(@NonNull Context context) {
    // Keeps the application context, so a passed Activity is never held by this static field.
    appContext = context.getApplicationContext();
  }

  public static Context getAppContext() {
    return appContext;
  }

  /**
   * @return true when the module of the feature is part of the build
   */
  public static boolean hasFeature(@NonNull Feature feature) {
    try {
      // With initialize set to false, this only tests that the class exists and runs no static
      // initializer.
      Class.forName(feature.moduleBuildConfig, false, PESDK.class.getClassLoader());
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }
}
