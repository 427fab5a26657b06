package app.state.registry;

import app.tags.StatusPanel;

/**
 * Default saver built from the identity merge and wrap functions.
 */
public abstract class DefaultSaverHolder {

    public static final StatusPanel defaultSaver;

    static {
        MapMergeFunction mergeFunction = MapMergeFunction.IDENTITY_FN;
        MapWrapFunction wrapFunction = MapWrapFunction.IDENTITY_FN;
        defaultSaver = new StatusPanel(mergeFunction, 18, wrapFunction);
    }
}
