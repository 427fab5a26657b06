package theme;

import W.R0_2;

public abstract class ThemeDimensions {
    public static final j9.c_2 defaultDimensions;
    public static final R0_2 localDimensions;

    static {
        b2.f_2 defaultFactory = new b2.f_2(2);
        j9.b_2 spacing = new j9.b_2(2, 4, 8, 12, 16);
        j9.a_2 sizes = new j9.a_2(24, 32, 40, 56, 64);
        defaultDimensions = new j9.c_2(spacing, sizes);
        // The composition local is built from a factory, not from defaultDimensions directly.
        localDimensions = new R0_2(defaultFactory);
    }
}
