/*
 * A composable registry that gives each keyed piece of content its own child saveable-state
 * registry, seeded from restoredValues. registerContent remembers one SavedValueEntry per key
 * inside a reusable group. It provides that entry's StateRegistry to the content through the
 * saveable-state-registry local and installs a disposable effect built by RegistrationLambda. When
 * that content leaves, RegistrationDisposable writes its saved map back under the key. unregister
 * marks a live entry invalid so nothing is written back, or drops restored state for a key with no
 * live entry.
 */
package app.state.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

import kotlin.jvm.functions.Function1;

import app.ui.lambdas.RegistrationLambda;

import restart.RestartLambda;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SavedStateRegistry implements SavedStateSaver {

    public static final Saver defaultSaver;
    /**
     * Keyed by content key. Each value is the map an entry's StateRegistry produced when it was
     * saved.
     */
    public final Map restoredValues;

    /**
     * Live entries by key. RegistrationDisposable removes a key when its content is disposed.
     */
    public final LinkedHashMap<Object, SavedValueEntry> registeredEntries;
    /**
     * Optional check on keys. When it is null, every key is accepted.
     */
    public KeyValidator keyValidator;

    static {
        MapMergeFunction mergeFunction = MapMergeFunction.MERGE;
        MapWrapFunction wrapFunction = MapWrapFunction.WRAP;
        Saver holderSaver = DefaultSaverHolder.defaultSaver;
        defaultSaver = SaverKt.Saver(mergeFunction, wrapFunction);
    }

    public SavedStateRegistry(Map restoredValues) {
        this.restoredValues = restoredValues;
        this.registeredEntries = new LinkedHashMap<>();
    }

    @Override
    public final void registerContent(Object key, Function2 content,
                                      Composer composer, int changed) {
        composer.startRestartGroup(-1198538093);
        int dirty = changed;

        // Only keys whose bits the caller left at 0 are compared here: 4 means changed and 2 means
        // same. The content bits (48) and this-registry bits (384) below follow the same pattern.
        if ((changed & 6) == 0) {
            int keyFlag;
            if (composer.changed(key)) {
                keyFlag = 4;
            } else {
                keyFlag = 2;
            }

            dirty = changed | keyFlag;
        }

        if ((changed & 48) == 0) {
            int contentFlag;
            if (composer.changed(content)) {
                contentFlag = 32;
            } else {
                contentFlag = 16;
            }

            dirty |= contentFlag;
        }

        if ((changed & 384) == 0) {
            int selfFlag;
            if (composer.changed(this)) {
                selfFlag = 256;
            } else {
                selfFlag = 128;
            }

            dirty |= selfFlag;
        }

        // 147 masks the key, content and this-registry "same" bits plus the lowest bit. For
        // example, all unchanged gives dirty & 147 = 146, which skips. A changed key gives 148 &
        // 147 = 144, which composes again.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Keying the reusable group by key means the remembered entry and effect belong to
            // that key's slots only.
            composer.startReusableGroup(207, key);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                KeyValidator validator = this.keyValidator;
                boolean supported;
                // A null validator accepts any key. Otherwise an unsavable key stops composition
                // with the exception below.
                if (validator != null && !validator.isSavable(key)) {
                    supported = false;
                } else {
                    supported = true;
                }

                if (supported) {
                    remembered = new SavedValueEntry(this, key);
                    composer.updateRememberedValue(remembered);
                } else {
                    String message = "Type of the key " + key
                            + " is not supported. On Android you can only use types which can be stored"
                            + " inside the Bundle.";
                    throw new IllegalArgumentException(message.toString());
                }
            }

            SavedValueEntry entry = (SavedValueEntry) remembered;
            CompositionLocalKt.CompositionLocalProvider(SaverDefaults.saverProvider.provides(entry.valueProvider),
                    content, composer, dirty & 112 | 8);
            Unit unit = Unit.INSTANCE;

            // Uses the non-short-circuit | so all three changed checks run on every pass and keep
            // the composer's slot reads in step.
            boolean inputsChanged = composer.changed(this) | composer.changed(key) |
                                                                        composer.changed(entry);
            Object effect = composer.rememberedValue();
            if (inputsChanged || effect == empty) {
                effect = new RegistrationLambda(this, key, entry, 9);
                composer.updateRememberedValue(effect);
            }

            // Keyed on Unit, so the effect is set up once for this group. Its disposal runs when
            // the group leaves composition.
            EffectsKt.DisposableEffect(unit, (Function1) effect, composer, 6);
            // Leave reuse mode once the reader is back at the group where it started.
            composer.endReusableGroup();
        }

        // Lets the runtime re-run this call alone with the original changed bits, the key and the
        // content.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartLambda(changed, 7, this, key, content));
        }
    }

    @Override
    public final void unregister(Object key) {
        SavedValueEntry entry;
        done: {
            // A live entry is only marked invalid. The write-back happens later in
            // RegistrationDisposable and is skipped because of this flag.
            entry = (SavedValueEntry) this.registeredEntries.get(key);
            if (entry != null) {
                entry.valid = false;
                break done;
            }

            // Reached only when no live entry exists, so stale restored state for that key is
            // discarded immediately.
            this.restoredValues.remove(key);
        }
    }
}
