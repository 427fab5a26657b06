// Hands on to private members of the served androidx.activity ComponentActivity (1.9.3) through
// reflection: its ContextAwareHelper and its fully-drawn reporter executor (a Runnable and draw
// listener on the decor view), which activity.LifecycleObserverAdapter (a copy of the activity's
// own lifecycle observers) reads.
package activity;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.ContextAwareHelper;

import java.lang.reflect.Field;

public final class ActivityInternals {
    private ActivityInternals() {
    }

    private static Object read(ComponentActivity activity, String name) {
        try {
            Field field = ComponentActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ContextAwareHelper contextAwareHelper(ComponentActivity activity) {
        return (ContextAwareHelper) read(activity, "contextAwareHelper");
    }

    public static Object reportFullyDrawnExecutor(ComponentActivity activity) {
        return read(activity, "reportFullyDrawnExecutor");
    }
}
