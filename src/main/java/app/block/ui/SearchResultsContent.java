package app.block.ui;

import U.N0_2;

import W.X_2;

import actions.SelectionAction;

import callbacks.CallAction;

import com.google.android.gms.internal.measurement.B1_2;

import java.util.Collection;

/**
 * Shows the selection toolbar when the flag is true and items exist, otherwise the plain panel.
 */
public final class SearchResultsContent implements e8.f_2 {

    public final o8.b_2 items;

    public final X_2 selection;

    public final e8.a_2 onAction;

    public final e8.c_2 itemsCallback;

    public final e8.c_2 selectionCallback;

    public final long spacing;

    public final F.k_2 modifier;

    public final e8.a_2 action;

    public final N0_2 shape;

    public final int elevation;

    public final float strokeWidth;

    public final long milliseconds;

    public final e8.a_2 color;

    public final e8.a_2 leading;

    public final e8.a_2 trailing;

    public SearchResultsContent(o8.b_2 items, X_2 selection, e8.a_2 onAction, e8.c_2 itemsCallback, e8.c_2 selectionCallback, long spacing, F.k_2 modifier, e8.a_2 action, N0_2 shape, int elevation, float strokeWidth, long milliseconds, e8.a_2 color, e8.a_2 leading, e8.a_2 trailing) {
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
    public final Object d(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        W.p_2 composer = (W.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        // Fold the flag's change state into the changed bits before deciding whether to skip.
        if ((((intValue & 6) == 0 ? intValue | (composer.g(booleanValue) ? 4 : 2) : intValue) & 0x13) == 18 && composer.y()) {
            composer.O();
        } else if (!booleanValue || this.items == null) {
            // Each branch has its own group key so toggling between panel and toolbar does not mix
            // remembered slots.
            composer.U(-517221854);
            B1_2.h(this.spacing, this.modifier, this.action, this.shape, this.elevation, this.strokeWidth, this.milliseconds, this.color, this.leading, this.trailing, composer, 0);
            composer.q(false);
        } else {
            Collection collection = this.items;
            composer.U(-518105137);
            X_2 mutableState = this.selection;
            // Counts are read at composition time and passed as plain values, so the toolbar
            // updates only when this recomposes.
            int selectedCount = ((Collection) mutableState.getValue()).size();
            int totalCount = collection.size();
            // Each action is remembered and only rebuilt when its inputs change.
            composer.U(-16704534);
            // The non-short-circuit or makes every input be checked, so each one's recorded state
            // stays in step.
            boolean invalid = composer.f(this.itemsCallback) | composer.f(collection) | composer.f(mutableState);
            Object rememberedChange = composer.J();
            // W.l.a marks an empty slot, so the action is also created on first composition.
            if (invalid || rememberedChange == W.l.a) {
                rememberedChange = new ChangeSelectionAction(this.itemsCallback, collection, this.onAction, mutableState, 0);
                composer.e0(rememberedChange);
            }
            e8.a_2 changeAction = (e8.a_2) rememberedChange;
            composer.q(false);
            composer.U(-16696634);
            e8.c_2 callback = this.selectionCallback;
            // Only the callback and selection state invalidate this action; a change to onAction
            // alone keeps the old instance.
            boolean invalid2 = composer.f(callback) | composer.f(mutableState);
            Object rememberedCall = composer.J();
            if (invalid2 || rememberedCall == W.l.a) {
                rememberedCall = new CallAction(callback, mutableState, this.onAction);
                composer.e0(rememberedCall);
            }
            e8.a_2 callAction = (e8.a_2) rememberedCall;
            composer.q(false);
            composer.U(-16690766);
            // The selection action depends only on the state and the collection; 10 is passed
            // through unchanged.
            boolean invalid3 = composer.f(mutableState) | composer.f(collection);
            Object rememberedSelection = composer.J();
            if (invalid3 || rememberedSelection == W.l.a) {
                rememberedSelection = new SelectionAction(mutableState, 10, collection);
                composer.e0(rememberedSelection);
            }
            e8.a_2 selectionAction = (e8.a_2) rememberedSelection;
            composer.q(false);
            // The three remembered actions are passed in order: change, call, selection.
            B1_2.a(null, selectedCount, totalCount, this.onAction, changeAction, callAction, selectionAction, composer, 3072);
            composer.q(false);
        }
        return R7.p_2.a;
    }
}
