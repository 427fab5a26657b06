package app.ui.theme;

import V.p_2;

public abstract class HeadlineTokens {
  public static final int maxLines, textSize, lineHeight;

  public static final float height, tracking;

  public static final p_2 style;

  static {
    // read only; the value is not used
    float stepZero = FloatSteps.step0;
    height = 64f;
    textSize = 18;
    style = p_2.TitleLarge;
    // A separate literal 18, not tied to textSize; lineHeight derives 19 from textSize.
    maxLines = 18;
    tracking = FloatSteps.step3;
    lineHeight = textSize + 1;
  }

}
