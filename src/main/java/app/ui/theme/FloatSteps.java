/*
 * Supplies the float steps 0, 1, 3 and 6, which other token classes read in their static
 * initializers.
 */
package app.ui.theme;

public abstract class FloatSteps {
  public static final float step0, step1, step3, step6;

  static {
    step0 = 0f;
    step1 = 1f;
    step3 = 3f;
    step6 = 6f;
  }

}
