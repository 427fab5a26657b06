/*
 * Pairs the float 3f, read from FloatSteps.step3, with the integer count 3.
 */
package app.ui.theme;

public abstract class ThreeTokens {
  public static final float value;

  public static final int count;

  static {
    value = FloatSteps.step3;
    count = 3;
  }

}
