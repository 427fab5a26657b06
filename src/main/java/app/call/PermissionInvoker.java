/*
 * Loads contacts for a caller once the needed permission is confirmed, reporting them through a
 * callback rather than the return value.
 */
package app.call;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.function.types.Action;
import app.function.types.Callback;
import helpers.ContactsHelper;
import app.task.TaskCompletion;
import telecom.TelecomUtils;

import java.util.ArrayList;
import java.util.List;

public final class PermissionInvoker implements Action {
    public final TaskCompletion settings;
    public final Callback resultCallback;
    public final int maxResults;
    public final List filters;

    public PermissionInvoker(TaskCompletion taskCompletion, Callback callback, int i, List list) {
        this.settings = taskCompletion;
        this.resultCallback = callback;
        this.maxResults = i;
        this.filters = list;
    }

    @Override
    public final Object invoke() {
        TaskCompletion taskCompletion = this.settings;
        Context context = (Context) taskCompletion.getTarget();
        // Without the permission the callback still gets an empty ArrayList, so callers receive a
        // result instead of silence.
        if (!TelecomUtils.checkPermission(context, 10)) {
            this.resultCallback.apply2(new ArrayList());
        } else {
            ContactsHelper drawable = new ContactsHelper(context);
            // LoadTask carries the same callback, result limit and filters, so the contacts reach
            // the callback from there; invoke returns Unit either way.
            drawable.getContacts((Function1) new LoadTask(this.maxResults, 0, taskCompletion, this.filters, this.resultCallback));
        }
        return Unit.INSTANCE;
    }
}
