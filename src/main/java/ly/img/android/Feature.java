package ly.img.android;

/**
 * The SDK's optional modules.
 */
public enum Feature {
  /**
   * Must name the module's BuildConfig class exactly, because hasFeature looks it up only by this
   * name.
   */
  TEXT("ly.img.android.pesdk.backend.text.BuildConfig");

  /**
   * The BuildConfig class of the module that brings the feature.
   */
  final String moduleBuildConfig;

  Feature(String moduleBuildConfig) {
    this.moduleBuildConfig = moduleBuildConfig;
  }
}
