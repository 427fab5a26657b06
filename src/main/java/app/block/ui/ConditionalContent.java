package app.block.ui;

/**
 * Draws one of two content blocks by the captured condition.
 */
public final class ConditionalContent implements e8.e_2 {

    public final boolean condition;

    public final e8.e_2 whenTrue;

    public final e8.e_2 whenFalse;

    public ConditionalContent(boolean condition, e8.e_2 whenTrue, e8.e_2 whenFalse) {
        this.condition = condition;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        W.p_2 composer = (W.p_2) obj;
        // Skips when the changed bits equal 2 and the composer permits skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.y()) {
            composer.O();
        } else if (this.condition) {
            // Each branch opens its own group with a distinct key and closes it, so switching
            // condition swaps the group instead of reusing the other's slots.
            composer.U(-2147010328);
            this.whenTrue.e(composer, 6);
            composer.q(false);
        } else {
            composer.U(-2146952730);
            this.whenFalse.e(composer, 6);
            composer.q(false);
        }
        return R7.p_2.a;
    }
}
