/*
 * Holds one static composition local for back-handler state, whose default value comes from
 * NullProviderLambda's shared instance.
 */
package app.backpress;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class BackHandlerHolder {

    public static final StaticProvidableCompositionLocal backHandlerState;

    static {
        NullProviderLambda defaultFactory = NullProviderLambda.INSTANCE;
        backHandlerState = new StaticProvidableCompositionLocal(defaultFactory);
    }
}
