package ly.img.android.pesdk.backend.model.constant;

/**
 * How a revertible field of a settings class is kept for an undo.
 */
public enum RevertStrategy {
  /**
   * Keep the value as it is.
   */
  REFERENCE,
  /**
   * Keep a copy of the value, and restore a copy of that.
   */
  CLONE_REVERT
}
