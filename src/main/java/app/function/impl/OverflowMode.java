/*
 * Four overflow modes, from never overflowing to not shown.
 */
package app.function.impl;

public enum OverflowMode {
    NEVER_OVERFLOW,
    IF_NECESSARY,
    ALWAYS_OVERFLOW,
    NOT_SHOWN
}
