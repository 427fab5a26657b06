/*
 * Immutable width and height pair, both fixed at construction.
 */
package activity;

import kotlin.jvm.functions.Function1;

public final class Size {
    public final int height;
    public final int width;

    public Size(int width, int height, Function1 callback) {
        this.width = width;
        this.height = height;
    }
}
