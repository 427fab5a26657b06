package theme;

import U.a1_2;

public abstract class ThemeShapes {
    public static final a1_2 shapes;

    static {
        // The corner value 16 is reused for the first and fourth shape slots.
        float corner = 16;
        shapes = new a1_2(L.e_2.a(corner), L.e_2.a(8), L.e_2.a(12), L.e_2.a(corner), L.e_2.a(24));
    }
}
