package ly.img.android.pesdk.utils;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A set that can be iterated while others add to it or remove from it.
 */
public class CallSet<T> extends CopyOnWriteArraySet<T> {
}
