/*
 * Forwards a modifier, an item key and a selection flag to B1_2.d each time Compose invokes it.
 * The caller's changed flags are ignored and a fixed value is passed on instead.
 */
package app.block.ui;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import model.ItemKey;

import com.google.android.gms.internal.measurement.B1_2;

public final class ItemActionContent implements Function2 {

    public final Modifier state;

    public final ItemKey item;

    public final boolean selected;

    /**
     * The changed argument is not stored; invoke builds its own flags.
     */
    public ItemActionContent(Modifier state, ItemKey item, boolean selected, int changed) {
        this.state = state;
        this.item = item;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        number.intValue();
        // The constant 1 goes through updateChangedFlags, so the forwarded flags are identical on
        // every call whatever the caller passed.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        B1_2.d(this.state, this.item, this.selected, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
