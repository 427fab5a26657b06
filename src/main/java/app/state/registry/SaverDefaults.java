package app.state.registry;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;

/**
 * The served LocalSaveableStateRegistry, whose default (as RegistryFactory.NONE) is null when nothing
 * is provided, so rememberSaveable in the content reads the registry given here.
 */
public abstract class SaverDefaults {

    public static final ProvidableCompositionLocal saverProvider;

    static {
        RegistryFactory defaultFactory = RegistryFactory.NONE;
        saverProvider = SaveableStateRegistryKt.getLocalSaveableStateRegistry();
    }
}
