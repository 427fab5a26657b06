/*
 * Composable Kotlin Function2 bodies for a "more options" item, chosen by kind. Kind 0 draws the
 * more_options string as 14sp text with the theme's medium padding. Any other kind passes the
 * more-vert icon and the same string to m0_2.a. The two shared instances are the ones
 * ComposableCache wraps as composable lambdas.
 */
package app.function.impl;

import U.m0_2;
import material.Texts;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

import display.DisplayUtils;

import com.rendanex.myphotodialer.dialcolor.R;

import androidx.compose.ui.unit.TextUnitKt;

import theme.ThemeDimensions;

import j9.c_2;

import androidx.compose.foundation.layout.LayoutModifiers;

import kotlin.Unit;

public final class MenuLabel implements Function2 {

    /**
     * Shared instances: kind 0 is the text label, and kind 1 takes the icon branch.
     */
    public static final MenuLabel moreOptionsLambda = new MenuLabel(0);
    public static final MenuLabel moreOptionsDefaultLambda = new MenuLabel(1);

    /**
     * 0 selects the text branch. Every other value falls to the icon branch.
     */
    public final int kind;

    public MenuLabel(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) first;
                // Skips only when the low two changed bits equal 2 and the composer allows
                // skipping. For example, second = 2 skips, and 0 or 3 composes.
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Resolved on each composition through the composer, so it follows the current
                    // locale's resources.
                    String label = StringResources_androidKt.stringResource(R.string.more_options, composer, 0);
                    long fontSize = TextUnitKt.getSp(14);
                    Texts.text(label, LayoutModifiers.withPadding(Modifier.Companion,
                                    ((c_2) composer.consume(ThemeDimensions.localDimensions)).padding.medium),
                            0L, fontSize, null,
                            0L, 0L, 0, false, 0,
                            0, null, composer, 3072, 0,
                            131060);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The localized more_options string is passed as the icon's label.
                    m0_2.a(DisplayUtils.getMoreVertIcon(),
                            StringResources_androidKt.stringResource(R.string.more_options, composer, 0),
                            null, 0L, composer,
                            0, 12);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
