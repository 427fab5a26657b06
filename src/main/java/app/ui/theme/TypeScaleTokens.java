/*
 * Assigns type scale constants at class load: three typography keys, three tracking values, three
 * float sizes, integer sizes of 10, 18 and 19, and a base of 0f from FloatSteps.step0.
 */
package app.ui.theme;

import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class TypeScaleTokens {
  public static final float base, tracking1, tracking2, tracking3;

  public static final float size56, size88, size72;

  public static final int size1, size2, size3, size4, size5, size6, size7, size8, size9;

  public static final TypographyKeyTokens style1, style2, style3;

  static {
    base = FloatSteps.step0;
    size1 = 10;
    size2 = 18;
    tracking1 = 0.3f;
    size3 = 18;
    tracking2 = 0.38f;
    size4 = 18;
    tracking3 = 0.38f;
    size5 = 18;
    style1 = TypographyKeyTokens.BodyLarge;
    size6 = 19;
    size56 = 56f;
    size7 = 19;
    TypographyKeyTokens labelSmall = TypographyKeyTokens.LabelSmall;
    size8 = 19;
    style3 = TypographyKeyTokens.BodyMedium;
    size88 = 88f;
    size9 = 19;
    // style2 gets LabelSmall through the local read earlier. style1 is BodyLarge and style3 is
    // BodyMedium.
    style2 = labelSmall;
    size72 = 72f;
  }
}
