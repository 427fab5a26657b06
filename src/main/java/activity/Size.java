package activity;

import functions.Callback;

/**
 * Holds a width and height; the callback is accepted but not kept.
 */
public final class Size {
    public final int height;
    public final int width;

    public Size(int width, int height, Callback callback) {
        this.width = width;
        this.height = height;
    }
}
