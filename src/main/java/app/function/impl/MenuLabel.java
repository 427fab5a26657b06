package app.function.impl;

import material.IconViews;
import material.Texts;

import runtime.UiComposer;

import modifier.EmptyModifier;

import app.function.types.TwoArgAction;

import utils.ArrayUtils;

import display.DisplayUtils;

import com.rendanex.myphotodialer.dialcolor.R;

import units.KeyEventUtils;

import theme.ThemeDefaults;

import theme.ThemeHolder;

import androidx.compose.foundation.layout.LayoutModifiers;

import functions.VoidResult;

/**
 * The two shared instances differ only by kind. Kind 0 draws the "more options" text, and any
 * other kind draws the vertical-dots icon using the same string as its description.
 */
public final class MenuLabel implements TwoArgAction {

    public static final MenuLabel moreOptionsLambda = new MenuLabel(0);
    public static final MenuLabel moreOptionsDefaultLambda = new MenuLabel(1);

    public final int kind;

    public MenuLabel(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                UiComposer composer = (UiComposer) first;
                // Skip only when the low two bits of the flags equal 2 and the composer allows
                // skipping.
                if ((((Number) second).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String label = ArrayUtils.stringResource(R.string.more_options, composer);
                    long fontSize = KeyEventUtils.packSp(14);
                    Texts.text(label, LayoutModifiers.withPadding(EmptyModifier.INSTANCE,
                                    ((ThemeHolder) composer.consume(ThemeDefaults.defaultTheme)).colors.primary),
                            0L, fontSize, null,
                            0L, 0L, 0, false, 0,
                            0, null, composer, 3072, 0,
                            131060);
                }
                return VoidResult.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    IconViews.draw(DisplayUtils.getMoreVertIcon(),
                            ArrayUtils.stringResource(R.string.more_options, composer),
                            null, 0L, composer,
                            0, 12);
                }
                return VoidResult.INSTANCE;
            }
        }
    }
}
