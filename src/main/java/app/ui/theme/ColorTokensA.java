/*
 * Publishes long color constants that the static initializer copies once, at class load, from
 * fields of k_2. Several tokens reuse earlier ones instead of reading k_2 again: color7 and
 * color14 equal color6, color24 and color29 equal color1, and color32 equals color19. Changing the
 * source of the first token in each group therefore changes the others as well.
 */
package app.ui.theme;

import V.k_2;

public abstract class ColorTokensA {
  // Color tokens
  public static final long color1, color2, color3, color4, color5;

  public static final long color6, color7, color8, color9, color10;

  public static final long color11, color12, color13, color14, color15;

  public static final long color16, color17, color18, color19, color20;

  public static final long color21, color22, color23, color24, color25;

  public static final long color26, color27, color28, color29, color30;

  public static final long color31, color32, color33, color34;

  static {
    color1 = k_2.i;
    color2 = k_2.f;
    color3 = k_2.d;
    color4 = k_2.m;
    color5 = k_2.I;
    color6 = k_2.s;
    color7 = color6;
    color8 = k_2.c;
    color9 = k_2.g;
    color10 = k_2.G;
    color11 = k_2.K;
    color12 = k_2.N;
    color13 = k_2.R;
    color14 = color7;
    color15 = k_2.C;
    color16 = k_2.U;
    color17 = k_2.Y;
    color18 = k_2.B;
    color19 = k_2.z;

    // read only; the value is not used
    long colorJ = k_2.J;
    color20 = k_2.H;
    color21 = k_2.h;
    color22 = k_2.Q;
    color23 = k_2.O;
    color24 = color1;
    color25 = k_2.o;
    color26 = k_2.k;
    color27 = k_2.l;
    color28 = k_2.n;
    color29 = color24;
    color30 = k_2.p;
    color31 = k_2.q;
    color32 = color19;
    color33 = k_2.X;
    color34 = k_2.V;
  }
}
