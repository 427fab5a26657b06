/*
 * Builds fifteen typography slots at class load. Each slot pairs a font family and a weight with
 * three long values, made by c_2.z from a double or by c_2.A from an int. Each slot copies its
 * family, and usually its weight, from a field assigned earlier, so the block order matters.
 * Moving a block above the field it reads would not compile, because a static final cannot be read
 * before it is assigned.
 */
package app.ui.theme;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.GenericFontFamily;
import y0.c_2;

/**
 * Fifteen parallel slots: slot n sets shapeN, sizeN, textSizeN, offsetN and typeN together. Every
 * shape is FontFamily.SansSerif through the chain.
 */
public abstract class ShapeTypographyTokens {
  public static final GenericFontFamily shape1, shape2, shape3, shape4, shape5;

  public static final GenericFontFamily shape6, shape7, shape8, shape9, shape10;

  public static final GenericFontFamily shape11, shape12, shape13, shape14, shape15;

  public static final FontWeight type1, type2, type3, type4, type5;

  public static final FontWeight type6, type7, type8, type9, type10;

  public static final FontWeight type11, type12, type13, type14, type15;

  public static final long size1, size2, size3, size4, size5;

  public static final long size6, size7, size8, size9, size10;

  public static final long size11, size12, size13, size14, size15;

  public static final long textSize1, textSize2, textSize3, textSize4, textSize5;

  public static final long textSize6, textSize7, textSize8, textSize9, textSize10;

  public static final long textSize11, textSize12, textSize13, textSize14, textSize15;

  public static final long offset1, offset2, offset3, offset4, offset5;

  public static final long offset6, offset7, offset8, offset9, offset10;

  public static final long offset11, offset12, offset13, offset14, offset15;

  static {
    // read only; the value is not used
    FontWeight weightA = ShapeTokens.typeA;

    shape1 = FontFamily.Companion.getSansSerif();
    size1 = c_2.z(24.0);
    textSize1 = c_2.A(16);
    offset1 = c_2.z(0.5);
    // Slots 1 through 9 all reach this normal weight, because each takes the weight of the slot
    // before it.
    type1 = ShapeTokens.typeB;

    shape2 = shape1;
    size2 = c_2.z(20.0);
    textSize2 = c_2.A(14);
    offset2 = c_2.z(0.2);
    type2 = type1;

    shape3 = shape2;
    size3 = c_2.z(16.0);
    textSize3 = c_2.A(12);
    offset3 = c_2.z(0.4);
    type3 = type2;

    shape4 = shape3;
    size4 = c_2.z(64.0);
    textSize4 = c_2.A(57);
    long rawOffset = c_2.z(0.2);
    // When c_2.I returns true for rawOffset, this exception aborts static initialization, and
    // every later use of the class fails.
    if (c_2.I(rawOffset)) {
      throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
    }
    // negated value of rawOffset, its unit bits kept
    offset4 = c_2.T(-b1.m_2.c(rawOffset), rawOffset & 0xff00000000L);
    type4 = type3;

    shape5 = shape4;
    size5 = c_2.z(52.0);
    textSize5 = c_2.A(45);
    offset5 = c_2.z(0.0);
    type5 = type4;

    shape6 = shape5;
    size6 = c_2.z(44.0);
    textSize6 = c_2.A(36);
    offset6 = c_2.z(0.0);
    type6 = type5;

    shape7 = shape6;
    size7 = c_2.z(40.0);
    textSize7 = c_2.A(32);
    offset7 = c_2.z(0.0);
    type7 = type6;

    shape8 = shape7;
    size8 = c_2.z(36.0);
    textSize8 = c_2.A(28);
    offset8 = c_2.z(0.0);
    type8 = type7;

    shape9 = shape8;
    size9 = c_2.z(32.0);
    textSize9 = c_2.A(24);
    offset9 = c_2.z(0.0);
    type9 = type8;

    shape10 = shape9;
    size10 = c_2.z(20.0);
    textSize10 = c_2.A(14);
    offset10 = c_2.z(0.1);
    // Slot 10 switches to the medium weight, which slots 11 and 12 inherit. Slot 15 repeats its
    // arguments 20.0, 14 and 0.1 exactly and also ends up medium, through type14.
    type10 = ShapeTokens.typeA;

    shape11 = shape10;
    size11 = c_2.z(16.0);
    textSize11 = c_2.A(12);
    offset11 = c_2.z(0.5);
    type11 = type10;

    shape12 = shape11;
    size12 = c_2.z(16.0);
    textSize12 = c_2.A(11);
    offset12 = c_2.z(0.5);
    type12 = type11;

    shape13 = shape12;
    size13 = c_2.z(28.0);
    textSize13 = c_2.A(22);
    offset13 = c_2.z(0.0);
    // Reaches back to type9, so slot 13 has the normal weight while its neighbors, slots 12 and
    // 14, are medium.
    type13 = type9;

    shape14 = shape13;
    size14 = c_2.z(24.0);
    textSize14 = c_2.A(16);
    offset14 = c_2.z(0.2);
    // Takes medium from type12. Its size and text size match slot 1 (24.0 and 16), but its offset
    // (0.2) and its weight differ.
    type14 = type12;

    shape15 = shape14;
    size15 = c_2.z(20.0);
    textSize15 = c_2.A(14);
    offset15 = c_2.z(0.1);
    type15 = type14;
  }


}
