/*
 * Composes either a selection toolbar or a fallback panel, depending on the Boolean flag Compose
 * passes as the first argument. While the flag is true and items is not null, it counts the
 * selected and total items and builds three actions that share the selection state and the
 * onAction callback. Each action is kept with remember-style slots, so the same object survives
 * until one of its inputs changes. In every other case the ten panel values go to B1_2.h, as
 * PanelContent does.
 */
package app.block.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlinx.collections.immutable.ImmutableList;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarColors;

import androidx.compose.runtime.MutableState;

import actions.SelectionAction;

import callbacks.CallAction;

import com.google.android.gms.internal.measurement.B1_2;

import java.util.Collection;

public final class SearchResultsContent implements Function3 {

    public final ImmutableList items;

    public final MutableState selection;

    public final Function0 onAction;

    public final Function1 itemsCallback;

    public final Function1 selectionCallback;

    public final long spacing;

    public final WindowInsets modifier;

    public final Function0 action;

    public final TopAppBarColors shape;

    public final int elevation;

    public final float strokeWidth;

    public final long milliseconds;

    public final Function0 color;

    public final Function0 leading;

    public final Function0 trailing;

    public SearchResultsContent(ImmutableList items, MutableState selection, Function0 onAction, Function1 itemsCallback, Function1 selectionCallback, long spacing, WindowInsets modifier, Function0 action, TopAppBarColors shape, int elevation, float strokeWidth, long milliseconds, Function0 color, Function0 leading, Function0 trailing) {
        this.items = items;
        this.selection = selection;
        this.onAction = onAction;
        this.itemsCallback = itemsCallback;
        this.selectionCallback = selectionCallback;
        this.spacing = spacing;
        this.modifier = modifier;
        this.action = action;
        this.shape = shape;
        this.elevation = elevation;
        this.strokeWidth = strokeWidth;
        this.milliseconds = milliseconds;
        this.color = color;
        this.leading = leading;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument must be a Boolean, the second a Composer and the third a Number, or
        // the casts throw.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Fold the flag's change state into the changed bits before deciding whether to skip.
        if ((((intValue & 6) == 0 ? intValue | (composer.changed(booleanValue) ? 4 : 2) : intValue) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (!booleanValue || this.items == null) {
            // Both branches use their own group key, so switching between them replaces slots
            // instead of reusing them.
            composer.startReplaceGroup(-517221854);
            // Flags of 0 are passed, so the panel's own changed checks decide whether it skips.
            B1_2.h(this.spacing, this.modifier, this.action, this.shape, this.elevation, this.strokeWidth, this.milliseconds, this.color, this.leading, this.trailing, composer, 0);
            composer.endReplaceGroup();
        } else {
            Collection collection = this.items;
            composer.startReplaceGroup(-518105137);
            MutableState mutableState = this.selection;
            // Reads the selection state during composition, so a later change to the selection
            // recomposes this content; the state must hold a Collection.
            int selectedCount = ((Collection) mutableState.getValue()).size();
            int totalCount = collection.size();
            // Each action is remembered and only rebuilt when its inputs change.
            composer.startReplaceGroup(-16704534);
            // Single | runs every changed() call, because each one records a value in the slot
            // table and skipping one with short-circuit evaluation would shift the slots on later
            // compositions.
            boolean invalid = composer.changed(this.itemsCallback) | composer.changed(collection) | composer.changed(mutableState);
            Object rememberedChange = composer.rememberedValue();
            // Composer.Companion.getEmpty() marks an empty slot, so the action is also created on first composition.
            if (invalid || rememberedChange == Composer.Companion.getEmpty()) {
                // onAction is passed in but not checked by changed(), so a new onAction alone does
                // not rebuild this action.
                rememberedChange = new ChangeSelectionAction(this.itemsCallback, collection, this.onAction, mutableState, 0);
                composer.updateRememberedValue(rememberedChange);
            }
            Function0 changeAction = (Function0) rememberedChange;
            composer.endReplaceGroup();
            // A separate group keeps this remembered slot apart from the one above.
            composer.startReplaceGroup(-16696634);
            Function1 callback = this.selectionCallback;
            // The action depends only on the callback and the selection state, so a new items list
            // keeps the old CallAction.
            boolean invalid2 = composer.changed(callback) | composer.changed(mutableState);
            Object rememberedCall = composer.rememberedValue();
            if (invalid2 || rememberedCall == Composer.Companion.getEmpty()) {
                // Built from the selection callback, the shared selection state and onAction.
                rememberedCall = new CallAction(callback, mutableState, this.onAction);
                composer.updateRememberedValue(rememberedCall);
            }
            Function0 callAction = (Function0) rememberedCall;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-16690766);
            // Rebuilt when either the selection state or the items list changes.
            boolean invalid3 = composer.changed(mutableState) | composer.changed(collection);
            Object rememberedSelection = composer.rememberedValue();
            if (invalid3 || rememberedSelection == Composer.Companion.getEmpty()) {
                // Receives the same state and list that the counts above were taken from.
                rememberedSelection = new SelectionAction(mutableState, 10, collection);
                composer.updateRememberedValue(rememberedSelection);
            }
            Function0 selectionAction = (Function0) rememberedSelection;
            composer.endReplaceGroup();
            // The counts are taken once per composition, so they always match the selection read
            // at the same moment.
            B1_2.a(null, selectedCount, totalCount, this.onAction, changeAction, callAction, selectionAction, composer, 3072);
            // Closes the outer group opened before the three remembered actions; every start above
            // must pair with an end, or the composer's group structure breaks.
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
