/*
 * Sets BodyMedium style values at class load, with scale taken from FloatSteps.step6 (6f).
 */
package app.ui.theme;

import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class TextStyleTokens {
  public static final int sizeSmall, sizeMedium, sizeLarge;

  public static final float scale;

  public static final TypographyKeyTokens style;

  static {
    sizeSmall = 18;
    sizeMedium = sizeSmall + 1;
    scale = FloatSteps.step6;
    style = TypographyKeyTokens.BodyMedium;
    // Chained from sizeSmall: 18 + 1 = 19, then 19 + 12 = 31.
    sizeLarge = sizeMedium + 12;
  }

}
