package app.function.impl;

import lambdas.CachedLambda;

/**
 * Lambdas built once when the class loads and shared by all callers. emptyLambda wraps the tooltip
 * content.
 */
public abstract class ComposableCache {

    public static final CachedLambda defaultLambda;
    public static final CachedLambda emptyLambda;
    public static final CachedLambda moreOptionsLambda;

    static {
        CachedLambda moreOptions = new CachedLambda(-1358383302, MenuLabel.moreOptionsLambda, false);
        moreOptionsLambda = moreOptions;
        CachedLambda tooltip = new CachedLambda(13359309, TooltipContentLambda.INSTANCE, false);
        emptyLambda = tooltip;
        CachedLambda moreOptionsDefault = new CachedLambda(-1319687307, MenuLabel.moreOptionsDefaultLambda, false);
        defaultLambda = moreOptionsDefault;
    }
}
