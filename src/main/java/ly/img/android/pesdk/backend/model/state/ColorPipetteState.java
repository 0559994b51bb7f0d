package ly.img.android.pesdk.backend.model.state;

/**
 * A state model of the editor that the text module only names.
 */
public class ColorPipetteState {
}
