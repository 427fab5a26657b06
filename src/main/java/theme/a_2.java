/*
 * Function2 adapter: it wraps the incoming Composer in p_2, passes the stored content to I4.a_2.b
 * with changed flags from updateChangedFlags(7), and returns Unit.
 */
package theme;

import W.p_2;

public final class a_2 implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public a_2(androidx.compose.runtime.internal.ComposableLambda content, int i) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p_2 composer = new p_2((androidx.compose.runtime.Composer) composerArg);
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        I4.a_2.b(this.content, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
