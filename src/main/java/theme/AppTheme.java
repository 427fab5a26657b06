/*
 * Turns an AppTheme subtype into a Material 3 ColorScheme and passes it to c0_2.f, together with
 * ThemeShapes.shapes and the content wrapped with the theme and default dimensions. The scheme is
 * chosen in this order: edit-mode preview first, then DefaultTheme using system dynamic colors by
 * API level, then PaletteTheme, DeviceTheme and StyledTheme built from their own colors.
 * ColorSchemes.dark is the fallback. A controller made once from the context feeds an effect that
 * is rebuilt when the controller or the context changes.
 */
package theme;

import U.U_2;
import androidx.compose.material3.ColorScheme;
import U.X_2;
import U.c0_2;
import U.s1;

import W.Q_2;
import W.R0_2;
import W.l;
import W.n0_2;
import W.p_2;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;


import java.util.ArrayList;

import p0.I_2;

public abstract class AppTheme {
    public static final R0_2 localTheme;

    static {
        b2.f_2 defaultFactory = new b2.f_2(3);
        localTheme = new R0_2(defaultFactory);
    }

    public static final void appTheme(AppTheme themeType, androidx.compose.runtime.internal.ComposableLambda content, p_2 composer, int changed) {
        composer.W(687507028);
        // Skip test: the themeType flag is 4 when composer.f reports a change and 2 otherwise; it
        // is ORed into changed and masked with 19, and only a result of 18 with y() true takes the
        // else branch. Example: changed 16 with an unchanged theme gives 18 & 19 = 18, so the body
        // is skipped if y() is true, while changed 0 gives 2 and the body always runs.
        if ((((composer.f(themeType) ? 4 : 2) | changed) & 19) != 18 || !composer.y()) {
            composer.Q();
            // When bit 1 of changed is set and x() is false, O() is called before the body
            // continues.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.O();
            }
            composer.r();
            View view = (View) composer.k(AndroidCompositionLocals_androidKt.getLocalView());
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
            Configuration configuration = (Configuration) composer.k(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            composer.U(-4046408);
            // The controller is computed only while the slot holds the empty marker l.a and is
            // then stored with e0, so later passes reuse the first one even if the context
            // changes.
            Object remembered = composer.J();
            Q_2 empty = l.a;
            if (remembered == empty) {
                remembered = a.a_2.w(context);
                composer.e0(remembered);
            }
            p9.a_2 controller = (p9.a_2) remembered;
            composer.q(false);
            boolean isDark = com.bumptech.glide.d_2.p(composer);
            composer.U(-4041969);
            // This starting value is kept for DefaultTheme below API 31 and whenever themeType
            // matches none of the branches below.
            ColorScheme colorScheme = ColorSchemes.dark;
            // Edit-mode previews ignore themeType and take the fixed dark or light scheme, chosen
            // by d_2.p.
            if (view.isInEditMode()) {
                composer.U(-294390629);
                colorScheme = com.bumptech.glide.d_2.p(composer) ? ColorSchemes.dark : ColorSchemes.light;
                composer.q(false);
            } else if (themeType instanceof DefaultTheme) {
                int sdk = Build.VERSION.SDK_INT;
                if (sdk < 31) {
                    // Dynamic colors are not available before Android 12
                    colorScheme = ColorSchemes.dark;
                } else {
                    // From API 31 the scheme follows the system dynamic palette: dark mode goes
                    // through X_2.b and light mode through X_2.e.
                    U_2 colors = U_2.a;
                    if (isDark) {
                        // API 34 and up read the system color resources directly, including the
                        // surface container, bright and dim ones that exist only from that level.
                        // The fifth argument takes the opposite mode's primary, and the
                        // twenty-first and twenty-second take the opposite mode's surface colors.
                        if (sdk >= 34) {
                            colorScheme = X_2.b(colors.a(context, android.R.color.system_primary_dark), colors.a(context, android.R.color.system_on_primary_dark), colors.a(context, android.R.color.system_primary_container_dark), colors.a(context, android.R.color.system_on_primary_container_dark), colors.a(context, android.R.color.system_primary_light), colors.a(context, android.R.color.system_secondary_dark), colors.a(context, android.R.color.system_on_secondary_dark), colors.a(context, android.R.color.system_secondary_container_dark), colors.a(context, android.R.color.system_on_secondary_container_dark), colors.a(context, android.R.color.system_tertiary_dark), colors.a(context, android.R.color.system_on_tertiary_dark), colors.a(context, android.R.color.system_tertiary_container_dark), colors.a(context, android.R.color.system_on_tertiary_container_dark), colors.a(context, android.R.color.system_background_dark), colors.a(context, android.R.color.system_on_background_dark), colors.a(context, android.R.color.system_surface_dark), colors.a(context, android.R.color.system_on_surface_dark), colors.a(context, android.R.color.system_surface_variant_dark), colors.a(context, android.R.color.system_on_surface_variant_dark), colors.a(context, android.R.color.system_primary_dark), colors.a(context, android.R.color.system_surface_light), colors.a(context, android.R.color.system_on_surface_light), colors.a(context, android.R.color.system_outline_dark), colors.a(context, android.R.color.system_outline_variant_dark), 0L, colors.a(context, android.R.color.system_surface_bright_dark), colors.a(context, android.R.color.system_surface_container_dark), colors.a(context, android.R.color.system_surface_container_high_dark), colors.a(context, android.R.color.system_surface_container_highest_dark), colors.a(context, android.R.color.system_surface_container_low_dark), colors.a(context, android.R.color.system_surface_container_lowest_dark), colors.a(context, android.R.color.system_surface_dim_dark), 331350016, 0);
                        } else {
                            // API 31 to 33 take tones from the s1 palette returned by c0_2.l
                            // instead; some fields, such as s and g, fill more than one slot.
                            s1 palette = c0_2.l(context);
                            colorScheme = X_2.b(palette.x, palette.A, palette.z, palette.w, palette.y, palette.E, palette.H, palette.G, palette.D, palette.L, palette.O, palette.N, palette.K, palette.s, palette.g, palette.s, palette.g, palette.l, palette.i, palette.x, palette.g, palette.o, palette.j, palette.l, palette.u, palette.m, palette.q, palette.p, palette.n, palette.r, palette.t, palette.s, 62914560, 0);
                        }
                    } else if (sdk >= 34) {
                        colorScheme = X_2.e(colors.a(context, android.R.color.system_primary_light), colors.a(context, android.R.color.system_on_primary_light), colors.a(context, android.R.color.system_primary_container_light), colors.a(context, android.R.color.system_on_primary_container_light), colors.a(context, android.R.color.system_primary_dark), colors.a(context, android.R.color.system_secondary_light), colors.a(context, android.R.color.system_on_secondary_light), colors.a(context, android.R.color.system_secondary_container_light), colors.a(context, android.R.color.system_on_secondary_container_light), colors.a(context, android.R.color.system_tertiary_light), colors.a(context, android.R.color.system_on_tertiary_light), colors.a(context, android.R.color.system_tertiary_container_light), colors.a(context, android.R.color.system_on_tertiary_container_light), colors.a(context, android.R.color.system_background_light), colors.a(context, android.R.color.system_on_background_light), colors.a(context, android.R.color.system_surface_light), colors.a(context, android.R.color.system_on_surface_light), colors.a(context, android.R.color.system_surface_variant_light), colors.a(context, android.R.color.system_on_surface_variant_light), colors.a(context, android.R.color.system_primary_light), colors.a(context, android.R.color.system_surface_dark), colors.a(context, android.R.color.system_on_surface_dark), colors.a(context, android.R.color.system_outline_light), colors.a(context, android.R.color.system_outline_variant_light), 0L, colors.a(context, android.R.color.system_surface_bright_light), colors.a(context, android.R.color.system_surface_container_light), colors.a(context, android.R.color.system_surface_container_high_light), colors.a(context, android.R.color.system_surface_container_highest_light), colors.a(context, android.R.color.system_surface_container_low_light), colors.a(context, android.R.color.system_surface_container_lowest_light), colors.a(context, android.R.color.system_surface_dim_light), 331350016, 0);
                    } else {
                        s1 palette = c0_2.l(context);
                        colorScheme = X_2.e(palette.y, palette.v, palette.w, palette.B, palette.x, palette.F, palette.C, palette.D, palette.I, palette.M, palette.J, palette.K, palette.P, palette.b, palette.r, palette.b, palette.r, palette.g, palette.l, palette.y, palette.o, palette.d, palette.k, palette.i, palette.u, palette.b, palette.e, palette.f, palette.g, palette.c, palette.a, palette.h, 62914560, 0);
                    }
                }
            } else if (!(themeType instanceof PaletteTheme)) {
                // DeviceTheme and StyledTheme are built the same way: the a field and a(), b() and
                // c() are converted by I_2.c and passed as the first, sixteenth, tenth and
                // seventeenth arguments, with every other color slot set to 0L.
                if (themeType instanceof DeviceTheme) {
                    DeviceTheme custom = (DeviceTheme) themeType;
                    long primaryColor = I_2.c(custom.a);
                    long surfaceColor = I_2.c(custom.a());
                    long tertiaryColor = I_2.c(custom.b());
                    long onSurfaceColor = I_2.c(custom.c());
                    colorScheme = X_2.b(primaryColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, tertiaryColor, 0L, 0L, 0L, 0L, 0L, surfaceColor, onSurfaceColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -98818, 15);
                } else if (themeType instanceof StyledTheme) {
                    StyledTheme custom = (StyledTheme) themeType;
                    long primaryColor = I_2.c(custom.a);
                    long surfaceColor = I_2.c(custom.a());
                    long tertiaryColor = I_2.c(custom.b());
                    long onSurfaceColor = I_2.c(custom.c());
                    colorScheme = X_2.b(primaryColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, tertiaryColor, 0L, 0L, 0L, 0L, 0L, surfaceColor, onSurfaceColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -98818, 15);
                }
            } else {
                // PaletteTheme maps b() to the first argument, a() to the sixteenth and c() to the
                // seventeenth, with no tertiary color, and passes its own final mask of -98306.
                PaletteTheme custom = (PaletteTheme) themeType;
                long primaryColor = I_2.c(custom.b());
                long surfaceColor = I_2.c(custom.a());
                long onSurfaceColor = I_2.c(custom.c());
                colorScheme = X_2.b(primaryColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, surfaceColor, onSurfaceColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -98306, 15);
            }
            composer.q(false);
            composer.U(-4005098);
            // The non-short-circuit | makes both h calls run on every pass, so the second is never
            // skipped when the first reports a change; either change, or an empty slot, rebuilds
            // the effect.
            boolean invalid = composer.h(controller) | composer.h(context);
            Object effect = composer.J();
            if (invalid || effect == empty) {
                effect = new A9.b_2(controller, 11, context);
                composer.e0(effect);
            }
            composer.q(false);
            W.d_2.g((kotlin.jvm.functions.Function0) effect, composer);
            j9.c_2 dimensions = ThemeDimensions.defaultDimensions;
            // The content is wrapped in Y8.g_2 with themeType and the default dimensions, then
            // passed along with the scheme and the shapes; the third argument is null.
            c0_2.f(colorScheme, ThemeShapes.shapes, null, e0.c_2.c(1019019520, new Y8.g_2(themeType, dimensions, content, 3), composer), composer, 3120);
        } else {
            composer.O();
        }
        // s() may return null; only when it does not is a Z8.a_2 holding the same changed flags,
        // themeType and content stored in its d field.
        n0_2 scope = composer.s();
        if (scope != null) {
            scope.d = new Z8.a_2(changed, 4, themeType, content);
        }
    }
}
