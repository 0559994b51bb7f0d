package ly.img.android.pesdk.ui.model.state;

/**
 * A state model of the editor that the text module only names.
 */
public class UiConfigTheme {
}
