// Stands in for a renamed holder of static outlines that a code shrinker merged out of library
// code (here the hashCode steps of Compose's geometry types in graphics.geometry, and the error of
// an iterator that still has elements).
package hashing;

public final class Iterators {
    private Iterators() {
    }

    /** One step of a 31-based hash: (hash + value's hash) * multiplier. */
    public static int hashFloat(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** The same step for a long value. */
    public static int hashLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** The error for an iterator that was expected to be exhausted, naming its next element. */
    public static IllegalArgumentException unexpectedElement(java.util.Iterator<?> iterator) {
        return new IllegalArgumentException("expected no more elements, but got " + iterator.next());
    }

    /**
     * A linear step between two values as the shrinker outlined it, lerp(end, start, fraction,
     * base): base + (end - start) * fraction; callers pass start as base (cropper's animation).
     */
    public static float lerp(float end, float start, float fraction, float base) {
        return base + (end - start) * fraction;
    }
}
