/*
 * Composable wrapper that captures a modifier, content lambda, colours, shape, slider state,
 * level, size and action, and passes them in that order to AdConfig.card each time it is invoked.
 * The changed mask comes from the stored flags rather than from the caller's value.
 */
package compose;

import modifier.Modifier;

import shape.Shape;

import material.SliderState;

import runtime.ChangedFlags;
import runtime.Composer;

import widgets.AdConfig;

import lang.Unit;

import composable.ComposableLambda;

import functions.Action;
import functions.Function2;

import app.block.ui.ComposableSingletons;

public final class TextLambda implements Function2 {
    public final Modifier modifier;
    public final ComposableLambda content;
    public final long color;
    public final Shape shape;
    public final SliderState sliderState;
    public final int level;
    public final float size;
    public final long backgroundColor;
    public final Action action;
    public final int flags;

    public TextLambda(
            Modifier modifier,
            ComposableLambda content,
            long color,
            Shape shape,
            SliderState sliderState,
            int level,
            float size,
            long backgroundColor,
            Action action,
            int flags) {
        // Reads the shared lambda so its holder is initialized.
        ComposableLambda lambda = ComposableSingletons.itemsLambda;
        this.modifier = modifier;
        this.content = content;
        this.color = color;
        this.shape = shape;
        this.sliderState = sliderState;
        this.level = level;
        this.size = size;
        this.backgroundColor = backgroundColor;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in bit 0 turns stored flags 8 into 9 before ChangedFlags.updateChangedFlags
        // processes them.
        int m = ChangedFlags.updateChangedFlags(flags | 1);
        // Repeats the constructor's read of the shared lambda right before the card is drawn.
        ComposableLambda lambda = ComposableSingletons.itemsLambda;
        // Arguments follow card's parameter order, with the composer and mask last; swapping the
        // two long colours would still compile but pass each colour to the other's parameter.
        AdConfig.card(modifier, content, color, shape, sliderState, level, size, backgroundColor,
                action, composer, m);
        return Unit.INSTANCE;
    }
}
