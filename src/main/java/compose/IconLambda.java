package compose;

import modifier.Modifier;

import shape.Shape;

import widgets.AdConfig;

import runtime.ChangedFlags;
import runtime.Composer;

import graphics.Color;

import lang.Unit;

import functions.Action;
import functions.Function2;

/**
 * Restart lambda that re-invokes AdConfig.button with the captured modifier, shape, action and
 * color.
 */
public final class IconLambda implements Function2 {
    public final Modifier modifier;
    public final Shape shape;
    public final Action action;
    public final Color color;

    public IconLambda(Modifier modifier, Shape shape, Action action, Color color, int i) {
        this.modifier = modifier;
        this.shape = shape;
        this.action = action;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags of 1 force the button to recompose.
        AdConfig.button(this.modifier, this.shape, this.action, this.color, composer,
                ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
