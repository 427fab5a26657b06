/*
 * Composable wrapper that draws AdConfig.button from a captured modifier, shape, action and colour
 * on each invocation, using the composer it is given.
 */
package compose;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;

import widgets.AdConfig;

import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.Color;

import lang.Unit;

import app.function.types.Action;
import functions.Function2;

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
        // The changed mask is always built from 1 through ChangedFlags.updateChangedFlags,
        // whatever value the caller passes as the second argument.
        AdConfig.button(this.modifier, this.shape, this.action, this.color, composer,
                ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
