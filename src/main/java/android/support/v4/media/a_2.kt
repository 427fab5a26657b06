/*
 * Holds unrelated top-level helpers: theme color lookups and recursive view theming, two Compose
 * functions for a circular action button and an action-bar menu with an overflow dropdown, text
 * selection and hit testing, OpenGL shader and program building, temp-file and resource copying, a
 * permission check, Firebase version components, Glide registry setup and an async Handler
 * factory. Most helpers stand alone. The theme helpers o, q, r, s, v, y and E read
 * ContextThemes.config on every call and keep no state of their own. Shader building runs h once
 * per stage before B links the program, c calls t once for each bound, A builds on z, and i copies
 * through j and closes through g.
 */
@file:JvmName("a_2")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package android.support.v4.media

import A9.IndexedLambda
import com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor as Extractor
import C3.ConstantFactory
import E6.ContextVersionFactory
import androidx.compose.foundation.interaction.MutableInteractionSource as InteractionState
import G.BoxPolicies
import G0.NodeOps
import G5.ClipModifiers
import androidx.compose.ui.platform.ViewConfiguration as HitTolerance
import H0.UiLocals
import H5.Strings
import I2.Feature
import I2.FeatureDefaults
import I2.FeatureFlag
import androidx.compose.foundation.shape.CornerSize as PercentCorner
import androidx.compose.foundation.shape.RoundedCornerShape as RoundedShape
import L.ShapeDefaults
import M.SelectionState
import N0.SemanticRole
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableEncoder as DrawableEncoder
import P0.Granularities
import androidx.compose.ui.text.MultiParagraph as Paragraphs
import androidx.compose.ui.text.TextLayoutResult as TextLayout
import P0.TextSpan
import kotlin.Pair as Tuple
import S7.BaseCollection
import T.Ripples
import com.google.firebase.components.Dependency
import com.google.firebase.components.Component as Registration
import U.ContentColor
import U.InteractiveDefaults
import U.Menus
import U.TooltipPositioner
import U.Tooltips
import W.Composables
import androidx.compose.runtime.Composer
import W.Sentinels
import X8.InteractionSources
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder as BytesTranscoder
import a.ContextThemes
import app.compose.MenuTheme
import android.app.AppOpsManager
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.opengl.GLES20
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.StrictMode
import android.util.Log
import android.view.ViewGroup
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Density as ScreenDensity
import components.IndexedContent
import components.TextButtons
import com.google.android.gms.internal.measurement.u1_2
import com.google.android.material.textfield.TextInputLayout
import com.rendanex.myphotodialer.dialcolor.R
import com.bumptech.glide.gifdecoder.GifDecoder as FrameSource
import compose.IconContent
import compose.OverflowItems
import e0.ComposableContent
import e0.ComposableLambdas
import com.bumptech.glide.load.ResourceDecoder as Decoder
import app.function.impl.ActionButtonUpdate
import app.function.impl.MenuEntry
import app.function.impl.ComposableCache as MenuLambdas
import app.function.impl.MenuRestart
import app.function.impl.ChangeRecorder as OverflowIcon
import app.function.impl.ToggleLambda
import h2.Util
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder
import com.bumptech.glide.load.data.InputStreamRewinder
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ByteArrayLoader
import com.bumptech.glide.load.model.ByteBufferEncoder
import com.bumptech.glide.load.model.ByteBufferFileLoader
import com.bumptech.glide.load.model.DataUrlLoader
import com.bumptech.glide.load.model.DirectResourceLoader
import com.bumptech.glide.load.model.FileLoader
import com.bumptech.glide.load.model.MediaStoreFileLoader
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.ResourceUriLoader
import com.bumptech.glide.load.model.StreamEncoder
import com.bumptech.glide.load.model.StringLoader
import com.bumptech.glide.load.model.UnitModelLoader
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.model.UrlUriLoader
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader
import com.bumptech.glide.load.model.stream.UrlLoader
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapImageDecoderResourceDecoder
import com.bumptech.glide.load.resource.bitmap.InputStreamBitmapImageDecoderResourceDecoder
import com.bumptech.glide.load.resource.bitmap.ParcelFileDescriptorBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder
import com.bumptech.glide.load.resource.file.FileDecoder
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder
import com.bumptech.glide.load.resource.transcode.BitmapDrawableTranscoder
import i0.Alignments
import i0.EmptyModifier
import androidx.compose.ui.Modifier
import i0.ModifierMaterializer
import com.bumptech.glide.load.model.GlideUrl as RemoteUrl
import app.delegate.VersionInfo
import com.bumptech.glide.load.resource.transcode.DrawableBytesTranscoder
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder as BitmapWriter
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder
import com.bumptech.glide.load.resource.bitmap.ResourceBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.Downsampler as Downsizer
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder
import com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder as FrameBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser as HeaderParser
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser as OrientationParser
import com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder
import androidx.compose.ui.geometry.Rect as Bounds
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import o8.ImmutableItems
import org.priroto.commons.views.MyAppCompatCheckbox
import org.priroto.commons.views.MyButton
import org.priroto.commons.views.MyCompatRadioButton
import org.priroto.commons.views.MyEditText
import org.priroto.commons.views.MyFloatingActionButton
import org.priroto.commons.views.MyTextInputLayout
import org.priroto.commons.views.MyTextView
import androidx.compose.ui.graphics.Color as ColorValue
import p0.Shapes
import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder as UriDrawableDecoder
import p9.ThemePresets
import androidx.compose.ui.util.packFloats
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder as AnimatedBufferDecoder
import com.bumptech.glide.load.resource.gif.GifDrawable as AnimatedDrawable
import com.bumptech.glide.load.resource.gif.StreamGifDecoder as StreamDecoder
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder as FrameBytesTranscoder
import androidx.compose.ui.hapticfeedback.HapticFeedback as FeedbackPerformer
import y0.Spans
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.net.URL
import java.nio.ByteBuffer
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import kotlin.math.max
import kotlin.math.min

/**
 * True for whitespace that does not break a line. z must accept the code point, Character.getType
 * must not report LINE_SEPARATOR (13) or PARAGRAPH_SEPARATOR (14), and the code point must not be
 * '\n'. For example, a tab or U+00A0 gives true, while '\n' and U+2028 give false.
 */
fun A(codePoint: Int): Boolean {
    return z(codePoint) && Character.getType(codePoint) != 14 && Character.getType(
        codePoint
    ) != 13 && codePoint != '\n'.code
}

/**
 * Builds a GL program from vertex and fragment source and returns its id, or 0 on any failure.
 * Each stage is compiled by h, which also returns 0 on failure. Like every GLES20 call, this needs
 * a current GL context on the calling thread.
 */
fun B(vertexSource: String, fragmentSource: String): Int {
    val vertexShader = h(GLES20.GL_VERTEX_SHADER, vertexSource)
    if (vertexShader == GLES20.GL_FALSE) return 0

    val fragmentShader = h(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
    // If the fragment stage fails, the already compiled vertex shader is deleted here, because the
    // early return skips the cleanup at the end.
    if (fragmentShader == GLES20.GL_FALSE) {
        GLES20.glDeleteShader(vertexShader)
        return 0
    }

    var result = 0
    val programId = GLES20.glCreateProgram()
    // glCreateProgram returns 0 when it cannot create a program. In that case result stays 0, but
    // both shaders are still deleted below.
    if (programId != 0) {
        val shaders = intArrayOf(vertexShader, fragmentShader)
        for (shaderId in shaders) {
            GLES20.glAttachShader(programId, shaderId)
        }
        GLES20.glLinkProgram(programId)
        val status = IntArray(1)
        GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, status, 0)
        // On a failed link the program is deleted so no GL object is left behind, and result stays
        // 0.
        if (status[0] != GLES20.GL_TRUE) {
            GLES20.glGetProgramInfoLog(programId)
            GLES20.glDeleteProgram(programId)
        } else {
            result = programId
        }
    }
    // The shaders are no longer needed once the program is linked (or failed)
    GLES20.glDeleteShader(fragmentShader)
    GLES20.glDeleteShader(vertexShader)
    return result
}

/**
 * Memory-maps the whole content behind uri read-only. Returns null when the resolver gives no
 * descriptor or when an IOException occurs, such as a missing file or a failed mapping. Other
 * exceptions, such as SecurityException, are not caught. The descriptor and stream are both closed
 * by use before returning; the NIO mapping stays valid after its channel closes.
 */
fun C(context: Context, uri: Uri): MappedByteBuffer? {
    return try {
        context.contentResolver.openFileDescriptor(uri, "r", null)?.use { parcelFileDescriptor ->
            FileInputStream(parcelFileDescriptor.fileDescriptor).use { stream ->
                stream.channel.map(FileChannel.MapMode.READ_ONLY, 0L, stream.channel.size())
            }
        }
    } catch (e: IOException) {
        null
    }
}

/**
 * Shrinks a packed pair of corner radii by inset and clamps each half at zero. The first and
 * second packed floats are handled separately, so radii (8, 4) with inset 5 give (3, 0). A
 * negative inset grows both radii.
 */
fun D(inset: Float, cornerRadius: Long): Long {
    return packFloats(
        max(0f, unpackFloat1(cornerRadius) - inset),
        max(0f, unpackFloat2(cornerRadius) - inset)
    )
}

/**
 * Applies the current theme colors to known custom widgets among the direct children of viewGroup,
 * recursing into other ViewGroups. The text color matches what s() returns. The accent color is
 * the stored accent_color preference when y() or v() matches, even under the system theme;
 * otherwise it is r().
 */
fun E(context: Context, viewGroup: ViewGroup) {

    // Colors
    val textColor = if (ContextThemes.config(context).isUsingSystemTheme()) context.s() else ContextThemes.config(
        context
    ).textColor()
    val backgroundColor = ContextThemes.config(context).backgroundColor()
    val accentColor = if (context.y() || context.v()) {
        val config = ContextThemes.config(context)
        config.prefs.getInt("accent_color", config.context.getColor(R.color.default_accent_color))
    }
    else context.r()

    // The children are copied into a list first, so the walk uses the child count at entry.
    val allViews = (0 until viewGroup.childCount).map { viewGroup.getChildAt(it) }
    allViews.forEach {
        // Branch order matters: the custom types are tested before ViewGroup. A MyTextInputLayout
        // is a ViewGroup through TextInputLayout, so it is styled here but its own children are
        // not visited by the recursion.
        when (it) {
            is MyTextView -> {
                val view = it
                view.setTextColor(textColor)
                view.setLinkTextColor(accentColor)
            }

            is MyCompatRadioButton -> {
            }

            is MyAppCompatCheckbox -> {
                val view = it
                view.setTextColor(textColor)
                // Two-state tint. A negative attribute means the state is off, so unchecked gets
                // u1_2.c(0.6f, textColor) and checked gets the accent color. ColorStateList uses
                // the first entry whose states match.
                val states = arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
                )
                val colors = intArrayOf(
                    u1_2.c(0.6f, textColor),
                    accentColor
                )
                val newTintList = ColorStateList(states, colors)
                view.supportButtonTintList = newTintList
            }

            is MyEditText -> {
                val view = it
                // mutate makes the color filter apply only to this view's drawable and not to
                // others sharing its constant state. A null background is skipped.
                view.background?.mutate()?.mutate()?.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN)

                view.setTextColor(textColor)
                view.setHintTextColor(u1_2.c(0.5f, textColor))
                view.setLinkTextColor(accentColor)
            }

            is MyFloatingActionButton -> {
            }

            is MyButton -> {
                val view = it
                view.setTextColor(textColor)
            }

            is MyTextInputLayout -> {
                val view = it
                // Every step sits in one try. A null editText (the !! calls) or a field not found
                // by name silently stops the rest of this widget's styling, and the walk continues
                // with the next child.
                try {
                    view.editText!!.setTextColor(textColor)
                    view.editText!!.setBackgroundTintList(ColorStateList.valueOf(accentColor))
                    // A blank input gets u1_2.c(0.75f, textColor) as hint color, and non-blank
                    // text gets the plain text color. This is checked once per call, so it does
                    // not follow later typing.
                    val hintTextColor = if (view.editText!!.text.toString().trim().length == 0) u1_2.c(0.75f, textColor) else textColor

                    // Both fields are found by name on TextInputLayout through reflection and made
                    // accessible. Each is set to a single-entry ColorStateList holding one color.
                    val hintField = TextInputLayout::class.java.getDeclaredField("Q0")
                    hintField.isAccessible = true
                    hintField[view] = ColorStateList(arrayOf(intArrayOf(0)), intArrayOf(hintTextColor))

                    val focusedField = TextInputLayout::class.java.getDeclaredField("R0")
                    focusedField.isAccessible = true
                    focusedField[view] = ColorStateList(arrayOf(intArrayOf(0)), intArrayOf(accentColor))

                    val unfocusColor = u1_2.c(0.5f, textColor)
                    val colors =
                        intArrayOf(unfocusColor, accentColor)

                    // Stroke tint: state_active maps to the dimmed color and state_focused to the
                    // accent. Because the first matching entry wins, a view that is both active
                    // and focused gets the dimmed color.
                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_active),
                        intArrayOf(android.R.attr.state_focused)
                    )
                    val newTintList = ColorStateList(states, colors)

                    view.setEndIconTintList(ColorStateList(arrayOf(intArrayOf(0)), intArrayOf(hintTextColor)))
                    view.setBoxStrokeColorStateList(newTintList)
                    // This second write to the first reflected field replaces the value set at the
                    // start of the block, so the dimmed unfocused color is what remains.
                    hintField[view] = ColorStateList(arrayOf(intArrayOf(0)), intArrayOf(unfocusColor))
                    view.setHelperTextColor(ColorStateList.valueOf(textColor))
                } catch (ignored: Exception) {
                }
            }

            is ViewGroup -> E(context, it)
            else -> {}
        }
    }
}

/**
 * Composable for a 40 dp circular clickable box that shows content with contentColor provided as
 * the ambient content color. A click runs onClick, and a long click runs a remembered lambda built
 * from the haptic feedback service. When recomposition can be skipped, the previous output is kept
 * and the restart block replays the call with the same arguments.
 */
fun a(
    onClick: () -> Unit,
    modifier: Modifier?,
    interactionSource: InteractionState?,
    contentColor: Long,
    content: ComposableContent,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(593784571)
    val currentModifier: Modifier?
    val currentSource: InteractionState?
    if (((changed or (if (composer.changedInstance(onClick)) 4 else 2) or 0xb0 or (if (composer.changedLong(contentColor)) 2048 else 1024)) and 0x2493) == 9362 && composer.isSkipping()) {
        composer.skipToGroupEnd()
        currentModifier = modifier
        currentSource = interactionSource
    } else {
        composer.startDefaults()
        // If bit 0 of changed is set and the defaults are still valid, the given modifier and
        // source are reused. Otherwise EmptyModifier.instance and a remembered interaction source
        // take their place.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            currentModifier = modifier
            currentSource = interactionSource
        } else {
            currentModifier = EmptyModifier.instance
            currentSource = InteractionSources.rememberSource(composer)
        }
        composer.endDefaults()
        val feedback = composer.consume(UiLocals.hapticFeedback) as FeedbackPerformer
        val enforcement = InteractiveDefaults.enforcement
        // Modifier order: minimum touch target, then 40 dp size, then a clip to a shape with 50%
        // corners (a circle on a square), then click handling. Because the clip comes before the
        // click handling, the ripple drawn by combinedClickable is cut to the circle.
        val interactiveModifier = currentModifier!!.minimumInteractiveComponentSize()
        val size = 40f
        val sizedModifier = interactiveModifier.size(size.dp)
        val defaultShape = ShapeDefaults.standard
        val corner = PercentCorner(50)
        val clippedModifier = ClipModifiers.clip(sizedModifier, RoundedShape(corner, corner, corner, corner))
        val ripple = Ripples.rememberRipple(false, size / 2, 0L, composer, 54, 4)
        val role = SemanticRole(0)
        composer.startReplaceGroup(-633413236)
        val feedbackChanged = composer.changedInstance(feedback)
        var longClick = composer.rememberedValue()
        // The long-click lambda is rebuilt only when the feedback instance changes or nothing is
        // remembered yet (Sentinels.empty). Otherwise the cached instance is passed, so
        // combinedClickable does not get a new lambda on every pass.
        if (feedbackChanged || longClick === Sentinels.empty) {
            longClick = IndexedLambda(9, feedback)
            composer.updateRememberedValue(longClick)
        }
        val onLongClick = longClick as () -> Unit
        composer.endGroup(false)
        val clickableModifier = clippedModifier.combinedClickable(
            currentSource, ripple, role = role, onLongClick = onLongClick, onClick = onClick
        )
        // The single child slot is laid out by a measure policy with Alignments.center, so content
        // is centered in the circle.
        val measurePolicy = BoxPolicies.measurePolicy(Alignments.center, false)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(composer, clickableModifier)
        val factory = NodeOps.factory
        composer.startReusableNode()
        // On first composition a new layout node is created through NodeOps.factory. On later
        // passes the existing node is reused and only the properties below are updated.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Composables.updateNode(composer, NodeOps.setMeasurePolicy, measurePolicy)
        Composables.updateNode(composer, NodeOps.setLocalMap, localMap)
        val setKeyHash = NodeOps.setKeyHash
        // The key hash is written only when inserting or when it differs from the remembered
        // value, which avoids a redundant node update.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            Util.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Composables.updateNode(composer, NodeOps.setModifier, materialized)
        // content runs with ContentColor.local set to contentColor, with the Long bits read back
        // as a color value.
        Composables.provideLocal(ContentColor.local provides ColorValue(contentColor.toULong()), content, composer, 56)
        composer.endGroup(true)
    }
    val scope = composer.endRestartGroup()
    // When a restart scope exists, its block lets the runtime recompose this call alone with the
    // captured arguments.
    if (scope != null) {
        scope.block = ActionButtonUpdate(onClick, currentModifier, currentSource, contentColor, content, changed)
    }
}

/**
 * Composable for an action-bar menu that splits entries into inline actions and an overflow
 * dropdown. The dropdown is shown by expanded and driven through onMenuToggle. Icon entries become
 * tooltip-wrapped icons; entries without an icon become text buttons. An empty list emits nothing.
 */
fun b(
    items: ImmutableItems<MenuEntry>,
    maxItems: Int,
    expanded: Boolean,
    textColor: ColorValue?,
    onMenuToggle: (Boolean) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1974737652)
    // Each parameter has a three-bit slot in changed: items at bits 1-3, maxItems 4-6, expanded
    // 7-9, textColor 10-12 and onMenuToggle 13-15. When the caller left a slot empty, the composer
    // compares the value itself and records 4 (changed) or 2 (same), shifted into that slot.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(items)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInt(maxItems)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedBool(expanded)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(textColor)) 2048 else 1024)
    }
    val allDirty = if ((changed and 0x6000) == 0) dirty or (if (composer.changedInstance(onMenuToggle)) 16384 else 8192) else dirty
    // Masking with 0x2493 and getting 9362 means bit 0 is clear and every slot has its "same" bit
    // set. Only then, and only if the composer allows it, is the whole body skipped.
    if ((allDirty and 0x2493) == 9362 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // An empty list closes the restart group early and installs its own restart block (last
        // argument 0) before returning, without opening any inner group. The call still recomposes
        // when its inputs change.
        if ((items as BaseCollection<*>).isEmpty()) {
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = MenuRestart(items, maxItems, expanded, textColor, onMenuToggle, changed, 0)
                return
            }
            return
        }
        composer.startReplaceGroup(1427411340)
        // The split is recomputed only when the items slot reads 4 or the maxItems slot reads 32,
        // meaning either was reported changed, or on first composition.
        val inputsChanged = ((allDirty and 0xe) == 4) or ((allDirty and 0x70) == 32)
        var split = composer.rememberedValue()
        val empty = Sentinels.empty
        if (inputsChanged || split === empty) {
            // Count entries per placement, then split them into visible actions and overflow entries
            var alwaysCount = 0
            var ifRoomCount = 0
            var neverCount = 0
            for (entry in items) {
                when (entry.placement.ordinal) {
                    0 -> alwaysCount++
                    1 -> ifRoomCount++
                    2 -> neverCount++
                    3 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // One slot is reserved for the overflow button unless all always and if-room entries
            // fit in maxItems and there are no never entries. Example: maxItems 3 with 1 always
            // and 3 if-room entries gives 4 > 3, so visibleCount is 2 and remainingCapacity starts
            // at 1.
            val visibleCount = maxItems - (if (ifRoomCount + alwaysCount <= maxItems && neverCount <= 0) 0 else 1)
            val primaryItems = ArrayList<MenuEntry>()
            val secondaryItems = ArrayList<MenuEntry>()
            // Ordinal 0 entries are always shown and use up capacity first. Ordinal 1 entries fill
            // the remaining slots in list order and the rest overflow. Ordinal 2 entries always
            // overflow, and ordinal 3 entries are dropped. In the example, the always entry and
            // the first if-room entry show and the other two overflow. If always entries exceed
            // visibleCount, capacity goes negative and every if-room entry overflows.
            var remainingCapacity = visibleCount - alwaysCount
            for (entry in items) {
                when (entry.placement.ordinal) {
                    0 -> primaryItems.add(entry)
                    1 -> if (remainingCapacity > 0) {
                        primaryItems.add(entry)
                        remainingCapacity--
                    } else {
                        secondaryItems.add(entry)
                    }
                    2 -> secondaryItems.add(entry)
                    3 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // The remembered pair holds both lists, so later passes reuse them without counting
            // again.
            split = Tuple(primaryItems, secondaryItems)
            composer.updateRememberedValue(split)
        }
        val pair = split as Tuple<*, *>
        composer.endGroup(false)
        val primaryItems = pair.first as List<MenuEntry>
        val secondaryItems = pair.second as Collection<MenuEntry>
        composer.startReplaceGroup(1427415679)
        for (entry in primaryItems) {
            // A movable group keyed by entry.hashCode lets each entry keep its composition state
            // when the list order changes.
            composer.startMovableGroup(1427416851, entry.hashCode())
            val title = Strings.text(entry.title, composer)
            if (entry.icon != null) {
                composer.startReplaceGroup(1300351785)
                composer.startReplaceGroup(1427420374)
                // Tint priority: the textColor argument first, then entry.tint, then the ambient
                // ContentColor.local.
                val tint: Long = if (textColor != null) {
                    textColor.value.toLong()
                } else {
                    val entryTint = entry.tint
                    if (entryTint != null) entryTint.value.toLong() else (composer.consume(ContentColor.local) as ColorValue).value.toLong()
                }
                composer.endGroup(false)
                composer.startReplaceableGroup(1047866909)
                // The tooltip offset is 18 dp rounded to whole pixels at the current density. The
                // positioner is recreated only when that pixel value changes, for example after a
                // density change.
                val spacing = (composer.consume(UiLocals.density) as ScreenDensity).run { 18.dp.roundToPx() }
                composer.startReplaceableGroup(-2013870024)
                val spacingChanged = composer.changedInt(spacing)
                var positioner = composer.rememberedValue()
                if (spacingChanged || positioner === empty) {
                    positioner = TooltipPositioner(spacing)
                    composer.updateRememberedValue(positioner)
                }
                val tooltipPositioner = positioner as TooltipPositioner
                composer.endGroup(false)
                composer.endGroup(false)
                // The resolved title goes both into the tooltip content through IndexedContent and
                // into IconContent together with the entry and tint.
                Tooltips.box(
                    tooltipPositioner, ComposableLambdas.create(645028495, IndexedContent(1, title), composer),
                    Tooltips.rememberState(composer), null, false, false,
                    ComposableLambdas.create(-2019867787, IconContent(entry, tint, title), composer), composer, 1572912
                )
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(1301562800)
                // Entries without an icon show their title as a text button wired to entry.action.
                TextButtons.show(null, title, null, null, entry.action, composer, 0, 13)
                composer.endGroup(false)
            }
            composer.endGroup(false)
        }
        composer.endGroup(false)

        // Overflow menu button (if needed)
        if (!secondaryItems.isEmpty()) {
            val tooltipState = Tooltips.rememberState(composer)
            composer.startReplaceableGroup(1047866909)
            val spacing = (composer.consume(UiLocals.density) as ScreenDensity).run { 18.dp.roundToPx() }
            composer.startReplaceableGroup(-2013870024)
            val spacingChanged = composer.changedInt(spacing)
            var positioner = composer.rememberedValue()
            if (spacingChanged || positioner === empty) {
                positioner = TooltipPositioner(spacing)
                composer.updateRememberedValue(positioner)
            }
            val tooltipPositioner = positioner as TooltipPositioner
            composer.endGroup(false)
            composer.endGroup(false)
            Tooltips.box(
                tooltipPositioner, MenuLambdas.emptyLambda, tooltipState, null, false, false,
                ComposableLambdas.create(1401444903, OverflowIcon(onMenuToggle, 1, textColor), composer), composer,
                1572912
            )
            // The dropdown is styled by MenuTheme.styled over a rectangular background in
            // MenuTheme.backgroundColor.
            val menuModifier = MenuTheme.styled(
                composer,
                EmptyModifier.instance.background(MenuTheme.backgroundColor(composer), Shapes.rectangle)
            )
            composer.startReplaceGroup(1427498797)
            // The dismiss lambda is rebuilt only when the onMenuToggle slot (bits 13-15) reads
            // 16384, meaning the callback changed, or on first composition.
            val toggleChanged = (0xe000 and allDirty) == 16384
            var dismiss = composer.rememberedValue()
            if (toggleChanged || dismiss === empty) {
                dismiss = ToggleLambda(0, onMenuToggle)
                composer.updateRememberedValue(dismiss)
            }
            val onDismiss = dismiss as () -> Unit
            composer.endGroup(false)
            // The last argument moves the expanded slot (bits 7-9) down to bits 1-3, the slot of
            // the dropdown's first parameter, so the dropdown learns whether expanded changed. The
            // remaining bits are fixed.
            Menus.dropdown(
                expanded, onDismiss, menuModifier, 0L, null, null,
                ComposableLambdas.create(724661711, OverflowItems(secondaryItems, 1, onMenuToggle), composer), composer,
                ((allDirty shr 6) and 0xe) or 0x180000
            )
        }
    }
    // The restart block for the normal path is marked with 1 in its last argument and replays the
    // call with the same arguments.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = MenuRestart(items, maxItems, expanded, textColor, onMenuToggle, changed, 1)
    }
}

/**
 * Returns the span from the start of the text range under startBounds to the end of the range
 * under endBounds, packed by Spans.pack. If t gives a collapsed range for either rectangle, the
 * result is TextSpan.zero. The high 32 bits of a range are read as its start and the low 32 bits
 * as its end, so ranges (3, 7) and (10, 15) give (3, 15).
 */
fun c(state: SelectionState, startBounds: Bounds, endBounds: Bounds, granularity: Int): Long {
    val startRange = t(state, startBounds, granularity)
    if (TextSpan.isCollapsed(startRange)) {
        return TextSpan.zero
    }
    val endRange = t(state, endBounds, granularity)
    if (TextSpan.isCollapsed(endRange)) {
        return TextSpan.zero
    }
    val start = (startRange shr 32).toInt()
    val rangeStart = min(start, start)
    val end = (endRange and 0xffffffffL).toInt()
    return Spans.pack(rangeStart, max(end, end))
}

/**
 * Tells whether offset sits on a bidi direction boundary. Inside a line, it compares the run
 * direction at offset with the one just before. At the line's start or end (end taken with
 * visibleEnd false), it compares the run direction with the paragraph direction instead, which
 * keeps offset - 1 from reaching into another line.
 */
fun d(layout: TextLayout, offset: Int): Boolean {
    val line = layout.getLineForOffset(offset)
    return if (offset != layout.getLineStart(line) && offset != layout.getLineEnd(line, false)) {
        layout.getBidiRunDirection(offset) != layout.getBidiRunDirection(offset - 1)
    } else {
        layout.getParagraphDirection(offset) != layout.getBidiRunDirection(offset)
    }
}

/**
 * Checks a half-open window [fromIndex, toIndex) over size elements. e(0, 0, 0) and e(2, 4, 4)
 * pass. e(-1, 2, 5) and e(0, 6, 5) throw IndexOutOfBoundsException, and e(3, 2, 5) throws
 * IllegalArgumentException. Bounds are tested before order, so e(5, 2, 1) throws
 * IndexOutOfBoundsException.
 */
fun e(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

/**
 * Checks a permission for this process. Returns 0 when it is granted, -1 when the permission is
 * denied or no package can be found for the uid, and -2 when the permission is held but its app op
 * is not allowed.
 */
fun f(context: Context, permission: String): Int {
    val myPid = android.os.Process.myPid()
    val myUid = android.os.Process.myUid()
    var packageName: String? = context.packageName
    // checkPermission returns -1 (PERMISSION_DENIED) for a missing permission; any other result
    // goes on to the app-op check.
    if (context.checkPermission(permission, myPid, myUid) != -1) {
        val op = AppOpsManager.permissionToOp(permission)
        // A permission with no app op is decided by checkPermission alone and returns 0.
        if (op != null) {
            // If the context has no package name, the first package registered for this uid is
            // used, and -1 is returned when there is none.
            if (packageName == null) {
                val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                if (packagesForUid == null || packagesForUid.size <= 0) {
                    return -1
                }
                packageName = packagesForUid[0]
            }
            val currentUid = android.os.Process.myUid()
            val currentPackageName = context.packageName
            val mode: Int
            // Both uids come from Process.myUid, so only the package-name comparison can send
            // control to the else branch.
            if (currentUid == myUid && Objects.equals(currentPackageName, packageName)) {
                // From API 29 the op is checked without being noted. First it is checked for the
                // Binder calling uid with packageName; if that gives 0, it is checked again for
                // this uid with the context's opPackageName. A missing AppOpsManager counts as 1,
                // which is not allowed.
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOps = context.getSystemService(AppOpsManager::class.java)
                    val callingUid = Binder.getCallingUid()
                    var result = if (appOps == null) {
                        1
                    } else {
                        appOps.checkOpNoThrow(op, callingUid, packageName)
                    }
                    if (result == 0) {
                        val opPackageName = context.opPackageName
                        result = if (appOps != null) appOps.checkOpNoThrow(op, myUid, opPackageName) else 1
                    }
                    mode = result
                } else {
                    // Before API 29, noteProxyOpNoThrow records the op against packageName. The !!
                    // throws if AppOpsManager is unavailable.
                    mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
                }
            } else {
                mode = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
            }
            // Any mode other than 0 (MODE_ALLOWED) becomes -2.
            if (mode != 0) {
                return -2
            }
        }
        return 0
    }
    return -1
}

/**
 * Closes without throwing for I/O problems: null does nothing and an IOException from close is
 * swallowed, but other exceptions still propagate.
 */
fun g(closeable: Closeable?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (ignored: IOException) {
        }
    }
}

/**
 * Compiles one shader stage of the given type and returns its id, or 0 when creation or
 * compilation fails. A failed shader is deleted here, so callers such as B only need to check for
 * 0.
 */
fun h(type: Int, source: String): Int {
    val shader = GLES20.glCreateShader(type)
    if (shader == 0) {
        return 0
    }
    GLES20.glShaderSource(shader, source)
    GLES20.glCompileShader(shader)
    val status = IntArray(1)
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
    if (status[0] == 0) {
        GLES20.glGetShaderInfoLog(shader)
        GLES20.glDeleteShader(shader)
        return 0
    }
    return shader
}

/**
 * Copies a raw resource into file through j and returns j's result. The resource stream is closed
 * by g in finally even when j throws. An unknown resourceId makes openRawResource throw, and that
 * exception propagates.
 */
fun i(file: File, resources: Resources, resourceId: Int): Boolean {
    var stream: InputStream? = null
    try {
        stream = resources.openRawResource(resourceId)
        return j(stream, file)
    } finally {
        g(stream)
    }
}

/**
 * Copies all of stream into file in 1024-byte chunks until read returns -1, replacing any existing
 * content because append is false. Returns false and logs on IOException. stream itself is not
 * closed here; the caller does that, as i does.
 */
fun j(stream: InputStream, file: File): Boolean {
    // Disk writes are allowed on this thread only during the copy. The previous policy is restored
    // in finally, whatever the outcome.
    val policy = StrictMode.allowThreadDiskWrites()
    var output: FileOutputStream? = null
    try {
        output = FileOutputStream(file, false)
        val buffer = ByteArray(1024)
        while (true) {
            val read = stream.read(buffer)
            if (read == -1) {
                break
            }
            output.write(buffer, 0, read)
        }
        return true
    } catch (e: IOException) {
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
        return false
    } finally {
        g(output)
        StrictMode.setThreadPolicy(policy)
    }
}

/**
 * Builds a Firebase component that adds VersionInfo(name, version) to the set of VersionInfo
 * values without declaring dependencies. The prebuilt info is handed to ConstantFactory.
 */
fun k(name: String, version: String): Registration<*> {
    val info = VersionInfo(name, version)
    val builder = Registration.intoSetBuilder(VersionInfo::class.java)
    builder.type = 1
    builder.factory = ConstantFactory(10, info)
    return builder.build()
}

/**
 * Builds the Glide registry: header parsers, decoders for each data-to-resource path, encoders,
 * model loaders, rewinders and transcoders, then lets appModule add its own. append puts an entry
 * after earlier ones for the same bucket and types, so registration order sets the order in which
 * entries are tried.
 */
fun l(
    glide: com.bumptech.glide.Glide,
    modules: List<*>,
    appModule: com.bumptech.glide.module.AppGlideModule?
): com.bumptech.glide.Registry {
    val bitmapPool = glide.bitmapPool
    val glideContext = glide.glideContext
    val applicationContext = glideContext.applicationContext
    val experiments = glideContext.experiments
    val registry = com.bumptech.glide.Registry()
    val headerParser = HeaderParser()
    // The registry adds to its parser list only while holding the list's lock.
    registry.register(headerParser)
    val sdkInt = Build.VERSION.SDK_INT
    // From API 27 an orientation-reading parser is registered after the default one.
    if (sdkInt >= 27) {
        val orientationParser = OrientationParser()
        registry.register(orientationParser)
    }
    val resources = applicationContext.resources
    val imageHeaderParsers = registry.imageHeaderParsers
    val arrayPool = glide.arrayPool
    val bufferDecoder = AnimatedBufferDecoder(applicationContext, imageHeaderParsers, bitmapPool, arrayPool)
    val parcelDecoder = VideoDecoder.parcel(bitmapPool)
    val downsizer = Downsizer(registry.imageHeaderParsers, resources.displayMetrics, bitmapPool, arrayPool)
    val bufferBitmapDecoder: Decoder<ByteBuffer, Bitmap>
    val streamBitmapDecoder: Decoder<InputStream, Bitmap>
    // On API 28+ with the experiment enabled, ByteBuffer and InputStream bitmaps decode through
    // the ImageDecoder-based decoders; otherwise they go through Downsizer. The chosen pair is
    // reused by the BitmapDrawableDecoder entries below, so the choice also applies to
    // BitmapDrawable.
    if (sdkInt >= 28 && experiments.imageDecoderForBitmapsEnabled()) {
        streamBitmapDecoder = InputStreamBitmapImageDecoderResourceDecoder()
        bufferBitmapDecoder = ByteBufferBitmapImageDecoderResourceDecoder()
    } else {
        bufferBitmapDecoder = ByteBufferBitmapDecoder(downsizer)
        streamBitmapDecoder = StreamBitmapDecoder(downsizer, arrayPool)
    }
    // On API 28+ the Animation bucket also decodes InputStream and ByteBuffer straight to
    // Drawable.
    if (sdkInt >= 28) {
        registry.append("Animation", InputStream::class.java, Drawable::class.java,
            AnimatedImageDecoder.streamDecoder(imageHeaderParsers, arrayPool))
        registry.append("Animation", ByteBuffer::class.java, Drawable::class.java,
            AnimatedImageDecoder.byteBufferDecoder(imageHeaderParsers, arrayPool))
    }
    val uriDrawableDecoder = UriDrawableDecoder(applicationContext)
    val bitmapWriter = BitmapWriter(arrayPool)
    val bytesTranscoder = BytesTranscoder()
    val frameBytesTranscoder = FrameBytesTranscoder()
    val contentResolver = applicationContext.contentResolver
    registry.append(ByteBuffer::class.java, ByteBufferEncoder())
    registry.append(InputStream::class.java, StreamEncoder(arrayPool))
    registry.append("Bitmap", ByteBuffer::class.java, Bitmap::class.java, bufferBitmapDecoder)
    registry.append("Bitmap", InputStream::class.java, Bitmap::class.java, streamBitmapDecoder)
    val fingerprint = Build.FINGERPRINT
    // When Build.FINGERPRINT is "robolectric", this ParcelFileDescriptor bitmap decoder is not
    // registered, and neither is the ParcelFileDescriptor rewinder further down.
    if ("robolectric" != fingerprint) {
        registry.append("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, ParcelFileDescriptorBitmapDecoder(downsizer))
    }
    registry.append("Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java,
        VideoDecoder.asset(bitmapPool))
    // A second ParcelFileDescriptor-to-Bitmap decoder, built from VideoDecoder, is appended after
    // the Downsizer-based one, so it comes later in the order.
    registry.append("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, parcelDecoder)
    // Local helper that returns the pass-through loader factory for any model type. It is used to
    // register identity loaders such as Bitmap to Bitmap.
    fun <T> unitFactory() = UnitModelLoader.Factory.getInstance<T>()
    registry.append(Bitmap::class.java, Bitmap::class.java, unitFactory())
    registry.append("Bitmap", Bitmap::class.java, Bitmap::class.java, UnitBitmapDecoder())
    registry.append(Bitmap::class.java, bitmapWriter)
    registry.append("BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java,
        BitmapDrawableDecoder(resources, bufferBitmapDecoder))
    registry.append("BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java,
        BitmapDrawableDecoder(resources, streamBitmapDecoder))
    registry.append("BitmapDrawable", ParcelFileDescriptor::class.java, BitmapDrawable::class.java,
        BitmapDrawableDecoder(resources, parcelDecoder))
    registry.append(BitmapDrawable::class.java, DrawableEncoder(bitmapPool, bitmapWriter))
    registry.append("Animation", InputStream::class.java, AnimatedDrawable::class.java,
        StreamDecoder(imageHeaderParsers, bufferDecoder, arrayPool))
    registry.append("Animation", ByteBuffer::class.java, AnimatedDrawable::class.java, bufferDecoder)
    registry.append(AnimatedDrawable::class.java, GifDrawableEncoder())
    registry.append(FrameSource::class.java, FrameSource::class.java, unitFactory())
    registry.append("Bitmap", FrameSource::class.java, Bitmap::class.java, FrameBitmapDecoder(bitmapPool))
    registry.append("legacy_append", Uri::class.java, Drawable::class.java, uriDrawableDecoder)
    registry.append("legacy_append", Uri::class.java, Bitmap::class.java, ResourceBitmapDecoder(uriDrawableDecoder, bitmapPool))
    registry.register(ByteBufferRewinder.Factory())
    registry.append(File::class.java, ByteBuffer::class.java, ByteBufferFileLoader.Factory())
    registry.append(File::class.java, InputStream::class.java, FileLoader.StreamFactory())
    registry.append("legacy_append", File::class.java, File::class.java, FileDecoder())
    registry.append(File::class.java, ParcelFileDescriptor::class.java, FileLoader.FileDescriptorFactory())
    registry.append(File::class.java, File::class.java, unitFactory())
    registry.register(InputStreamRewinder.Factory(arrayPool))
    if ("robolectric" != fingerprint) {
        registry.register(ParcelFileDescriptorRewinder.Factory())
    }
    val context = applicationContext
    val resourceStreamFactory = DirectResourceLoader.inputStreamFactory(context)
    val assetDescriptorFactory = DirectResourceLoader.assetFileDescriptorFactory(context)
    val drawableFactory = DirectResourceLoader.drawableFactory(context)
    // Resource ids are registered for both the primitive int class and boxed Integer, because a
    // model can reach the registry as either class.
    val intClass = java.lang.Integer.TYPE
    registry.append(intClass, InputStream::class.java, resourceStreamFactory)
    registry.append(Int::class.javaObjectType, InputStream::class.java, resourceStreamFactory)
    registry.append(intClass, AssetFileDescriptor::class.java, assetDescriptorFactory)
    registry.append(Int::class.javaObjectType, AssetFileDescriptor::class.java, assetDescriptorFactory)
    registry.append(intClass, Drawable::class.java, drawableFactory)
    registry.append(Int::class.javaObjectType, Drawable::class.java, drawableFactory)
    // Uri loaders are appended in this order: resource, data URL, asset, MediaStore thumbnails,
    // API 29 MediaStore, content resolver, URL. That listed order is the order in which matching
    // loaders are tried.
    registry.append(Uri::class.java, InputStream::class.java, ResourceUriLoader.newStreamFactory(context))
    registry.append(Uri::class.java, AssetFileDescriptor::class.java, ResourceUriLoader.newAssetFileDescriptorFactory(context))
    val resourceUriFactory = ResourceLoader.UriFactory(resources)
    val resourceDescriptorFactory = ResourceLoader.AssetFileDescriptorFactory(resources)
    val resourceStreamLoader = ResourceLoader.StreamFactory(resources)
    registry.append(Int::class.javaObjectType, Uri::class.java, resourceUriFactory)
    registry.append(intClass, Uri::class.java, resourceUriFactory)
    registry.append(Int::class.javaObjectType, AssetFileDescriptor::class.java, resourceDescriptorFactory)
    registry.append(intClass, AssetFileDescriptor::class.java, resourceDescriptorFactory)
    registry.append(Int::class.javaObjectType, InputStream::class.java, resourceStreamLoader)
    registry.append(intClass, InputStream::class.java, resourceStreamLoader)
    registry.append(String::class.java, InputStream::class.java, DataUrlLoader.StreamFactory<String>())
    registry.append(Uri::class.java, InputStream::class.java, DataUrlLoader.StreamFactory<Uri>())
    registry.append(String::class.java, InputStream::class.java, StringLoader.StreamFactory())
    registry.append(String::class.java, ParcelFileDescriptor::class.java, StringLoader.FileDescriptorFactory())
    registry.append(String::class.java, AssetFileDescriptor::class.java, StringLoader.AssetFileDescriptorFactory())
    registry.append(Uri::class.java, InputStream::class.java, AssetUriLoader.StreamFactory(context.assets))
    registry.append(Uri::class.java, AssetFileDescriptor::class.java, AssetUriLoader.FileDescriptorFactory(context.assets))
    registry.append(Uri::class.java, InputStream::class.java, MediaStoreImageThumbLoader.Factory(context))
    registry.append(Uri::class.java, InputStream::class.java, MediaStoreVideoThumbLoader.Factory(context))
    if (sdkInt >= 29) {
        registry.append(Uri::class.java, InputStream::class.java, QMediaStoreUriLoader.InputStreamFactory(context))
        registry.append(Uri::class.java, ParcelFileDescriptor::class.java,
            QMediaStoreUriLoader.FileDescriptorFactory(context))
    }
    registry.append(Uri::class.java, InputStream::class.java, UriLoader.StreamFactory(contentResolver))
    registry.append(Uri::class.java, ParcelFileDescriptor::class.java, UriLoader.FileDescriptorFactory(contentResolver))
    registry.append(Uri::class.java, AssetFileDescriptor::class.java, UriLoader.AssetFileDescriptorFactory(contentResolver))
    registry.append(Uri::class.java, InputStream::class.java, UrlUriLoader.StreamFactory())
    registry.append(URL::class.java, InputStream::class.java, UrlLoader.StreamFactory())
    registry.append(Uri::class.java, File::class.java, MediaStoreFileLoader.Factory(context))
    registry.append(RemoteUrl::class.java, InputStream::class.java, HttpGlideUrlLoader.Factory())
    val bytesClass = ByteArray::class.java
    registry.append(bytesClass, ByteBuffer::class.java, ByteArrayLoader.ByteBufferFactory())
    registry.append(bytesClass, InputStream::class.java, ByteArrayLoader.StreamFactory())
    registry.append(Uri::class.java, Uri::class.java, unitFactory())
    registry.append(Drawable::class.java, Drawable::class.java, unitFactory())
    registry.append("legacy_append", Drawable::class.java, Drawable::class.java, UnitDrawableDecoder())
    registry.register(Bitmap::class.java, BitmapDrawable::class.java, BitmapDrawableTranscoder(resources))
    registry.register(Bitmap::class.java, bytesClass, bytesTranscoder)
    registry.register(Drawable::class.java, bytesClass,
        DrawableBytesTranscoder(bitmapPool, bytesTranscoder, frameBytesTranscoder))
    registry.register(AnimatedDrawable::class.java, bytesClass, frameBytesTranscoder)
    val bufferFrameDecoder = VideoDecoder.byteBuffer(bitmapPool)
    registry.append("legacy_append", ByteBuffer::class.java, Bitmap::class.java, bufferFrameDecoder)
    registry.append("legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java,
        BitmapDrawableDecoder(resources, bufferFrameDecoder))
    // Any entry in modules makes this throw the error built by Util.moduleError, so only an empty
    // list gets past this point.
    val iterator = modules.iterator()
    if (iterator.hasNext()) {
        throw Util.moduleError(iterator)
    }
    // appModule's components are registered after every built-in entry. A null appModule leaves
    // the registry as built here.
    appModule?.registerComponents(context, glide, registry)
    return registry
}

/**
 * Creates a Handler on looper whose messages are asynchronous. API 28+ uses Handler.createAsync;
 * older versions call the hidden Handler(Looper, Callback, boolean) constructor by reflection with
 * async set to true.
 */
fun m(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= 28) {
        return Handler.createAsync(looper)
    }
    try {
        return Handler::class.java.getDeclaredConstructor(
            Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE
        ).newInstance(looper, null, true)
    } catch (e: InvocationTargetException) {
        val cause = e.cause
        if (cause is RuntimeException) {
            throw cause
        }
        if (cause is Error) {
            throw cause
        }
        throw RuntimeException(cause)
    } catch (e: ReflectiveOperationException) {
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
        return Handler(looper)
    }
}

/**
 * Works like k, except the VersionInfo is produced when the component is created, by
 * ContextVersionFactory from the Context through extractor. For that reason the component declares
 * Context as a required dependency.
 */
fun n(name: String, extractor: Extractor<Context>): Registration<*> {
    val builder = Registration.intoSetBuilder(VersionInfo::class.java)
    builder.type = 1
    builder.add(Dependency.required(Context::class.java))
    builder.factory = ContextVersionFactory(name, 7, extractor)
    return builder.build()
}

/**
 * Status bar color: the system-theme resource color when the system theme is on, otherwise the
 * same value r() returns.
 */
fun Context.o(): Int {
    if (ContextThemes.config(this).isUsingSystemTheme()) {
        return resources.getColor(R.color.you_status_bar_color, theme)
    }
    return r()
}

/**
 * Finds the line nearest to the vertical position and accepts it only if position lies in that
 * line's box, widened on every side by slop. Returns -1 otherwise. Example with slop 10, a last
 * line from y 100 to 140 and width 300: (150, 145) gives that line, while (150, 155) and (-12,
 * 120) give -1. A null tolerance means no slop.
 */
fun p(paragraphs: Paragraphs, position: Long, tolerance: HitTolerance?): Int {
    val slop = if (tolerance != null) tolerance.handwritingGestureLineMargin else 0.0f
    val line = paragraphs.getLineForVerticalPosition(unpackFloat2(position))
    if (!(unpackFloat2(position) < paragraphs.getLineTop(line) - slop) && !(unpackFloat2(position) > paragraphs.getLineBottom(line) + slop) &&
        !(unpackFloat1(position) < -slop) && !(unpackFloat1(position) > paragraphs.width + slop)
    ) {
        return line
    }
    return -1
}

/**
 * Background color: the system-theme resource color when the system theme is on, otherwise the
 * configured background color.
 */
fun Context.q(): Int {
    if (ContextThemes.config(this).isUsingSystemTheme()) {
        return resources.getColor(R.color.you_background_color, theme)
    }
    return ContextThemes.config(this).backgroundColor()
}

/**
 * Primary color: the system-theme resource color when the system theme is on. Otherwise it is the
 * configured primary color, unless y() or v() matches; then the stored accent_color preference
 * wins, with R.color.default_accent_color as fallback.
 */
fun Context.r(): Int {
    if (ContextThemes.config(this).isUsingSystemTheme()) {
        return resources.getColor(R.color.you_primary_color, theme)
    }
    if (!y() && !v()) {
        return ContextThemes.config(this).primaryColor()
    }
    val config = ContextThemes.config(this)
    return config.prefs.getInt("accent_color", config.context.getColor(R.color.default_accent_color))
}

/**
 * Text color: the system-theme resource color when the system theme is on, otherwise the
 * configured text color.
 */
fun Context.s(): Int {
    if (ContextThemes.config(this).isUsingSystemTheme()) {
        return resources.getColor(R.color.you_neutral_text_color, theme)
    }
    return ContextThemes.config(this).textColor()
}

/**
 * Finds the text range inside bounds with MultiParagraph.rangeInRect at the given granularity and
 * the default matcher. bounds is first shifted by the offset that coordinates.convert returns for
 * the origin. Without a layout or coordinates the result is TextSpan.zero, which c then tests with
 * isCollapsed.
 */
fun t(state: SelectionState, bounds: Bounds, granularity: Int): Long {
    val holder = state.layoutState()
    val paragraphs = if (holder != null) holder.result.paragraphs else null
    val coordinates = state.coordinates()
    val matcher = Granularities.defaultMatcher
    if (paragraphs != null && coordinates != null) {
        return paragraphs.rangeInRect(bounds.translate(coordinates.convert(0L)), granularity, matcher)
    }
    return TextSpan.zero
}

/**
 * Creates a new empty file in the cache directory named with the prefix plus an index from 0 to
 * 99. createNewFile returns false for a name that exists, and the pid and tid in the prefix
 * separate threads, so concurrent callers get distinct files. An IOException just moves on to the
 * next index. Returns null without a cache directory or when all 100 names fail.
 */
fun u(context: Context): File? {
    val cacheDir = context.cacheDir ?: return null
    val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
    for (index in 0 until 100) {
        val file = File(cacheDir, prefix + index)
        try {
            if (file.createNewFile()) {
                return file
            }
        } catch (ignored: IOException) {
        }
    }
    return null
}

/**
 * True only when the configured text, primary and background colors exactly equal the three values
 * compared here. r() and E use it, together with y(), to switch to the accent_color preference.
 */
fun Context.v(): Boolean {
    return ContextThemes.config(this).textColor() == -1 && ContextThemes.config(this).primaryColor() == -16777216 &&
        ContextThemes.config(this).backgroundColor() == -16777216
}

/**
 * Collects every Feature whose name equals name. Throws RuntimeException when none match;
 * otherwise returns true as soon as any match is supported by the platform or by the provider, and
 * false if none is.
 */
fun w(name: String): Boolean {
    val defaults = FeatureDefaults.instance
    val features: Collection<FeatureFlag> = Collections.unmodifiableSet(Feature.all)
    val matching = HashSet<FeatureFlag>()
    for (feature in features) {
        if ((feature as Feature).name == name) {
            matching.add(feature)
        }
    }
    if (matching.isEmpty()) {
        throw RuntimeException("Unknown feature " + name)
    }
    for (flag in matching) {
        val feature = flag as Feature
        if (feature.supportedByPlatform() || feature.supportedByProvider()) {
            return true
        }
    }
    return false
}

/**
 * True for the Java Character punctuation categories: dash (20), start (21), end (22), connector
 * (23), other (24), initial quote (29) and final quote (30). Symbols such as '+' or '$' fall
 * outside these categories and give false.
 */
fun x(codePoint: Int): Boolean {
    val type = Character.getType(codePoint)
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}

/**
 * True only when the configured text, primary and background colors exactly equal the three values
 * compared here. The result depends on nothing else.
 */
fun Context.y(): Boolean {
    val textColor = ContextThemes.config(this).textColor()
    val presets = ThemePresets.all
    return textColor == -13421773 && ContextThemes.config(this).primaryColor() == -1 &&
        ContextThemes.config(this).backgroundColor() == -1
}

/**
 * Character.isWhitespace returns false for the no-break space U+00A0, so it is accepted
 * explicitly. Other no-break spaces such as U+2007 and U+202F are still rejected.
 */
fun z(character: Int): Boolean {
    return Character.isWhitespace(character) || character == '\u00A0'.code
}
