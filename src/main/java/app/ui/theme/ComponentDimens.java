/*
 * Holds integer sizes and one float size, set once at class load. size18 and size18Alt share the
 * value 18.
 */
package app.ui.theme;

public abstract class ComponentDimens {
  public static final int size26, size18, size10, size18Alt, size19;

  public static final float size40;

  static {
    // read only; the value is not used
    androidx.compose.foundation.shape.RoundedCornerShape initialValue = L.e_2.a;
    size26 = 0x1a;
    size18 = 0x12;
    size10 = 0xa;
    size40 = 40f;
    size18Alt = 0x12;
    // Derived: 18 + 1 = 19, so changing size18Alt also moves size19.
    size19 = size18Alt + 1;
  }


}
