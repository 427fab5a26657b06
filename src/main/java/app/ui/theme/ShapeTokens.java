/*
 * Defines the two font weights that ShapeTypographyTokens hands out to its slots: medium as typeA
 * and normal as typeB.
 */
package app.ui.theme;

import androidx.compose.ui.text.font.FontWeight;

public abstract class ShapeTokens {
  public static final FontWeight typeA = FontWeight.Companion.getMedium();
  public static final FontWeight typeB = FontWeight.Companion.getNormal();


}
