package theme;

import W.p_2;

public final class a_2 implements e8.e_2 {
    public final e0.b_2 content;

    public a_2(e0.b_2 content, int i) {
        this.content = content;
    }

    /**
     * Renders the wrapped content with a fixed changed flag of 7, ignoring the flags passed in.
     */
    @Override
    public final Object e(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        int changed = W.d_2.U(7);
        I4.a_2.b(this.content, composer, changed);
        return R7.p_2.a;
    }
}
