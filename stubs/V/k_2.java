// Stands in for Compose material3's internal PaletteTokens (androidx.compose.material3.tokens) under the shrunk
// name that app/ui/theme/ColorTokensA and ColorTokensB read. Each letter is the tone that material3 1.2.1's
// ColorDarkTokens and ColorLightTokens read at the same place (less their Fixed and SurfaceTint tokens, which the
// copies lack); the values are the served PaletteTokens' own, read by reflection: its fields are private and its
// getters are value-class methods that Java cannot name.
package V;

import java.lang.reflect.Field;

public final class k_2 {
    public static final long a = tone("Error10"), b = tone("Error100"), c = tone("Error20");
    public static final long d = tone("Error30"), e = tone("Error40"), f = tone("Error80");
    public static final long g = tone("Error90"), h = tone("Neutral0"), i = tone("Neutral10");
    public static final long j = tone("Neutral100"), k = tone("Neutral12"), l = tone("Neutral17");
    public static final long m = tone("Neutral20"), n = tone("Neutral22"), o = tone("Neutral24");
    public static final long p = tone("Neutral4"), q = tone("Neutral6"), r = tone("Neutral87");
    public static final long s = tone("Neutral90"), t = tone("Neutral92"), u = tone("Neutral94");
    public static final long v = tone("Neutral95"), w = tone("Neutral96"), x = tone("Neutral98");
    public static final long y = tone("Neutral99"), z = tone("NeutralVariant30"), A = tone("NeutralVariant50");
    public static final long B = tone("NeutralVariant60"), C = tone("NeutralVariant80"), D = tone("NeutralVariant90");
    public static final long E = tone("Primary10"), F = tone("Primary100"), G = tone("Primary20");
    public static final long H = tone("Primary30"), I = tone("Primary40"), J = tone("Primary80");
    public static final long K = tone("Primary90"), L = tone("Secondary10"), M = tone("Secondary100");
    public static final long N = tone("Secondary20"), O = tone("Secondary30"), P = tone("Secondary40");
    public static final long Q = tone("Secondary80"), R = tone("Secondary90"), S = tone("Tertiary10");
    public static final long T = tone("Tertiary100"), U = tone("Tertiary20"), V = tone("Tertiary30");
    public static final long W = tone("Tertiary40"), X = tone("Tertiary80"), Y = tone("Tertiary90");

    private static long tone(String name) {
        try {
            Field field = Class.forName("androidx.compose.material3.tokens.PaletteTokens").getDeclaredField(name);
            field.setAccessible(true);
            return field.getLong(null);
        } catch (ReflectiveOperationException e) {
            // A name missing from the served PaletteTokens fails this class's static
            // initialisation, so reading any letter then throws ExceptionInInitializerError; the
            // real tokens are plain constants.
            throw new IllegalStateException(e);
        }
    }
}
