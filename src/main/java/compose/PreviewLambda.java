/*
 * Composable wrapper that renders a captured long through DisplayUtils.render, passing the
 * composer it receives and a changed mask built from 1.
 */
package compose;

import runtime.ChangedFlags;
import runtime.Composer;

import display.DisplayUtils;

import lang.Unit;

import functions.Function2;

public final class PreviewLambda implements Function2 {
    public final long value;

    public PreviewLambda(long value, int i) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        DisplayUtils.render(this.value, composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
