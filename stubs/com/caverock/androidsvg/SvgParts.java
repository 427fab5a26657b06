package com.caverock.androidsvg;

import java.util.List;

/**
 * Not a stand-in: a same-package door into the served androidsvg 1.4, whose element tree
 * (getElementById, Group children, element ids and styles, fill colours) is package-private.
 * The image keypad reads the fill colours of a style's config.svg through it.
 */
public final class SvgParts {
    private SvgParts() {
    }

    /** The element with [id], or null. */
    public static Object elementById(SVG svg, String id) {
        return svg.getElementById(id);
    }

    /** The children of a group element. */
    public static List<?> children(Object group) {
        return ((SVG.Group) group).children;
    }

    public static String id(Object element) {
        return ((SVG.SvgElementBase) element).id;
    }

    /** The style from the element's presentation attributes, or null. */
    public static Object baseStyle(Object element) {
        return ((SVG.SvgElementBase) element).baseStyle;
    }

    /** The style from the element's style attribute, or null. */
    public static Object style(Object element) {
        return ((SVG.SvgElementBase) element).style;
    }

    /** The style's fill when it is a plain colour, else null. */
    public static Integer fillColour(Object style) {
        if (!(((SVG.Style) style).fill instanceof SVG.Colour)) {
            return null;
        }
        return ((SVG.Colour) ((SVG.Style) style).fill).colour;
    }

    /** The style's fill-opacity, or null. */
    public static Float fillOpacity(Object style) {
        return ((SVG.Style) style).fillOpacity;
    }
}
