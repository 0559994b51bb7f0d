package ly.img.android.events;

import java.util.HashMap;

/**
 * Maps each listener class to the class of its event accessor: whoever brings a listener and its accessor
 * puts them in.
 */
public final class $EventAccessorMap {
    /**
     * A plain HashMap with no locking: fill it before other threads start reading.
     */
    public static final HashMap<Class<?>, Class<?>> classAccessorsMap = new HashMap<>();

    private $EventAccessorMap() {
    }
}
