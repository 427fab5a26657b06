/*
 * Two fixed attribute-id arrays that are identical except for their final entry.
 */
package app.dispatch;

public abstract class ThemeAttrs {
    public static final int[] attrsPrimary = new int[]{16842804, 16842904, 2130969166, 2130969168};
    public static final int[] attrsSecondary = new int[]{16842804, 16842904, 2130969166, 2130969167};
}
