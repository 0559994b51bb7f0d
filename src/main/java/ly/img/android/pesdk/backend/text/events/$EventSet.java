/*
 * Gives text-layer event sets lazy, cached access to state models held by a StateHandler.
 * setHandler must run first, because findId and every getter dereference the handler and would
 * otherwise throw a NullPointerException. Each getter asks the handler for its model on the first
 * call and keeps the result in a private field, so later calls skip the lookup. The initStates
 * array is only stored here, for subclasses to read.
 */
package ly.img.android.pesdk.backend.text.events;

import ly.img.android.pesdk.backend.model.EventSetInterface;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.ColorPipetteState;
import ly.img.android.pesdk.backend.model.state.EditorLoadSettings;
import ly.img.android.pesdk.backend.model.state.EditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;
import ly.img.android.pesdk.utils.WeakCallSet;

@SuppressWarnings("unused")
public abstract class $EventSet extends WeakCallSet<Object> implements EventSetInterface {

    /**
     * Source of every id and model lookup; null until setHandler is called.
     */
    private StateHandler handler;
    /**
     * Kept as passed to setHandler and not read by this class.
     */
    protected boolean[] initStates;

    /**
     * Translates a string id by asking the handler, so it needs setHandler to have run.
     */
    protected int findId(String id) {
        return handler.findId(id);
    }

    @Override
    public void setHandler(StateHandler handler, boolean[] initStates) {
        // Swapping the handler does not reset cached models, so getters called earlier keep
        // returning models fetched from the previous handler.
        this.handler = handler;
        this.initStates = initStates;
    }

    /**
     * Each cache field shares its type's name; in the getter, EditorShowState.class still names
     * the type, since a class literal takes a type name.
     */
    private EditorShowState EditorShowState = null;

    protected EditorShowState getEditorShowState() {
        // Null means not fetched yet; if the handler returns null, the lookup is repeated on every
        // call until it yields a model.
        if (EditorShowState == null) {
            EditorShowState = handler.getStateModel(EditorShowState.class);
        }
        return EditorShowState;
    }


    private UiConfigTheme UiConfigTheme = null;

    protected UiConfigTheme getUiConfigTheme() {
        if (UiConfigTheme == null) {
            UiConfigTheme = handler.getStateModel(UiConfigTheme.class);
        }
        return UiConfigTheme;
    }


    private ProgressState ProgressState = null;

    protected ProgressState getProgressState() {
        if (ProgressState == null) {
            ProgressState = handler.getStateModel(ProgressState.class);
        }
        return ProgressState;
    }


    private HistoryState HistoryState = null;

    protected HistoryState getHistoryState() {
        if (HistoryState == null) {
            HistoryState = handler.getStateModel(HistoryState.class);
        }
        return HistoryState;
    }


    private EditorLoadSettings EditorLoadSettings = null;

    protected EditorLoadSettings getEditorLoadSettings() {
        if (EditorLoadSettings == null) {
            EditorLoadSettings = handler.getStateModel(EditorLoadSettings.class);
        }
        return EditorLoadSettings;
    }


    private TextLayerSettings TextLayerSettings = null;

    protected TextLayerSettings getTextLayerSettings() {
        // Resolved against the same handler as the other models, so all getters see one shared set
        // of state for the editor session.
        if (TextLayerSettings == null) {
            TextLayerSettings = handler.getStateModel(TextLayerSettings.class);
        }
        return TextLayerSettings;
    }


    private AssetConfig AssetConfig = null;

    protected AssetConfig getAssetConfig() {
        if (AssetConfig == null) {
            AssetConfig = handler.getStateModel(AssetConfig.class);
        }
        return AssetConfig;
    }


    private EditorSaveSettings EditorSaveSettings = null;

    protected EditorSaveSettings getEditorSaveSettings() {
        if (EditorSaveSettings == null) {
            EditorSaveSettings = handler.getStateModel(EditorSaveSettings.class);
        }
        return EditorSaveSettings;
    }


    private ColorPipetteState ColorPipetteState = null;

    protected ColorPipetteState getColorPipetteState() {
        if (ColorPipetteState == null) {
            ColorPipetteState = handler.getStateModel(ColorPipetteState.class);
        }
        return ColorPipetteState;
    }


    private LayerListSettings LayerListSettings = null;

    protected LayerListSettings getLayerListSettings() {
        if (LayerListSettings == null) {
            LayerListSettings = handler.getStateModel(LayerListSettings.class);
        }
        return LayerListSettings;
    }


    private TransformSettings TransformSettings = null;

    protected TransformSettings getTransformSettings() {
        // Follows the same fetch-once pattern as the getters above; once set, the field is never
        // cleared by this class.
        if (TransformSettings == null) {
            TransformSettings = handler.getStateModel(TransformSettings.class);
        }
        return TransformSettings;
    }

}
