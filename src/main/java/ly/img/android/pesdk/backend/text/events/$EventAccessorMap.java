package ly.img.android.pesdk.backend.text.events;

import java.util.HashMap;

public final class $EventAccessorMap {
    public static final HashMap<Class<?>, Class<?>> classAccessorsMap = ly.img.android.events.$EventAccessorMap.classAccessorsMap;
    static {
        // Touches the shared accessor map so its class is initialized
        ly.img.android.events.$EventAccessorMap.classAccessorsMap.size();
    }
}
