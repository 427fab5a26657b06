/*
 * Captures fifteen values for a details block and replays them into B1_2.g whenever Compose
 * invokes it with a composer. Nothing is computed here: the fields are stored in constructor order
 * and forwarded in the same order. The flags handed on come from a fixed constant rather than from
 * the caller, so this lambda never skips on its own.
 */
package app.block.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlinx.collections.immutable.ImmutableList;

import com.google.android.gms.internal.measurement.B1_2;

public final class DetailsContent implements Function2 {

    public final Function0 header;

    public final Function0 title;

    public final Function0 titleB;

    public final Function0 subtitle;

    public final Function0 leading;

    public final boolean trailing;

    public final boolean action;

    public final boolean actions;

    public final Function1 details;

    public final boolean divider;

    public final Function1 isDirectional;

    public final ImmutableList items;

    public final Function1 isEnabled;

    public final Function1 isLoading;

    public final Function1 isPast;

    /**
     * The changed argument is accepted but not stored, so the flags invoke passes on never depend
     * on it.
     */
    public DetailsContent(Function0 header, Function0 title, Function0 titleB, Function0 subtitle, Function0 leading, boolean trailing, boolean action, boolean actions, Function1 details, boolean divider, Function1 isDirectional, ImmutableList items, Function1 isEnabled, Function1 isLoading, Function1 isPast, int changed) {
        this.header = header;
        this.title = title;
        this.titleB = titleB;
        this.subtitle = subtitle;
        this.leading = leading;
        this.trailing = trailing;
        this.action = action;
        this.actions = actions;
        this.details = details;
        this.divider = divider;
        this.isDirectional = isDirectional;
        this.items = items;
        this.isEnabled = isEnabled;
        this.isLoading = isLoading;
        this.isPast = isPast;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Number number = (Number) obj2;
        // The incoming flags are read and discarded, so the caller's changed state does not affect
        // what is forwarded.
        number.intValue();
        // The flags come from a constant run through updateChangedFlags, so every invocation
        // forwards the same value.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(196609);
        // The argument order must match the constructor's field order exactly, because several
        // neighbours share a type, such as the five Function0 values and the three boolean flags,
        // and a swap would still compile.
        B1_2.g(this.header, this.title, this.titleB, this.subtitle, this.leading, this.trailing, this.action, this.actions, this.details, this.divider, this.isDirectional, this.items, this.isEnabled, this.isLoading, this.isPast, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
