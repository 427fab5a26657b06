// Stands in for a renamed holder of a string-building outline that a code shrinker merged out of
// library code (RoundRect.toString in graphics.geometry).
package app.async;

public final class PrefsWriter {
    private PrefsWriter() {
    }

    /** A builder holding first, second and third in that order. */
    public static StringBuilder builderOf(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
