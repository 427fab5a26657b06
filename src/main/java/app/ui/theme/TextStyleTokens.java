package app.ui.theme;

import V.p_2;

public abstract class TextStyleTokens {
  public static final int sizeSmall, sizeMedium, sizeLarge;

  public static final float scale;

  public static final p_2 style;

  static {
    sizeSmall = 18;
    sizeMedium = sizeSmall + 1;
    scale = FloatSteps.step6;
    style = p_2.BodyMedium;
    // 18 + 1 + 12 = 31; this needs sizeMedium assigned first.
    sizeLarge = sizeMedium + 12;
  }

}
