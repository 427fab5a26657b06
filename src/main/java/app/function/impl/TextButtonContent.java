package app.function.impl;

import shapes.OutlineShape;

import modifier.UiModifier;

import app.function.types.Action;
import app.function.types.TwoArgAction;

import lambdas.CachedLambda;

import runtime.UiComposer;

import runtime.ComposeRuntime;

import functions.VoidResult;

import android.support.v4.media.ThemeAndResourceUtils;

/**
 * Draws a text button from the captured fields. The constructor's changed argument is not stored,
 * and the second call argument is ignored. The flags passed on always come from the fixed value
 * 24577.
 */
public final class TextButtonContent implements TwoArgAction {

    public final Action action;
    public final UiModifier modifier;
    public final OutlineShape shape;
    public final long color;
    public final CachedLambda textStyle;

    public TextButtonContent(Action action, UiModifier modifier, OutlineShape shape, long color, CachedLambda textStyle, int changed) {
        this.action = action;
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.textStyle = textStyle;
    }

    @Override
    public final Object apply(Object first, Object second) {
        UiComposer composer = (UiComposer) first;
        // Fixed flags, independent of what the caller passes.
        int changedFlags = ComposeRuntime.updateChangedFlags(24577);

        CachedLambda style = this.textStyle;
        Action onClick = this.action;
        UiModifier buttonModifier = this.modifier;
        OutlineShape buttonShape = this.shape;
        long buttonColor = this.color;

        ThemeAndResourceUtils.invokeTextButton(onClick, buttonModifier, buttonShape, buttonColor, style, composer, changedFlags);
        return VoidResult.INSTANCE;
    }
}
