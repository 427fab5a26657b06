/*
 * Loads typefaces and picks the closest font for a requested style in an abstract base, whose
 * subclasses supply the platform-specific creation and byte encode/decode steps. The companion
 * holds stateless static helpers. These bridge API levels for text views, outlines, intents and
 * drawables. They detect image type and orientation by handing one rewound stream or buffer to
 * each parser in list order. They also map small integer codes between numbering schemes, turn
 * JSON into plain collections and key/value pairs into a Bundle, and fill in call log names from
 * contacts. The contact helpers end by handing a number, list or label to a Callback, either at
 * once or after a picker dialog or task.
 */
package app.compat

import app.binding.ActivityHost
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.icu.text.DecimalFormatSymbols
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.support.v4.media.i
import android.support.v4.media.u
import android.telecom.Call
import android.telephony.PhoneNumberUtils
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Size
import android.util.SizeF
import android.view.ActionMode
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.ui.geometry.Offset
import androidx.core.text.PrecomputedTextCompat
import androidx.core.util.Preconditions
import com.bumptech.glide.util.ByteBufferUtil
import calls.CallLogCache
import app.dialer.actions.AppConfigs.Preferences as PrefsHolder
import app.dialer.actions.AppConfigs
import app.dialer.actions.DispatchCallback
import app.function.types.Callback
import app.call.CallTask
import calllog.CallHeader
import calllog.CallItem
import calllog.CallLogEntry
import models.ShortcutData
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.rendanex.myphotodialer.dialcolor.R
import entries.ContactEntry
import contactmodel.ContactSource
import helpers.ContactsHelper
import dialogs.ContactPickerDialog
import telecom.TelecomUtils
import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry as FontFamilyFiles
import androidx.core.provider.FontsContractCompat.FontInfo as AccountProvider
import graphics.geometry.FloatUtils
import com.bumptech.glide.load.ImageHeaderParser as ImageParser
import androidx.collection.ArrayMap as ValueMap
import org.joda.time.IllegalFieldValueException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlin.Pair as AdEntry
import phonemodel.PhoneNumberOption
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as ImageArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream as MarkStream
import androidx.compose.ui.text.input.TextFieldValue as InputSnapshot
import androidx.core.text.PrecomputedTextCompat.Params as TextPaddingInfo
import androidx.compose.foundation.lazy.LazyListState as DefaultState
import textwidget.ActionModeCallbackWrapper
import org.joda.time.DateTimeField as TimeField
import androidx.work.Constraints.ContentUriTrigger as UriEntry
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.Serializable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs

/**
 * Subclasses must implement the two typeface factories and the byte decode/encode pair; every
 * other member has a default body.
 */
abstract class ContactHelpers {

    constructor() {
        ConcurrentHashMap<String, Typeface>()
    }

    constructor(variant: Int)

    /**
     * Subclasses build a Typeface from a font family resource entry; the result may be null, so
     * callers must handle that case.
     */
    abstract fun createFromFontFamilyFilesResourceEntry(
        context: Context?,
        family: FontFamilyFiles?,
        resources: Resources?,
        style: Int
    ): Typeface?

    abstract fun createFromFontInfo(context: Context?, fonts: Array<AccountProvider>?, style: Int): Typeface?

    open fun createFromTempFile(
        context: Context,
        resources: Resources,
        id: Int,
        path: String?,
        style: Int
    ): Typeface? {
        // If u yields no file, the method returns null before the try block, so the cleanup in
        // finally does not run.
        val file: File = u(context) ?: return null
        try {
            // A false result from i also ends in null, but the finally block below still deletes
            // the file.
            if (!i(file, resources, id)) {
                return null
            }
            // A RuntimeException thrown while the typeface is created becomes a null result
            // instead of propagating.
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            // Deletion is attempted on every path that gets past the null check: success, a false
            // result from i, or a caught exception.
            file.delete()
        }
    }

    /**
     * Declared to throw InvalidProtocolBufferException, so implementations may reject the given
     * byte range instead of returning a string.
     */
    @Throws(InvalidProtocolBufferException::class)
    abstract fun decodeBytes(bytes: ByteArray, index: Int, size: Int): String

    abstract fun encodeBytes(input: String, out: ByteArray, offset: Int, length: Int): Int

    /**
     * The base body always throws, so this method must only be reached through an override in a
     * subclass.
     */
    open fun createFromFontInfoWithFallback(context: Context?, fonts: List<AccountProvider?>?, style: Int): Typeface? {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    /**
     * Bit 0 of style asks for bold (target weight 700 instead of 400) and bit 1 asks for italic;
     * the lowest score wins. Example: style 3 wants 700 italic, so a 400 upright font scores
     * 300*2+1 = 601 and a 700 italic font scores 0. On a tie the earlier font is kept, because
     * only a strictly lower score replaces the current best. An empty array returns null.
     */
    open fun findBestFont(fonts: Array<AccountProvider>, style: Int): AccountProvider? {
        val targetWeight = if ((style and 1) == 0) 400 else 700
        val targetItalic = (style and 2) != 0
        var bestFont: AccountProvider? = null
        var bestScore = Int.MAX_VALUE
        // Weight distance counts double; an italic mismatch adds one.
        for (font in fonts) {
            val score: Int = abs(font.weight - targetWeight) * 2 + if (font.isItalic == targetItalic) 0 else 1
            if (bestFont == null || bestScore > score) {
                bestFont = font
                bestScore = score
            }
        }
        return bestFont
    }

    companion object {
        /**
         * Reports the whole text as the changed region, because a partialStartOffset of -1 tells
         * ExtractedText that the full text replaces the editor's copy. Selection min and max keep
         * start at or below end even when the selection runs backwards. FLAG_SINGLE_LINE is set
         * only when the text contains no newline.
         */
        @JvmStatic
        fun toExtractedText(inputSnapshot: InputSnapshot): ExtractedText {
            val extractedText = ExtractedText()
            extractedText.text = inputSnapshot.annotatedString.text
            extractedText.startOffset = 0
            extractedText.partialEndOffset = inputSnapshot.annotatedString.text.length
            extractedText.partialStartOffset = -1
            extractedText.selectionStart = inputSnapshot.selection.min
            extractedText.selectionEnd = inputSnapshot.selection.max
            extractedText.flags =
                if (!inputSnapshot.annotatedString.text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
            return extractedText
        }

        /**
         * Reverses wrapCallback: an ActionModeCallbackWrapper gives back its wrapped callback, and
         * any other argument, null included, is returned as is.
         */
        @JvmStatic
        fun unwrapCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            return if (callback is ActionModeCallbackWrapper) callback.wrappedCallback else callback
        }

        /**
         * Wraps only on API 27 and below, only non-null callbacks, and never a callback that is
         * already a wrapper, so a repeated call does not nest wrappers. On newer APIs the callback
         * passes through unchanged.
         */
        @JvmStatic
        fun wrapCallback(
            callback: ActionMode.Callback?,
            textView: TextView
        ): ActionMode.Callback? {
            return if (Build.VERSION.SDK_INT <= 27 && callback !is ActionModeCallbackWrapper && callback != null) {
                ActionModeCallbackWrapper(callback, textView)
            } else callback
        }

        /**
         * Rejects negative heights. On API 28 and above the platform sets the distance directly.
         * Below that, the top padding is worked out from the font metrics. Example: with an ascent
         * of -20 and a request of 30, the top padding becomes 30 + (-20) = 10. A request no larger
         * than the ascent's magnitude leaves the padding unchanged. Metrics top replaces ascent
         * when font padding is included.
         */
        @JvmStatic
        fun setFirstBaselineToTop(textView: TextView, firstBaselineToTopHeight: Int) {
            Preconditions.checkArgumentNonnegative(firstBaselineToTopHeight)
            if (Build.VERSION.SDK_INT >= 28) {
                textView.setFirstBaselineToTopHeight(
                    firstBaselineToTopHeight
                )
            } else {
                val paintFontMetrics: Paint.FontMetricsInt = textView.getPaint().fontMetricsInt
                val textAscent: Int =
                    if (textView.getIncludeFontPadding()) paintFontMetrics.top else paintFontMetrics.ascent
                if (firstBaselineToTopHeight > abs(textAscent)) {
                    textView.setPadding(
                        textView.getPaddingLeft(),
                        firstBaselineToTopHeight + textAscent,
                        textView.getPaddingRight(),
                        textView.getPaddingBottom()
                    )
                }
            }
        }

        /**
         * Bottom-side counterpart with no API branch. Descent is positive, so a request of 12 over
         * a descent of 5 sets the bottom padding to 7, and a request of 5 or less leaves the
         * padding unchanged. Metrics bottom replaces descent when font padding is included.
         */
        @JvmStatic
        fun setLastBaselineToBottom(textView: TextView, lastBaselineToBottomHeight: Int) {
            Preconditions.checkArgumentNonnegative(lastBaselineToBottomHeight)
            val paintFontMetrics: Paint.FontMetricsInt = textView.getPaint().fontMetricsInt
            val textDescent: Int =
                if (textView.getIncludeFontPadding()) paintFontMetrics.bottom else paintFontMetrics.descent
            if (lastBaselineToBottomHeight > abs(textDescent)) {
                textView.setPadding(
                    textView.getPaddingLeft(),
                    textView.getPaddingTop(),
                    textView.getPaddingRight(),
                    lastBaselineToBottomHeight - textDescent
                )
            }
        }

        /**
         * getFontMetricsInt(null) returns the font's recommended line spacing in pixels, and the
         * difference is added as extra spacing with a multiplier of 1. Example: a lineHeight of 24
         * over a natural 20 adds 4, and 18 adds -2, which tightens the lines. Equal values skip
         * the call, so the existing spacing is kept.
         */
        @JvmStatic
        fun setFontLineSpacing(textView: TextView, lineHeight: Int) {
            Preconditions.checkArgumentNonnegative(lineHeight)
            val fontMetrics: Int = textView.getPaint().getFontMetricsInt(null)
            if (lineHeight != fontMetrics) {
                textView.setLineSpacing((lineHeight - fontMetrics).toFloat(), 1.0f)
            }
        }

        /**
         * ColorStateListDrawable only exists from API 29, hence the version test before the type
         * test. A plain ColorDrawable becomes a single-color list. Any other drawable, or null,
         * gives null.
         */
        @JvmStatic
        fun drawableToColorStateList(drawable: Drawable?): ColorStateList? {
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return (drawable as ColorStateListDrawable).colorStateList
            } else if (drawable is ColorDrawable) {
                return ColorStateList.valueOf((drawable as ColorDrawable).color)
            }
            return null
        }

        /**
         * From API 28 the view's own textMetricsParams are copied. Older versions rebuild matching
         * params from a copy of the view's paint, so later changes to that paint do not reach
         * them. The view's break strategy, its hyphenation frequency and a text direction
         * heuristic chosen below are added.
         */
        @JvmStatic
        fun buildTextPaddingInfo(textView: AppCompatTextView): TextPaddingInfo {
            if (Build.VERSION.SDK_INT >= 28) {
                return TextPaddingInfo(textView.textMetricsParams)
            }
            val textPaint = TextPaint(textView.getPaint())
            var textDirection: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy: Int = textView.getBreakStrategy()
            val hyphenationFrequency: Int = textView.getHyphenationFrequency()
            // Password-transformed text is forced to left-to-right direction.
            val hasTransformation: Boolean = textView.getTransformationMethod() is PasswordTransformationMethod

            if (hasTransformation) {
                textDirection = TextDirectionHeuristics.LTR
            } else if (Build.VERSION.SDK_INT >= 28 && (textView.getInputType() and EditorInfo.TYPE_MASK_CLASS) == EditorInfo.TYPE_CLASS_PHONE) {
                // Phone number input takes its direction from the locale's first digit.
                val digitStrings: Array<String> =
                    DecimalFormatSymbols.getInstance(textView.textLocale).digitStrings
                val firstDigit = digitStrings[0].codePointAt(0)
                val directionality: Byte = Character.getDirectionality(firstDigit)
                textDirection = when (directionality) {
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> TextDirectionHeuristics.RTL
                    else -> TextDirectionHeuristics.LTR
                }
            } else {
                // Maps each listed text direction constant to its heuristic. Any unlisted value
                // falls back to first-strong, with the fallback side taken from the view's layout
                // direction.
                val effectiveToRtl: Boolean = textView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                val defaultIsRtl = effectiveToRtl
                textDirection = when (textView.getTextDirection()) {
                    TextView.TEXT_DIRECTION_FIRST_STRONG_RTL -> TextDirectionHeuristics.FIRSTSTRONG_RTL
                    TextView.TEXT_DIRECTION_RTL -> TextDirectionHeuristics.RTL
                    TextView.TEXT_DIRECTION_LTR -> TextDirectionHeuristics.LTR
                    TextView.TEXT_DIRECTION_FIRST_STRONG_LTR -> TextDirectionHeuristics.FIRSTSTRONG_LTR
                    TextView.TEXT_DIRECTION_LOCALE -> TextDirectionHeuristics.LOCALE
                    TextView.TEXT_DIRECTION_ANY_RTL -> TextDirectionHeuristics.ANYRTL_LTR
                    else -> if (defaultIsRtl) TextDirectionHeuristics.FIRSTSTRONG_RTL else TextDirectionHeuristics.FIRSTSTRONG_LTR
                }
            }
            // The builder starts from the copied paint, so the params carry the view's typeface
            // and text size as they stood at this call.
            return TextPaddingInfo.Builder(textPaint).setTextDirection(textDirection).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).build()
        }

        /**
         * Shifts inputs 0 to 4 up by one, so 3 returns 4. Input 5 maps to 6 only on API 30 and
         * above. Below that, and for any other input, the method throws IllegalArgumentException.
         */
        @JvmStatic
        fun toNetworkType(value: Int): Int {
            when (value) {
                0 -> return 1
                1 -> return 2
                2 -> return 3
                3 -> return 4
                4 -> return 5
                5 -> return if (Build.VERSION.SDK_INT >= 30) {
                    6
                } else {
                    throw IllegalArgumentException("Could not convert " + value + " to NetworkType")
                }
                else -> throw IllegalArgumentException("Could not convert $value to NetworkType")
            }
        }

        /**
         * Accepts only 0 and 1, returning 1 and 2; any other value throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun toOutOfQuotaPolicy(value: Int): Int {
            when (value) {
                0 -> return 1
                1 -> return 2
                else -> throw IllegalArgumentException("Could not convert $value to OutOfQuotaPolicy")
            }
        }

        /**
         * Accepts only 0 and 1, returning 1 and 2; any other value, negatives included, throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun toBackoffPolicy(value: Int): Int {
            when (value) {
                0 -> return 1
                1 -> return 2
                else -> throw IllegalArgumentException("Could not convert $value to BackoffPolicy")
            }
        }

        /**
         * Shifts 0 through 5 up to 1 through 6; any other value throws IllegalArgumentException.
         */
        @JvmStatic
        fun toWorkState(value: Int): Int {
            when (value) {
                0 -> return 1
                1 -> return 2
                2 -> return 3
                3 -> return 4
                4 -> return 5
                5 -> return 6
                else -> throw IllegalArgumentException("Could not convert $value to State")
            }
        }

        /**
         * Returns 0 through 5 unchanged. Any other value throws NoWhenBranchMatchedException
         * rather than IllegalArgumentException, so a caller catching only the latter will not
         * catch it.
         */
        @JvmStatic
        fun stateToInt(state: Int): Int {
            return when (state) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 3
                4 -> 4
                5 -> 5
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * A null stream returns UNKNOWN at once. A stream without mark support is wrapped in a
         * buffered stream backed by byteArrayPool, so it can be rewound. Parsers run in list order
         * and the first answer other than UNKNOWN wins, so list order sets precedence. An empty
         * list gives UNKNOWN.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageType(
            parsers: ArrayList<ImageParser>,
            `is`: InputStream?,
            byteArrayPool: ImageArrayPool
        ): ImageType {
            if (`is` == null) {
                return ImageType.UNKNOWN
            }
            val markInputStream: InputStream =
                if (`is`.markSupported()) `is` else MarkStream(`is`, byteArrayPool)
            // 5 MB read-ahead limit.
            markInputStream.mark(5242880)
            for (parser in parsers) {
                // Because the reset sits in finally, a parser that throws still leaves the stream
                // rewound before the exception leaves this method.
                val type: ImageType = try {
                    parser.getType(markInputStream)
                } finally {
                    // Rewind so the next parser reads from the start.
                    markInputStream.reset()
                }
                if (type !== ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        /**
         * Buffer counterpart of getImageType. Every parser reads the same buffer, and the read
         * position returns to zero after each one, even when it throws. A null buffer or no match
         * gives UNKNOWN.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageTypeFromBuffer(parsers: ArrayList<ImageParser>, byteBuffer: ByteBuffer?): ImageType {
            if (byteBuffer == null) {
                return ImageType.UNKNOWN
            }
            val size: Int = parsers.size
            for (i in 0 until size) {
                val parser: ImageParser = parsers.get(i)
                val type: ImageType = try {
                    parser.getType(byteBuffer)
                } finally {
                    ByteBufferUtil.rewind(byteBuffer)
                    (byteBuffer as Buffer).position(0)
                }
                if (type !== ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        /**
         * Uses the same mark-and-reset loop as getImageType, with -1 as the no-answer value. Null
         * input returns -1 at once. The first parser returning anything other than -1 decides the
         * result. The pool is also passed to each parser.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getImageOrientation(
            parsers: ArrayList<ImageParser>,
            `is`: InputStream?,
            byteArrayPool: ImageArrayPool
        ): Int {
            if (`is` == null) {
                return -1
            }
            val markInputStream: InputStream =
                if (`is`.markSupported()) `is` else MarkStream(`is`, byteArrayPool)
            // 5 MB read-ahead limit.
            markInputStream.mark(5242880)
            // Assigned inside the try block; if getOrientation throws, the exception leaves the
            // method, so rotation is always set before it is read.
            var rotation: Int
            val size: Int = parsers.size
            for (i in 0 until size) {
                val parser: ImageParser = parsers.get(i)
                try {
                    rotation = parser.getOrientation(markInputStream, byteArrayPool)
                } finally {
                    // Rewind so the next parser reads from the start.
                    markInputStream.reset()
                }
                if (rotation != -1) {
                    return rotation
                }
            }
            return -1
        }

        /**
         * API 34 and above use the typed lookup. Older versions fetch the extra untyped and keep
         * it only if it is an instance of clazz. isInstance is false for null, so both a missing
         * extra and a wrong type give null.
         */
        @JvmStatic
        fun getParcelableExtra(intent: Intent, key: String?, clazz: Class<*>): Any? {
            if (Build.VERSION.SDK_INT >= 34) {
                return intent.getParcelableExtra(key, clazz)
            }
            val parcelableExtra: Parcelable? = intent.getParcelableExtra(key)
            return if (clazz.isInstance(parcelableExtra)) parcelableExtra else null
        }

        /**
         * API 30 and above accept any path. API 29 tries the convex-only call. Below 29 the path
         * is checked with isConvex first, so a concave path leaves the outline untouched.
         */
        @JvmStatic
        fun setConvexPath(outline: Outline, path: Path) {
            if (Build.VERSION.SDK_INT >= 30) {
                outline.setPath(path)
            } else if (Build.VERSION.SDK_INT >= 29) {
                try {
                    outline.setConvexPath(path)
                } catch (e: IllegalArgumentException) {
                    // Rejected path; the outline stays unchanged.
                }
            } else if (path.isConvex) {
                outline.setConvexPath(path)
            }
        }

        /**
         * Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE. Here val1 and the sum differ in
         * sign while val1 and val2 agree, so the method throws. Operands of opposite sign cannot
         * overflow, and the second test excludes them.
         */
        @JvmStatic
        fun safeAdd(val1: Long, val2: Long): Long {
            val sum = val1 + val2
            // Overflow when both operands share a sign that the sum does not.
            if ((val1 xor sum) < 0L && (val1 xor val2) >= 0L) {
                throw ArithmeticException("The calculation caused an overflow: $val1 + $val2")
            }
            return sum
        }

        /**
         * Both limits are inclusive: Int.MIN_VALUE and Int.MAX_VALUE pass, while 2147483648 throws
         * ArithmeticException.
         */
        @JvmStatic
        fun toIntExact(x: Long): Int {
            if (x < Int.MIN_VALUE || x > Int.MAX_VALUE) {
                throw ArithmeticException("Value cannot fit in an int: $x")
            }
            return x.toInt()
        }

        /**
         * Both bounds are inclusive. An out-of-range value throws IllegalFieldValueException
         * carrying the field's type, the value and both bounds.
         */
        @JvmStatic
        fun verifyValueBounds(field: TimeField, value: Int, lowerBound: Int, upperBound: Int) {
            if (value < lowerBound || value > upperBound) {
                throw IllegalFieldValueException(field.type, value, lowerBound, upperBound)
            }
        }

        /**
         * Hit-tests the visible items by truncating the y coordinate to an int and matching it
         * against each item's span, from offset to offset plus size. Both ends are inclusive, so
         * with items at 0 and 100, each of size 100, y = 100 matches the first item. The key is
         * returned only if it is a Long; no hit, or a key of another type, gives null.
         */
        @JvmStatic
        fun findLongValue(spannable: DefaultState, index: Offset): Long? {
            val i = index.y.toInt()
            val firstSpan =
                spannable.layoutInfo.visibleItemsInfo.firstOrNull { range: LazyListItemInfo ->
                    (i >= range.offset) && (i <= range.offset + range.size)
                }
            return firstSpan?.key as? Long
        }

        /**
         * Keeps element order and recurses: a nested JSONArray becomes a list, and a JSONObject
         * goes through jsonObjectToMap. Other values are stored as the array returns them.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun jsonArrayToList(array: JSONArray): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            for (i in 0 until array.length()) {
                var value = array[i]
                if (value is JSONArray) {
                    value = jsonArrayToList(value)
                } else if (value is JSONObject) {
                    value = jsonObjectToMap(value)
                }
                list.add(value)
            }
            return list
        }

        /**
         * Object counterpart of jsonArrayToList, which also turns JSONObject.NULL into a real
         * null. Entries follow the order of keys(). A JSONObject holds each key once, so put never
         * overwrites an earlier entry.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun jsonObjectToMap(obj: JSONObject): ValueMap<String, Any?> {
            val map = ValueMap<String, Any?>(0)
            val keys = obj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                var value: Any? = obj[key]
                if (value is JSONArray) {
                    value = jsonArrayToList(value)
                } else if (value is JSONObject) {
                    value = jsonObjectToMap(value)
                } else if (value == JSONObject.NULL) {
                    value = null
                }

                map.put(key, value)
            }
            return map
        }

        /**
         * Expects an int count followed, for each entry, by a UTF string parsed as a Uri and then
         * a boolean flag. Empty input returns an empty set without opening a stream. On
         * IOException the stack trace is printed and the entries read before the failure are
         * returned. LinkedHashSet keeps them in read order.
         */
        @JvmStatic
        fun deserializeUriSet(bytes: ByteArray): LinkedHashSet<UriEntry> {
            var size: Int
            var items: LinkedHashSet<UriEntry>
            items = LinkedHashSet<UriEntry>()
            if (bytes.isNotEmpty()) {
                try {
                    ByteArrayInputStream(bytes).use { bis ->
                        ObjectInputStream(bis).use { ois ->
                            size = ois.readInt()
                            for (i in 0 until size) {
                                val uri = Uri.parse(ois.readUTF())
                                val isGroupSelected = ois.readBoolean()
                                items.add(UriEntry(uri, isGroupSelected))
                            }
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return items
        }

        /**
         * Copies every field except the name and applies the same name to each grouped call
         * recursively. A null or empty grouped list becomes null in the copy.
         */
        @JvmStatic
        fun withDisplayName(entry: CallLogEntry, name: String): CallLogEntry {
            return CallLogEntry(
                entry.id, entry.number, name, entry.photoUri, entry.date, entry.duration, entry.type, entry.subId, entry.contactNumber, entry.numberLabel, entry.isPrivate,
                entry.groupedCalls?.map { withDisplayName(it, name) }?.takeIf { it.isNotEmpty() }?.let { ArrayList(it) }
            )
        }

        /**
         * Call headers, and entries whose name already differs from their number, pass through
         * unchanged, and the result keeps the order of items. An unnamed entry first takes its
         * name from contacts via ContactEntry.hasNumber. Failing that, it takes the name of a
         * phone contact whose first number, in normalized form, equals the entry's number. With no
         * match the entry stays as it is.
         */
        @JvmStatic
        fun mergeContactNames(
            items: List<CallItem>,
            phoneContacts: ArrayList<ContactEntry>,
            contacts: ArrayList<ContactEntry>
        ): ArrayList<CallItem> {
            if (items.isEmpty()) return ArrayList()

            // Filtered once up front, so phoneNumbers.first() below never runs on an empty list.
            val contactsWithNumbers = phoneContacts.filter { it.phoneNumbers.isNotEmpty() }

            return ArrayList(
                items.map { item ->
                    when (item) {
                        is CallHeader -> item
                        is CallLogEntry -> {
                            // An entry whose name equals its number counts as unnamed.
                            if (item.number != item.name) item
                            else {
                                val number = item.number
                                val name = contacts.firstOrNull { ContactEntry.hasNumber(it, number) }?.displayName()
                                    ?: contactsWithNumbers.firstOrNull { it.phoneNumbers.first().normalized == number }?.displayName()

                                if (name != null) withDisplayName(item, name) else item
                            }
                        }
                    }
                }
            )
        }

        /**
         * Each key must be a String, or the cast throws ClassCastException. The order of the
         * checks matters. A nested Bundle hits putBundle before the Parcelable test. A String hits
         * putCharSequence before the Serializable test. Unsupported types throw
         * IllegalArgumentException naming the key.
         */
        @JvmStatic
        fun toBundle(vararg entries: AdEntry<*, *>): Bundle {
            // The capacity hint equals the number of pairs.
            val bundle = Bundle(entries.size)
            for (entry in entries) {
                val key = entry.first as String
                val value = entry.second
                if (value == null) {
                    bundle.putString(key, null as String?) // null value, type doesn't matter
                } else if (value is Boolean) {
                    bundle.putBoolean(key, (value as Boolean?)!!)
                } else if (value is Byte) {
                    bundle.putByte(key, (value as Byte?)!!)
                } else if (value is Char) {
                    bundle.putChar(key, (value as Char?)!!)
                } else if (value is Double) {
                    bundle.putDouble(key, (value as Double?)!!)
                } else if (value is Float) {
                    bundle.putFloat(key, (value as Float?)!!)
                } else if (value is Int) {
                    bundle.putInt(key, (value as Int?)!!)
                } else if (value is Long) {
                    bundle.putLong(key, (value as Long?)!!)
                } else if (value is Short) {
                    bundle.putShort(key, (value as Short?)!!)
                } else if (value is Bundle) {
                    bundle.putBundle(key, value as Bundle?)
                } else if (value is CharSequence) {
                    bundle.putCharSequence(key, value as CharSequence?)
                } else if (value is Parcelable) {
                    bundle.putParcelable(key, value as Parcelable?)
                } else if (value is BooleanArray) {
                    bundle.putBooleanArray(key, value as BooleanArray?)
                } else if (value is ByteArray) {
                    bundle.putByteArray(key, value as ByteArray?)
                } else if (value is CharArray) {
                    bundle.putCharArray(key, value as CharArray?)
                } else if (value is DoubleArray) {
                    bundle.putDoubleArray(key, value as DoubleArray?)
                } else if (value is FloatArray) {
                    bundle.putFloatArray(key, value as FloatArray?)
                } else if (value is IntArray) {
                    bundle.putIntArray(key, value as IntArray?)
                } else if (value is LongArray) {
                    bundle.putLongArray(key, value as LongArray?)
                } else if (value is ShortArray) {
                    bundle.putShortArray(key, value as ShortArray?)
                } else if (value is Array<*>) {
                    // Chosen by the array's component type, not by its elements, so an Array<Any>
                    // holding strings fails every test and throws. String is tested before
                    // CharSequence, so String arrays use putStringArray.
                    val valueType = value.javaClass.getComponentType()
                    if (Parcelable::class.java.isAssignableFrom(valueType!!)) {
                        val parcelables: Array<Parcelable?> = value as Array<Parcelable?>
                        bundle.putParcelableArray(key, parcelables)
                    } else if (String::class.java.isAssignableFrom(valueType)) {
                        val strings: Array<String?> = value as Array<String?>
                        bundle.putStringArray(key, strings)
                    } else if (CharSequence::class.java.isAssignableFrom(valueType)) {
                        val cs: Array<CharSequence?> = value as Array<CharSequence?>
                        bundle.putCharSequenceArray(key, cs)
                    } else if (Serializable::class.java.isAssignableFrom(valueType)) {
                        bundle.putSerializable(key, value as Serializable)
                    } else {
                        throw IllegalArgumentException(
                            "Illegal value array type " + valueType.canonicalName + " for key \"" + key + "\""
                        )
                    }
                } else if (value is Serializable) {
                    bundle.putSerializable(key, value as Serializable)
                } else if (value is IBinder) {
                    bundle.putBinder(key, value as IBinder?)
                } else if (value is Size) {
                    bundle.putSize(key, value as Size?)
                } else if (value is SizeF) {
                    bundle.putSizeF(key, value as SizeF?)
                } else {
                    throw IllegalArgumentException(
                        "Illegal value type " + value.javaClass.canonicalName + " for key \"" + key + "\""
                    )
                }
            }
            return bundle
        }

        /**
         * Copies the sources returned by ContactsHelper into a new ArrayList.
         */
        @JvmStatic
        fun getContactSources(context: Context): ArrayList<ContactSource> {
            return ContactsHelper(context).getSources().toCollection(ArrayList())
        }

        /**
         * Reads the stored set of ignored source identifiers, which defaults to a set holding only
         * ".". Returns the names of the sources whose full identifier is not in that set, in
         * source order.
         */
        @JvmStatic
        fun getVisibleContacts(context: Context): ArrayList<String> {
            val contactSources: ArrayList<ContactSource> = getContactSources(context)
            val config: PrefsHolder = AppConfigs.preferences(context)
            val ignoredSources = hashSetOf(".")
            val selectedContactSources: HashSet<String> =
                config.prefs.getStringSet("ignored_contact_sources_2", ignoredSources) as HashSet<String>

            val copySources: ArrayList<ContactSource> = ArrayList(contactSources)

            val shownSources: ArrayList<ContactSource> = ArrayList()
            for (source in copySources) {
                if (!selectedContactSources.contains(source.getFullIdentifier())) {
                    shownSources.add(source)
                }
            }

            return shownSources.map { it.name }
                .let { ArrayList(it) }
        }

        /**
         * A single number goes straight to the callback, and an empty list does nothing. With
         * several numbers, the first one marked primary is used. Otherwise a ContactPickerDialog
         * lists each number with its index and a label made of the number plus its type label, and
         * the callback receives the chosen number.
         */
        @JvmStatic
        fun resolveContactNumber2(
            activity: ActivityHost,
            contact: ContactEntry,
            callback: Callback
        ) {
            val numbers = contact.phoneNumbers
            when (numbers.size) {
                1 -> callback.apply2(numbers.first().number)

                0 -> return

                else -> {
                    //check for preferred number
                    val preferredNumber =
                        numbers.find { it.isPrimary }
                    if (preferredNumber != null) {
                        callback.apply2(preferredNumber.number)
                        return
                    }

                    val items = ArrayList(
                        numbers.mapIndexed { index, number ->
                            PhoneNumberOption(
                                index,
                                number.number,
                                "${number.number} (${TelecomUtils.getPhoneTypeLabel(number.type, activity, number.label)})"
                            )
                        }
                    )

                    ContactPickerDialog(activity, items) { selectedNumber ->
                        callback.apply2(selectedNumber)
                    }
                }
            }
        }

        /**
         * Strips separators from every phone number of the contact, keeping their order. The list
         * then goes, with the code 21 and the callback, to TelecomUtils.dispatch inside a
         * DispatchCallback.
         */
        @JvmStatic
        fun stripAndSendNumbers(
            context: Context,
            contact: ContactEntry,
            callback: Callback
        ) {
            val aNumbers: ArrayList<String> =
                ArrayList(
                    contact.phoneNumbers
                        .map { PhoneNumberUtils.stripSeparators(it.number) }
                )
            TelecomUtils.dispatch(
                context,
                DispatchCallback(aNumbers, 21, callback)
            )
        }

        /**
         * A conference call gets the localized conference string wrapped in ShortcutData,
         * delivered to the callback at once. Any other call goes to a CallTask run by
         * CallLogCache, which passes the value it produces on to the callback.
         */
        @JvmStatic
        fun sendCallLabel(context: Context, call: Call?, callback: Callback) {
            if (AppConfigs.isConference(call)) {
                val label: String = context.getString(R.string.conference)
                callback.apply2(ShortcutData(label))
            } else {
                val ownTask: CallTask = CallTask(call, { value: Any? -> callback.apply2(value) }, context, 0)
                CallLogCache.execute(ownTask)
            }
        }
    }
}
