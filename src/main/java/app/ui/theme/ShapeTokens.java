package app.ui.theme;

import U0.k_2;

/**
 * typeB feeds slots 1 to 9 and 13 of ShapeTypographyTokens; typeA feeds the rest.
 */
public abstract class ShapeTokens {
  public static final k_2 typeA = k_2.K;
  public static final k_2 typeB = k_2.J;


}
