/*
 * Builds one shared Compose Saver when the class loads. MapMergeFunction.PASS_SECOND is its save
 * step and MapWrapFunction.IDENTITY is its restore step.
 */
package app.state.registry;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

public abstract class DefaultSaverHolder {

    public static final Saver defaultSaver;

    static {
        MapMergeFunction mergeFunction = MapMergeFunction.PASS_SECOND;
        MapWrapFunction wrapFunction = MapWrapFunction.IDENTITY;
        defaultSaver = SaverKt.Saver(mergeFunction, wrapFunction);
    }
}
