/*
 * Composable wrapper that renders Section.content with a captured modifier, enabled flag and
 * leading and trailing lambdas, passing the composer it receives and a fixed mask run through
 * ChangedFlags.updateChangedFlags.
 */
package compose;

import modifier.Modifier;

import layout.Section;

import runtime.ChangedFlags;
import runtime.Composer;

import lang.Unit;

import composable.ComposableLambda;

import functions.Function2;

public final class DialogLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final ComposableLambda leading;
    public final ComposableLambda trailing;

    public DialogLambda(Modifier modifier, boolean enabled, ComposableLambda leading, ComposableLambda trailing, int i) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.leading = leading;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The mask is computed from the same constant on every call, so it does not depend on the
        // changed value passed in.
        Section.content(this.modifier, this.enabled, this.leading, this.trailing, composer, ChangedFlags.updateChangedFlags(3457));
        return Unit.INSTANCE;
    }
}
