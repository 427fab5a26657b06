/*
 * Composable wrapper that draws AdConfig.label with a captured colour and the caller's composer.
 */
package compose;

import graphics.Color;

import widgets.AdConfig;

import runtime.ChangedFlags;
import runtime.Composer;

import lang.Unit;

import functions.Function2;

public final class SpacerLambda implements Function2 {
    public final Color color;
    public final int flags;

    public SpacerLambda(Color color, int i) {
        this.color = color;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the stored flags before updating, so stored flags 4 become 5.
        AdConfig.label(this.color, composer, ChangedFlags.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
