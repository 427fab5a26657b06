package app.state.registry;

import runtime.DefaultValueProvider;

/**
 * The provider's default comes from RegistryFactory.NULL_FN when nothing is provided.
 */
public abstract class SaverDefaults {

    public static final DefaultValueProvider saverProvider;

    static {
        RegistryFactory defaultFactory = RegistryFactory.NULL_FN;
        saverProvider = new DefaultValueProvider(defaultFactory);
    }
}
