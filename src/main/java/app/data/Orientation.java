/*
 * Two layout directions: Vertical and Horizontal.
 */
package app.data;

public enum Orientation {
    Vertical,
    Horizontal
}
