/*
 * Groups headline values assigned at class load: a 64f height, the TitleLarge key, integer sizes,
 * and a tracking of 3f from FloatSteps.step3.
 */
package app.ui.theme;

import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class HeadlineTokens {
  public static final int maxLines, textSize, lineHeight;

  public static final float height, tracking;

  public static final TypographyKeyTokens style;

  static {
    // read only; the value is not used
    float stepZero = FloatSteps.step0;
    height = 64f;
    textSize = 18;
    style = TypographyKeyTokens.TitleLarge;
    maxLines = 18;
    tracking = FloatSteps.step3;
    // Derived from textSize: 18 + 1 = 19.
    lineHeight = textSize + 1;
  }

}
