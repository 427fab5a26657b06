/*
 * Lazily builds a boxed colour: the stored int goes through u1_2.k, is converted to a long colour
 * and is boxed on each invoke.
 */
package compose;

import com.google.android.gms.internal.measurement.u1_2;

import graphics.ColorUtils;

import app.function.types.Action;

public final class ColorLambda implements Action {
    public final int value;

    public ColorLambda(int i) {
        this.value = i;
    }

    @Override
    public final Object invoke() {
        return ColorUtils.box(ColorUtils.toLong(u1_2.k(this.value)));
    }
}
