/*
 * Publishes 35 long color constants, copied at class load from the same k_2 fields that
 * ColorTokensA reads but in different positions. For example, k_2.i becomes color7 here but color1
 * there. Only two tokens reuse earlier ones: color14 equals color7, and color25 equals color1.
 */
package app.ui.theme;

import V.k_2;

public abstract class ColorTokensB {
  public static final long color1, color2, color3, color4, color5;

  public static final long color6, color7, color8, color9, color10;

  public static final long color11, color12, color13, color14, color15;

  public static final long color16, color17, color18, color19, color20;

  public static final long color21, color22, color23, color24, color25;

  public static final long color26, color27, color28, color29, color30;

  public static final long color31, color32, color33, color34, color35;

  static {
    color1 = k_2.y;
    color2 = k_2.e;
    color3 = k_2.g;
    color4 = k_2.v;
    color5 = k_2.J;
    color6 = k_2.m;
    color7 = k_2.i;
    color8 = k_2.b;
    color9 = k_2.a;
    color10 = k_2.F;
    color11 = k_2.E;
    color12 = k_2.M;
    color13 = k_2.L;
    color14 = color7;
    color15 = k_2.z;
    color16 = k_2.T;
    color17 = k_2.S;
    color18 = k_2.A;
    color19 = k_2.C;
    color20 = k_2.I;
    color21 = k_2.K;
    color22 = k_2.h;
    color23 = k_2.P;
    color24 = k_2.R;
    color25 = color1;
    color26 = k_2.x;
    color27 = k_2.u;
    color28 = k_2.t;
    color29 = k_2.s;
    color30 = k_2.w;
    color31 = k_2.j;
    color32 = k_2.r;
    color33 = k_2.D;
    color34 = k_2.W;
    color35 = k_2.Y;
  }

}
