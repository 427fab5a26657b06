// Hands the package-private and private members of served library classes that app.task.TaskRunnable's
// library kinds read (WorkManager's Worker future, customview's ViewDragHelper state, fragment's
// DialogFragment dismiss listener, Glide's RequestManager lifecycle, material 1.4.0's BottomSheetBehavior
// drag helper and state) on through reflection.
package app.task;

import android.content.DialogInterface;

import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.DialogFragment;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.impl.utils.futures.SettableFuture;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

final class TaskInternals {
    private TaskInternals() {
    }

    /**
     * A missing or unreachable field surfaces as an IllegalStateException wrapping the reflective
     * error.
     */
    private static Object get(Class<?> cls, String name, Object target) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * An exception the invoked library method throws comes wrapped in InvocationTargetException,
     * so it leaves as an IllegalStateException, unlike a direct call, which throws it unchanged.
     */
    private static void call(Class<?> cls, String name, Object target, int value) {
        try {
            Method method = cls.getDeclaredMethod(name, int.class);
            method.setAccessible(true);
            method.invoke(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static SettableFuture<ListenableWorker.Result> workerFuture(Worker worker) {
        return (SettableFuture<ListenableWorker.Result>) get(Worker.class, "mFuture", worker);
    }

    static void setDragState(ViewDragHelper helper, int state) {
        call(ViewDragHelper.class, "setDragState", helper, state);
    }

    static DialogInterface.OnDismissListener onDismissListener(DialogFragment fragment) {
        return (DialogInterface.OnDismissListener) get(DialogFragment.class, "mOnDismissListener", fragment);
    }

    static Lifecycle glideLifecycle(RequestManager manager) {
        return (Lifecycle) get(RequestManager.class, "lifecycle", manager);
    }

    static ViewDragHelper dragHelper(BottomSheetBehavior<?> sheet) {
        return (ViewDragHelper) get(BottomSheetBehavior.class, "viewDragHelper", sheet);
    }

    static int state(BottomSheetBehavior<?> sheet) {
        return (Integer) get(BottomSheetBehavior.class, "state", sheet);
    }

    static void setStateInternal(BottomSheetBehavior<?> sheet, int state) {
        call(BottomSheetBehavior.class, "setStateInternal", sheet, state);
    }
}
