package app.backpress;

import runtime.ProvidableValue;

/**
 * The composition local falls back to NullProviderLambda when nothing is provided.
 */
public abstract class BackHandlerHolder {

    public static final ProvidableValue backHandlerState;

    static {
        NullProviderLambda defaultFactory = NullProviderLambda.INSTANCE;
        backHandlerState = new ProvidableValue(defaultFactory);
    }
}
