/*
 * Renders one lazy-list row as a four-argument composable lambda: it looks up the key for the
 * index in items, checks selectedKeys for selection, builds a modifier chain and passes it to
 * B1_2.b along with the key, both click callbacks and the selection flag. The chain starts with an
 * item animation element and a semantics block. enabledState then picks between a tap gesture
 * (false) and a click element with long-press and toggle handlers (true). Each handler object is
 * cached in the composer's remembered slot and rebuilt only when one of its keys changes. The
 * start and end group calls must stay balanced in the order written.
 */
package app.block.ui

import animation.AnimationSpecs
import animation.Placeholder
import androidx.compose.foundation.lazy.LazyItemScope
import lazyitems.AnimateItems.element as LazyLayoutAnimateItemElement
import kotlinx.collections.immutable.ImmutableList
import com.google.android.gms.internal.measurement.B1_2Calls as B1_2
import density.TextUnit
import geometry.Dimensions
import gestures.TapGestureElement
import androidx.compose.ui.hapticfeedback.HapticFeedback as IndicationSource
import model.ItemKey
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import modifier.ModifierChain
import modifier.ModifierCompanion
import X8.InteractionSources as Reflection
import runtime.Clock
import androidx.compose.runtime.Composer
import W.Sentinels as Composition
import androidx.compose.runtime.State as Deferred
import runtime.MutableState
import semantics.ModifierSemantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
import android.support.v4.media.changedInt
import android.support.v4.media.endGroup
import android.support.v4.media.isSkipping
import runtime.changedBoolean
import app.block.ui.SelectRangeAction as IndexSelectAction
import app.block.ui.ToggleSelectionAction as ToggleSelectAction

class AnimatedItemContent(
    private val items: List<ItemKey>,
    private val selectedKeys: MutableState<Set<Any?>>,
    private val onClick: Function1<ItemKey, Unit>,
    private val onLongClick: Function1<ItemKey, Unit>,
    private val enabledState: Deferred<Boolean>,
    private val scope: ImmutableList<ItemKey>,
    private val onSelectionChange: Function1<ItemKey, Unit>,
    private val tapState: MutableState<Pair<Long, ItemKey?>>,
    private val clock: Clock,
    private val indication: IndicationSource,
    private val pendingState: MutableState<Boolean>,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * Composable content for a single lazy layout item.
     *
     * @param lazyItemScope The scope of the item.
     * @param index The index of this item in [items].
     * @param composer The composer for state tracking.
     * @param changed Bitmask indicating which parameters changed.
     */
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Add the change state of lazyItemScope and index to the bitmask
        var bitsToCheckChanged = changed
        // Bits 0x6 describe lazyItemScope and bits 0x30 describe index. When the caller left them
        // at zero, the composer is asked and a changed (0x4, 0x20) or unchanged (0x2, 0x10) value
        // is filled in, so later checks never see an unknown state.
        if ((bitsToCheckChanged and 0x6) == 0) {
            bitsToCheckChanged =
                bitsToCheckChanged or if (composer.changed(lazyItemScope)) 0x4 else 0x2
        }
        if ((bitsToCheckChanged and 0x30) == 0) {
            bitsToCheckChanged =
                bitsToCheckChanged or if (composer.changedInt(index)) 0x20 else 0x10
        }

        // Skips only when both arguments are unchanged (0x2, 0x10), the caller set 0x80 and
        // cleared 0x1, and the composer allows skipping. Example: changed = 0 with nothing new
        // gives 0x12, and 0x12 and 0x93 is 0x12, not 0x92, so the body still runs.
        if ((bitsToCheckChanged and 0x93) == 0x92 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {

            // index must be within items, or this throws.
            val itemKey = items[index]
            composer.startReplaceGroup(-1962835529)
            val selectedIds = selectedKeys.value
            // Selection is matched by the key's id, not by the key object.
            val isSelected = itemKey.id in selectedIds
            composer.startReplaceGroup(-894556705)
            composer.startReplaceGroup(-894583290)
            val item: Modifier = ModifierCompanion.instance
            val animationSpec = Placeholder.instance
            val baseSize = Dimensions.pack(1, 1)
            val rawSize = TextUnit(baseSize)

            val spec =
                AnimationSpecs.create(
                    1,
                    rawSize
                )

            val animateInviewport =
                LazyLayoutAnimateItemElement(
                    spec
                )

            // The semantics block is rebuilt when selectedKeys or itemKey changes, or when the
            // slot still holds the Composition.empty sentinel on first use. The non-short-circuit
            // or runs both changed() calls every pass, so the composer sees the same sequence of
            // checks.
            composer.startReplaceGroup(-894596907)
            val changedKey = composer.changed(selectedKeys) or composer.changed(itemKey)
            var semanticsReceiver = composer.rememberedValue()
            if (changedKey || semanticsReceiver === Composition.empty) {
                semanticsReceiver =
                    SelectSemanticsHandler(
                        enabledState,
                        selectedKeys,
                        itemKey
                    )
                composer.updateRememberedValue(semanticsReceiver)
            }
            composer.endGroup(false)
            val modifier = ModifierSemantics.of(
                animateInviewport,
                false,
                semanticsReceiver as Function1<SemanticsScope, Unit>
            )
            // While enabledState is false, the row gets a tap gesture made from two remembered
            // handlers. While it is true, this part is the bare base modifier, and the click
            // element below does the work.
            val clipSources = if ((enabledState.value)) {
                item
            } else {
                composer.startReplaceGroup(-374063510)
                // ThrottledTapAction is rebuilt only when itemKey, scope or selectedKeys changes;
                // tapState and clock are captured when it is built.
                val updatePending =
                    composer.changed(itemKey) or composer.changed(scope) or composer.changed(selectedKeys)
                var tapAction = composer.rememberedValue()
                if (updatePending || tapAction === Composition.empty) {
                    tapAction =
                        ThrottledTapAction(
                            item = itemKey,
                            tapState = tapState,
                            clock = clock,
                            scope = scope,
                            pendingState = selectedKeys
                        )
                    composer.updateRememberedValue(tapAction)
                }
                val key = tapAction as Function0<Unit>
                composer.endGroup(false)
                composer.startReplaceGroup(-374047587)
                val keyChanged = composer.changed(onSelectionChange) or composer.changed(itemKey)
                var selectionAction = composer.rememberedValue()
                if (keyChanged || selectionAction === Composition.empty) {
                    selectionAction =
                        SelectionChangeAction(
                            onSelectionChange,
                            itemKey,
                            1
                        )
                    composer.updateRememberedValue(selectionAction)
                }
                val selectAction = selectionAction as Function0<Unit>
                composer.endGroup(false)
                ModifierChain.attach(item, TapGestureElement(key, 0, selectAction))
            }
            val modifierWithSemantics = modifier.then(
                clipSources
            )
            composer.endGroup(false)

            val modifierWithClip: Modifier = if ((enabledState.value)) {
                val interactionSource = Reflection.rememberSource(composer)
                val selectionEnabled = !(pendingState.value)
                composer.startReplaceGroup(-374029031)
                val scopeOrKeysChanged =
                    composer.changed(scope) or composer.changed(selectedKeys)
                // Decides whether index counts as changed. After the fill-in, the 0x30 bits are
                // 0x20 or 0x10. With 0x20, the last test is true. With 0x10, phase1 is 0x10 xor
                // 0x30 = 0x20, which is not above 0x20, so index counts as unchanged. The composer
                // is asked directly only when the caller also set 0x40: 0x50 gives 0x60.
                val phase1 = (bitsToCheckChanged and 0x70) xor 0x30
                val phase2 = scopeOrKeysChanged or
                        (phase1 > 0x20 && composer.changedInt(index) || (bitsToCheckChanged and 0x30) == 0x20)
                // changedInstance compares by reference, so any new indication object rebuilds the
                // long-press action.
                val indicationChanged = composer.changedInstance(indication)

                val keyChanged = phase2 or indicationChanged
                var longPressAction = composer.rememberedValue()
                if (keyChanged || longPressAction === Composition.empty) {
                    longPressAction =
                        IndexSelectAction(
                            scope,
                            index,
                            indication,
                            selectedKeys
                        )
                    composer.updateRememberedValue(longPressAction)
                }
                val key = longPressAction as Function0<Unit>
                composer.endGroup(false)
                composer.startReplaceGroup(-373983312)
                // The toggle action captures isSelected from this composition, so that value is
                // one of its keys; otherwise a cached action would act on a stale flag.
                val toggleChanged =
                    composer.changedBoolean(isSelected) or composer.changed(selectedKeys) or composer.changed(itemKey)
                var toggleAction = composer.rememberedValue()
                if (toggleChanged || toggleAction === Composition.empty) {
                    toggleAction =
                        ToggleSelectAction(
                            isSelected,
                            selectedKeys,
                            itemKey
                        )
                    composer.updateRememberedValue(toggleAction)
                }
                val clickAction = toggleAction as Function0<Unit>
                composer.endGroup(false)
                androidx.compose.foundation.a_2.f(
                    item,
                    interactionSource,
                    null,
                    selectionEnabled,
                    null,
                    key,
                    clickAction,
                    184
                )
            } else {
                item
            }
            // When enabledState is true, the middle part of this chain is the base modifier. When
            // it is false, the last part is.
            val finalModifier = modifierWithSemantics.then(modifierWithClip)
            composer.endGroup(false)
            val isSelectedState = isSelected

            B1_2.b(
                finalModifier,
                itemKey,
                onClick,
                onLongClick,
                isSelectedState,
                composer,
                0
            )
            // Closes the outermost group, opened right after the key lookup. Removing or
            // reordering any start and end pair would unbalance the composer's groups.
            composer.endGroup(false)
        }
    }
}
