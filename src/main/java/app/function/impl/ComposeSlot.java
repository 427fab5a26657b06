/*
 * One two-argument composable body whose content is chosen by kind. With kind 0 it draws content
 * as a 14sp string with the theme's medium padding. With kind 1 it calls content as a
 * CachedLambda. Any other kind shows a button whose click handler is an ActionRunner built from
 * content as a ComposeAction and remembered across recompositions. Each branch first reads the low
 * bits of the changed argument and skips its group when they report no change and the composer
 * allows skipping.
 */
package app.function.impl;

import material.ButtonViews;
import material.Texts;

import runtime.UiComposer;
import runtime.SlotMarkers;

import modifier.UiModifier;
import modifier.EmptyModifier;

import lambdas.CachedLambda;

import app.compose.ComposeAction;
import app.dialer.actions.ActionRunner;
import app.function.types.Action;
import app.function.types.TwoArgAction;

import buttons.ButtonSlots;

import theme.ThemeDimensions;

import j9.c_2;

import units.KeyEventUtils;

import functions.VoidResult;

import androidx.compose.foundation.layout.LayoutModifiers;

public final class ComposeSlot implements TwoArgAction {
    public final int kind;
    /**
     * Its type depends on kind: a String for 0, a CachedLambda for 1, a ComposeAction otherwise. A
     * mismatch throws ClassCastException in apply.
     */
    public final Object content;

    public ComposeSlot(int kind, Object content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                UiComposer composer = (UiComposer) first;
                // Only the low two bits are tested. For example, second = 2 gives 2 & 3 = 2 and
                // skips while the composer is skipping, but second = 3 gives 3 and draws again.
                if ((((Number) second).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long fontSize = KeyEventUtils.packSp(14);
                    // The padding comes from the theme dimensions local, so it follows whatever
                    // dimensions the enclosing composition provides.
                    UiModifier padded = LayoutModifiers.withPadding(EmptyModifier.INSTANCE,
                            ((c_2) composer.consume(ThemeDimensions.localDimensions)).padding.medium);

                    Texts.text((String) this.content,
                            padded, 0L, fontSize, null,
                            0L, 0L, 0, false, 0, 0,
                            null, composer, 3072,
                            0, 131060);
                }
                return VoidResult.INSTANCE;
            }
            case 1: {
                UiComposer composer = (UiComposer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Passes 0 as the changed bits, so the inner lambda receives no change
                    // information from this caller.
                    Integer changed = 0;
                    ((CachedLambda) this.content).apply(composer, changed);
                }
                return VoidResult.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The replaceable group gives the remembered ActionRunner a stable slot. It
                    // must be closed by the endReplaceableGroup call below.
                    composer.startReplaceableGroup(719189733);
                    ComposeAction composeAction = (ComposeAction) this.content;
                    boolean changed = composer.changedInstance(composeAction);
                    Object remembered = composer.rememberedValue();
                    // Builds a new runner only when the action instance changed or nothing is
                    // stored yet. Otherwise the same runner is reused, so the button's click
                    // parameter stays unchanged between recompositions.
                    if (changed || remembered == SlotMarkers.EMPTY) {
                        remembered = new ActionRunner(10, composeAction);
                        composer.updateRememberedValue(remembered);
                    }

                    Action onClick = (Action) remembered;

                    // The group is closed before the button call, so the button's own slots fall
                    // outside this group.
                    composer.endReplaceableGroup(false);
                    ButtonViews.button(onClick, null, false, null, null, null, null, ButtonSlots.content, composer, 805306368);
                }
                return VoidResult.INSTANCE;
            }
        }
    }
}
