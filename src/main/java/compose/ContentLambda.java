/*
 * Composable content that forwards a captured colour, shape, slider state, index, elevation and
 * border colour to another composable lambda, boxing the primitives because that lambda takes
 * untyped arguments.
 */
package compose;

import androidx.compose.runtime.Composer;

import androidx.compose.material3.SliderState;

import androidx.compose.ui.graphics.Shape;

import graphics.ColorUtils;

import androidx.compose.runtime.internal.ComposableLambda;

import functions.Function2;

import lang.Unit;

public final class ContentLambda implements Function2 {
    public final ComposableLambda content;
    public final long color;
    public final Shape shape;
    public final SliderState sliderState;
    public final int index;
    public final float elevation;
    public final long borderColor;

    public ContentLambda(
            ComposableLambda content,
            long color,
            Shape shape,
            SliderState sliderState,
            int index,
            float elevation,
            long borderColor) {
        this.content = content;
        this.color = color;
        this.shape = shape;
        this.sliderState = sliderState;
        this.index = index;
        this.elevation = elevation;
        this.borderColor = borderColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the changed mask's low two bits equal 2 and the composer can skip; mask
        // 2 skips, while mask 1 (1 & 3 = 1) always re-invokes the content.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Arguments are positional, so their order must match the content lambda's parameters,
            // with the composer and a trailing 0 last.
            this.content.invoke(
                    ColorUtils.box(this.color),
                    this.shape,
                    this.sliderState,
                    Integer.valueOf(this.index),
                    Float.valueOf(this.elevation),
                    ColorUtils.box(this.borderColor),
                    composer,
                    Integer.valueOf(0));
        }
        return Unit.INSTANCE;
    }
}
