// Stands in for the Mobile Ads SDK's debug logging state (renamed m4.f_2): b is the lock, c whether
// debug logging is on (never, in this build).
package m4;

public final class f_2 {
    public static final Object b = new Object();
    public static boolean c;

    private f_2() {
    }
}
