package ly.img.android.pesdk.backend.model;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * An event accessor: it takes the events of a StateHandler to the listener objects added to it.
 */
public interface EventSetInterface {
    /**
     * Binds the accessor to the StateHandler whose events it passes to its listeners.
     */
    void setHandler(StateHandler handler, boolean[] initStates);

    void add(Object object);

    void remove(Object object);
}
