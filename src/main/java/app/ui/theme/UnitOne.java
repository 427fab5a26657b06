/*
 * Holds the single float constant 1f, assigned once when the class loads.
 */
package app.ui.theme;

public abstract class UnitOne {
  public static final float one;

  static {
    one = 1f;
  }

}
