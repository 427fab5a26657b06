/*
 * Stores a modifier, an item key, two item callbacks and a loading flag, and replays them into
 * B1_2.b when Compose invokes it. The caller's changed flags are read and dropped, and a value
 * derived from a constant is forwarded instead.
 */
package app.block.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import model.ItemKey;

import com.google.android.gms.internal.measurement.B1_2;

public final class ListItemContent implements Function2 {

    public final Modifier state;

    public final ItemKey item;

    public final Function1 details;

    public final Function1 isLoading;

    public final boolean loading;

    /**
     * changed is not kept, so constructing this object with different flag values gives the same
     * behaviour.
     */
    public ListItemContent(Modifier state, ItemKey item, Function1 details, Function1 isLoading, boolean loading, int changed) {
        this.state = state;
        this.item = item;
        this.details = details;
        this.isLoading = isLoading;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        // The integer is read only for the cast, so a non-Number second argument throws here.
        number.intValue();
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The five stored values go out in constructor order, followed by the composer and the
        // fixed flags.
        B1_2.b(this.state, this.item, this.details, this.isLoading, this.loading, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
