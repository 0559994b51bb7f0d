/*
 * Keeps weak references in a copy-on-write list. Add and remove lock the instance. Iteration
 * copies the objects that are still reachable into a snapshot, so a loop can add or remove members
 * without being disturbed.
 */
package ly.img.android.pesdk.utils;

import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A set of weakly held objects that can be iterated while others add to it or remove from it.
 */
public class WeakCallSet<T> implements Iterable<T> {

  private final CopyOnWriteArrayList<WeakReference<T>> references = new CopyOnWriteArrayList<>();

  public synchronized void add(T object) {
    // Compares against the snapshot by identity, so one object is held once, but equal distinct
    // objects are each held.
    for (T held : this) {
      if (held == object) {
        return;
      }
    }
    references.add(new WeakReference<>(object));
  }

  public synchronized void remove(T object) {
    // Also drops entries whose objects have been collected.
    references.removeIf(reference -> reference.get() == null || reference.get() == object);
  }

  @NonNull
  @Override
  public Iterator<T> iterator() {
    ArrayList<T> held = new ArrayList<>();
    for (WeakReference<T> reference : references) {
      T object = reference.get();
      if (object != null) {
        held.add(object);
      }
    }
    return held.iterator();
  }
}
