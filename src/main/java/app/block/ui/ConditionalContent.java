/*
 * Emits one of two composable children, chosen by a boolean fixed at construction. Each child sits
 * in its own replace group so the composer can tell the branches apart.
 */
package app.block.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ConditionalContent implements Function2 {

    public final boolean condition;

    public final Function2 whenTrue;

    public final Function2 whenFalse;

    public ConditionalContent(boolean condition, Function2 whenTrue, Function2 whenFalse) {
        this.condition = condition;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // In the Compose changed-flag convention, low two bits equal to 2 together with a composer
        // that may skip means nothing needs redrawing, so the whole group is skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.condition) {
            // Each branch uses its own group key, so when condition flips the composer replaces
            // the old branch's slots instead of reusing them for the other branch.
            composer.startReplaceGroup(-2147010328);
            // The child always receives 6 as its changed flags, not the caller's value.
            this.whenTrue.invoke(composer, 6);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-2146952730);
            this.whenFalse.invoke(composer, 6);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
