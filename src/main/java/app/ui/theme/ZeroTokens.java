package app.ui.theme;

/**
 * value is a plain int 0; the FloatSteps reads below still initialize FloatSteps.
 */
public abstract class ZeroTokens {
  public static final int value;

  static {
    value = 0;
    // read only; the values are not used
    float stepZero = FloatSteps.step0;
    float stepOne = FloatSteps.step1;
  }

}
