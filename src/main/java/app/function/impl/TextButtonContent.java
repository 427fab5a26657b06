/*
 * Stores a text button's click action, modifier, shape, color and text style lambda. When applied
 * with a composer, it forwards them to ThemeAndResourceUtils.invokeTextButton. The second argument
 * of apply is not read.
 */
package app.function.impl;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.Modifier;

import app.function.types.Action;
import app.function.types.TwoArgAction;

import lambdas.CachedLambda;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntime;

import functions.VoidResult;

import android.support.v4.media.ThemeAndResourceUtils;

public final class TextButtonContent implements TwoArgAction {

    public final Action action;
    public final Modifier modifier;
    public final Shape shape;
    public final long color;
    public final CachedLambda textStyle;

    /**
     * The changed parameter is not stored. apply always uses the fixed value 24577 instead.
     */
    public TextButtonContent(Action action, Modifier modifier, Shape shape, long color, CachedLambda textStyle, int changed) {
        this.action = action;
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.textStyle = textStyle;
    }

    @Override
    public final Object apply(Object first, Object second) {
        Composer composer = (Composer) first;
        // Always normalises the same constant, so the caller's changed bits have no effect on the
        // call.
        int changedFlags = ComposeRuntime.updateChangedFlags(24577);

        CachedLambda style = this.textStyle;
        Action onClick = this.action;
        Modifier buttonModifier = this.modifier;
        Shape buttonShape = this.shape;
        long buttonColor = this.color;

        ThemeAndResourceUtils.invokeTextButton(onClick, buttonModifier, buttonShape, buttonColor, style, composer, changedFlags);
        return VoidResult.INSTANCE;
    }
}
