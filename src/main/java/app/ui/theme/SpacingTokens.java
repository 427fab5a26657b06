/*
 * Creates five RoundedCornerShape constants at class load, each from L.e_2.a with its own float.
 * None of them reads another.
 */
package app.ui.theme;

import androidx.compose.foundation.shape.RoundedCornerShape;

public abstract class SpacingTokens {
  public static final RoundedCornerShape space4, space28, space16;

  public static final RoundedCornerShape space12, space8;

  static {
    space28 = L.e_2.a(28f);
    space4 = L.e_2.a(4f);
    space16 = L.e_2.a(16f);
    space12 = L.e_2.a(12f);
    space8 = L.e_2.a(8f);
  }
}
