/*
 * Packs six callbacks into one two-argument function, chosen by caseIndex, with receiver and extra
 * holding whatever data that case needs. Cases 0, 1, 2, 4 and 5 are composable bodies: they take a
 * composer and change flags, and they draw an icon, a tinted action, a padded label, wrapped
 * content or a text field. Case 3 is not composable. It takes two item keys and extends a
 * selection held in a ValueState. Each case casts receiver and extra to its own types, so building
 * an instance with a caseIndex that does not match its data fails with a ClassCastException on the
 * first call.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.function.impl

import android.view.View

import app.block.ui.ValueUpdater
import model.ItemKey

import composable.ContentLambda

import j9.c_2 as Dimensions

import effects.ViewEffects

import fields.FieldLambdas

import fieldstyle.FieldColors

import focus.FocusTarget

import graphics.ColorValue

import input.TextValue

import lists.IndexedList

import material.IconComposable
import material.LocalColors
import material.TextFields
import material.Texts

import modifier.UiModifier

import androidx.compose.runtime.Composer as GroupComposer
import runtime.Sentinels
import runtime.ValueState

import theme.ThemeDimensions as ThemeLocals

import android.support.v4.media.endGroup
import android.support.v4.media.isSkipping
import app.function.impl.ComposableCache as ContentLambdas
import app.function.impl.MenuEntry as IconEntry

/**
 * Any caseIndex other than 0 through 4 falls through to the text-field case.
 */
class ChangeRecorder(
    @JvmField val receiver: Any?,
    @JvmField val caseIndex: Int,
    @JvmField val extra: Any?
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = first as GroupComposer
                val flags = (second as Number).toInt()
                // Low flag bits equal to 2 mean the caller reported no changed inputs; if the
                // composer can also skip, the previous output of the group is kept and nothing is
                // redrawn.
                if ((flags and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    IconComposable.icon((receiver as IconEntry).icon, extra as String, null, 0L, composer, 0, 12)
                }
            }
            1 -> {
                val composer = first as GroupComposer
                val flags = (second as Number).toInt()
                if ((flags and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-400277973)
                    val collectionName = receiver as (Any?) -> Any?
                    val c = composer.changed(collectionName)
                    var v = composer.rememberedValue()
                    if (c || v == Sentinels.EMPTY) {
                        v = SetFlagAction(1, collectionName)
                        composer.updateRememberedValue(v)
                    }
                    val act = v as () -> Any?
                    composer.endGroup(false)
                    composer.startReplaceGroup(-400276196)

                    // extra is a color or null; null falls back to the current content color
                    val colorValue = (extra as ColorValue?)?.value
                        ?: (composer.consume(LocalColors.contentColor) as ColorValue).value
                    composer.endGroup(false)
                    // The remembered action and the resolved color are handed on together with the
                    // shared default content lambda.
                    android.support.v4.media.a(act as () -> Unit, null, null, colorValue.toLong(), ContentLambdas.defaultLambda, composer, 24576)
                }
            }
            2 -> {
                val composer = first as GroupComposer
                val flags = (second as Number).toInt()
                if ((flags and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val itemKey = receiver as ItemKey
                    // The item's number is shown as plain text.
                    val idVal = itemKey.number.toString()
                    val local = ThemeLocals.localDimensions
                    // Both padding reads use the same theme local; its medium and small values are
                    // converted to floats for the modifier helper.
                    val pdVal = (composer.consume(local) as Dimensions).padding
                    val axisVal = (composer.consume(local) as Dimensions).padding
                    val paddedModifier = androidx.compose.foundation.layout.a_2.g(extra as UiModifier, pdVal.medium.toFloat(), axisVal.small.toFloat())
                    Texts.text(
                        idVal, paddedModifier, 0L, 0L, null, 0L, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 131068
                    )
                }
            }
            3 -> {
                val bNumber1 = first as ItemKey
                val bNumber2 = second as ItemKey
                val items = receiver as IndexedList<ItemKey>
                // The range covers both ends whatever the order of the two keys. For example, keys
                // at indices 5 and 2 give min 2 and max 5, so subList(2, 6) adds the ids of four
                // items.
                val indices = listOf(items.indexOf(bNumber1), items.indexOf(bNumber2))
                val stateObj = extra as ValueState
                val currentSelection = stateObj.value as Set<Long>
                // The list always has two elements, so minOrNull and maxOrNull never return null
                // here.
                val minIndex = indices.minOrNull()!!
                val maxIndex = indices.maxOrNull()!!
                val rangeKeys = items.subList(minIndex, maxIndex + 1).map { it.id }
                // The set union keeps the existing selection and ignores ids that are already
                // selected.
                stateObj.value = currentSelection + rangeKeys
            }
            4 -> {
                val composer = first as GroupComposer
                val flags = (second as Number).toInt()
                if ((flags and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    (receiver as ContentLambda).invoke(composer, 0)
                    // View effects are installed only at runtime; isInEditMode is true when the
                    // view is rendered by layout preview tooling.
                    if (!(extra as View).isInEditMode) {
                        ViewEffects.install(0, composer)
                    }
                }
            }
            else -> { // 5
                val composer = first as GroupComposer
                val flags = (second as Number).toInt()
                if ((flags and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val paddedModifier = androidx.compose.ui.focus.a_2.a(androidx.compose.foundation.layout.b_2.a, receiver as FocusTarget)
                    val stateObj = extra as ValueState
                    val textValue = stateObj.value as TextValue

                    val colors = FieldColors(123)
                    composer.startReplaceGroup(719203305)
                    // The updater has no remember key, so it is created once for this slot and
                    // keeps the stateObj from that first composition.
                    var v = composer.rememberedValue()
                    if (v == Sentinels.EMPTY) {
                        v = ValueUpdater(stateObj, 1)
                        composer.updateRememberedValue(v)
                    }
                    val onValueChange = v as (Any?) -> Any?
                    composer.endGroup(false)
                    // The field shows the current text value, and edits go through the remembered
                    // updater into stateObj.
                    TextFields.textField(textValue, onValueChange, paddedModifier, false, null, FieldLambdas.label, FieldLambdas.placeholder, null, colors, null, 0, 0, null, null, null, composer, 1572912)
                }
            }
        }
        // Every case, including the non-composable selection case, returns Unit.
        return Unit
    }
}
