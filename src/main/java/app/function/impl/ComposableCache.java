/*
 * Creates three composable lambda instances once, when the class loads, so composition reuses the
 * same objects. They wrap MenuLabel's two shared variants and TooltipContentLambda's singleton.
 * Each uses a fixed key with tracking turned off.
 */
package app.function.impl;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableCache {

    public static final ComposableLambda defaultLambda;
    public static final ComposableLambda emptyLambda;
    public static final ComposableLambda moreOptionsLambda;

    static {
        ComposableLambda moreOptions = ComposableLambdaKt.composableLambdaInstance(-1358383302, false, MenuLabel.moreOptionsLambda);
        moreOptionsLambda = moreOptions;
        ComposableLambda tooltip = ComposableLambdaKt.composableLambdaInstance(13359309, false, TooltipContentLambda.INSTANCE);
        // Despite its name, emptyLambda holds the tooltip content lambda.
        emptyLambda = tooltip;
        ComposableLambda moreOptionsDefault = ComposableLambdaKt.composableLambdaInstance(-1319687307, false, MenuLabel.moreOptionsDefaultLambda);
        defaultLambda = moreOptionsDefault;
    }
}
