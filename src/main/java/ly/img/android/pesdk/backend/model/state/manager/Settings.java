package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.constant.RevertStrategy;
import ly.img.android.pesdk.utils.CallSet;

/**
 * A part of the editor's state. It tells its callbacks, and the StateHandler it is bound to, of each change.
 *
 * @param <E> the events of the settings
 */
public abstract class Settings<E extends Enum<E>> implements Parcelable {

  /**
   * Marks a field that a {@link SaveState} keeps and {@link #revertState(SaveState)} restores.
   */
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.FIELD)
  public @interface RevertibleField {
    /**
     * REFERENCE keeps the value object itself, so later changes inside it also show in the save
     * state.
     */
    RevertStrategy strategy() default RevertStrategy.REFERENCE;
  }

  protected final Class<E> eventClass;
  private final CallSet<EventListenerInterface<E>> callbacks = new CallSet<>();
  private StateHandler settingsHandler;

  public Settings(@NonNull Class<E> eventClass) {
    this.eventClass = eventClass;
  }

  @SuppressWarnings("unchecked")
  protected Settings(Parcel in) {
    // Must match writeToParcel, which writes only the event class.
    this.eventClass = (Class<E>) in.readSerializable();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeSerializable(eventClass);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public StateHandler getSettingsHandler() {
    return settingsHandler;
  }

  /**
   * Binds the settings to a StateHandler, which takes their events from now on.
   */
  public void setSettingsHandler(StateHandler settingsHandler) {
    this.settingsHandler = settingsHandler;
  }

  public void addCallback(@NonNull EventListenerInterface<E> callback) {
    callbacks.add(callback);
  }

  public void removeCallback(@NonNull EventListenerInterface<E> callback) {
    callbacks.remove(callback);
  }

  @AnyThread
  public void notifyPropertyChanged(@NonNull E event) {
    // CallSet copies on write, so a callback may remove itself here without breaking the loop.
    for (EventListenerInterface<E> callback : callbacks) {
      callback.onStateChangeEvent(event);
    }
    // Settings not bound to a handler reach only their callbacks.
    if (settingsHandler != null) {
      settingsHandler.notifyPropertyChanged(this, event);
    }
  }

  /**
   * @return the revertible fields as they are now, for a later {@link #revertState(SaveState)}
   */
  @NonNull
  public SaveState createSaveState() {
    return new SaveState(this);
  }

  /**
   * Restores the revertible fields that the state keeps, then notifies STATE_REVERTED.
   */
  public void revertState(@NonNull SaveState state) {
    state.restore(this);
    // Throws IllegalArgumentException when the event class has no STATE_REVERTED constant. Only
    // this one event is sent, none for each field.
    notifyPropertyChanged(Enum.valueOf(eventClass, "STATE_REVERTED"));
  }

  /**
   * The values of the revertible fields of a settings object.
   */
  public static final class SaveState {
    private final Map<Field, Object> values = new HashMap<>();

    private SaveState(Settings<?> settings) {
      try {
        // Stops before Settings, so only subclass fields are kept; fields of Settings itself never
        // revert.
        for (Class<?> type = settings.getClass(); type != Settings.class; type = type.getSuperclass()) {
          for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(RevertibleField.class)) {
              // Lets private fields of subclasses be read and set.
              field.setAccessible(true);
              // Copied when saving and again on each restore, so one save state can be restored
              // more than once without sharing the object.
              values.put(field, copy(field, field.get(settings)));
            }
          }
        }
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }

    private void restore(Settings<?> settings) {
      try {
        for (Map.Entry<Field, Object> entry : values.entrySet()) {
          entry.getKey().set(settings, copy(entry.getKey(), entry.getValue()));
        }
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }

    private static Object copy(Field field, Object value) {
      if (value == null || field.getAnnotation(RevertibleField.class).strategy() != RevertStrategy.CLONE_REVERT) {
        return value;
      }
      Parcel parcel = Parcel.obtain();
      try {
        // A CLONE_REVERT value must be Parcelable, or the cast throws ClassCastException.
        parcel.writeParcelable((Parcelable) value, 0);
        parcel.setDataPosition(0);
        // The value's class loader lets its CREATOR be found on reading.
        return parcel.readParcelable(value.getClass().getClassLoader());
      } finally {
        parcel.recycle();
      }
    }
  }
}
