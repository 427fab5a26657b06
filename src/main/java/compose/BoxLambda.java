/*
 * Composable content that renders the shared actions lambda with one fixed colour, boxed into a
 * Color on each call.
 */
package compose;

import runtime.Composer;

import graphics.Color;

import app.block.ui.ComposableSingletons;

import composable.ComposableLambda;

import functions.Function2;

import lang.Unit;

public final class BoxLambda implements Function2 {
    public final long color;

    public BoxLambda(long color) {
        // Reads the shared lambda so its holder is initialized.
        ComposableLambda lambda = ComposableSingletons.itemsLambda;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two bits of the changed mask are 2 and the composer allows
        // skipping; a mask of 6 gives 6 & 3 = 2, so it skips.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposableSingletons.actionsLambda.invoke(new Color(this.color), composer, Integer.valueOf(0));
        }
        return Unit.INSTANCE;
    }
}
