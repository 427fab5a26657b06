/*
 * Stores the arguments of one composable call so it can later run as a two-argument function given
 * a composer. apply passes the stored owner, index, flag, spacing and callback to
 * ThemeAndResourceUtils.invokeCall, together with the composer and normalised flags. The second
 * argument of apply is not read.
 */
package app.function.impl;

import runtime.UiComposer;

import style.Spacing;

import app.function.types.Callback;
import app.function.types.TwoArgAction;

import state.ScreenState;

import functions.VoidResult;

import runtime.ComposeRuntime;

import android.support.v4.media.ThemeAndResourceUtils;

public final class ComposeLambdaCall implements TwoArgAction {
    /**
     * Picks the switch branch in apply. Case 0 and every other value run the same forwarding call.
     */
    public final int kind;
    public final ScreenState owner;
    public final int index;
    public final boolean flag;
    public final Spacing param;
    public final Callback callback;
    /**
     * The caller's changed bits. apply sets bit 1 in them before normalising.
     */
    public final int flags;

    /**
     * kind comes last in the parameter list even though it is the first field. Callers must pass
     * the arguments in this order.
     */
    public ComposeLambdaCall(ScreenState screenState, int index, boolean flag, Spacing param, Callback callback, int flags, int kind) {
        this.kind = kind;
        owner = screenState;
        this.index = index;
        this.flag = flag;
        this.param = param;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object apply(Object first, Object second) {
        // Every branch assigns result, so apply never returns null.
        VoidResult result = null;
        switch (kind) {
            case 0: {
                UiComposer composer = (UiComposer) first;
                // ORs in the lowest bit before normalising. For example, stored flags of 0 become
                // 1, and 6 becomes 7, before updateChangedFlags runs.
                int changedFlags = ComposeRuntime.updateChangedFlags(flags | 1);
                ScreenState ownerState = this.owner;
                int itemIndex = this.index;
                boolean itemFlag = this.flag;
                Spacing spacing = this.param;
                Callback onChange = this.callback;

                ThemeAndResourceUtils.invokeCall(ownerState, itemIndex, itemFlag, spacing, onChange, composer, changedFlags);
                result = VoidResult.INSTANCE;
            }
            break;
            default: {
                UiComposer composer = (UiComposer) first;
                int changedFlags = ComposeRuntime.updateChangedFlags(flags | 1);
                ScreenState ownerState = this.owner;
                int itemIndex = this.index;
                boolean itemFlag = this.flag;
                Spacing spacing = this.param;
                Callback onChange = this.callback;

                ThemeAndResourceUtils.invokeCall(ownerState, itemIndex, itemFlag, spacing, onChange, composer, changedFlags);
                result = VoidResult.INSTANCE;
            }
        }
        return result;
    }
}
