// Stands in for a shrinker-made helper class (renamed c_2, placed in appcompat's package) of string
// building outlines: b(value) gives the decimal text of value, n(value, before, after) a builder
// holding before + value + after.
package androidx.appcompat.widget;

public final class c_2 {
    private c_2() {
    }

    public static String b(int value) {
        return Integer.toString(value);
    }

    public static StringBuilder n(int value, String before, String after) {
        return new StringBuilder().append(before).append(value).append(after);
    }
}
