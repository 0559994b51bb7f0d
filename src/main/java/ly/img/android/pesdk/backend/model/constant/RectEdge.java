package ly.img.android.pesdk.backend.model.constant;

/**
 * The corners and the two horizontal sides of a rect.
 */
public enum RectEdge {
  TOP_LEFT,
  TOP_RIGHT,
  BOTTOM_RIGHT,
  BOTTOM_LEFT,
  LEFT,
  RIGHT;

  /**
   * One shared array; writing into it changes it for every user.
   */
  public static final RectEdge[] EDGES_AND_HORIZONTAL_SIDES = values();
}
