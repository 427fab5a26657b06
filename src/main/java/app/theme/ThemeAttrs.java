/*
 * Provides one shared static array of thirteen consecutive ascending integer ids.
 */
package app.theme;

public abstract class ThemeAttrs {
   public static final int[] attrIds = new int[]{
           2130969540
      , 2130969541
      , 2130969542
      , 2130969543
      , 2130969544
      , 2130969545
      , 2130969546
      , 2130969547
      , 2130969548
      , 2130969549
      , 2130969550
      , 2130969551
      , 2130969552
   };
}
