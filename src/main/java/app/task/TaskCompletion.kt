package app.task

import sink.ValueSink

import layout.BlockEntry
import layout.BlockLookup
import layout.RangeVisitor
import layout.ResultListener

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.database.Cursor
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.CallLog
import android.support.v4.media.session.a_2
import android.util.Xml
import android.widget.Toast

import ads.RewardedAdHolder
import androidx.core.R.styleable as StyleableAttrs
import app.function.types.Callback
import models.SimAccount as AccountEntry
import app.dialer.actions.AccountProvider
import calllog.CallLogEntry
import calls.CallLogCache
import checks.Checks
import collection.KeyIndexMap
import collection.KeyIndexMaps
import androidx.collection.ArrayMap as SmallMap
import com.google.android.gms.internal.measurement.U1_2
import com.rendanex.model.AlertStyle
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.alert.CallAlertActivity
import androidx.core.content.res.ColorStateListInflaterCompat as ColorStateListParser
import androidx.core.content.res.TypedArrayUtils as TypedArrayReader
import app.dialer.actions.AppConfigs
import entries.ContactEntry
import descriptors.JsonPathKey
import descriptors.PathKeyKind
import app.settings.FlagUpdater
import gradient.GradientColors
import handlers.MainHandler
import immutable.DuplicateKeyError
import immutable.PairMap
import items.IntervalValue
import json.NullKeyMarker
import lazy.IntervalContent
import app.dialer.PermissionUtil
import picker.PickerHost
import kotlin.ranges.IntRange as IndexRange
import requests.CallLogRequest

import runnables.DeferredCallback
import sizing.Capacity
import text.Strings
import timing.Timers
import app.resources.UploadListener
import telecom.TelecomUtils
import vector.BlockArray

import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * What each field holds depends on kind. target and extra are cast per role, and count may be a
 * size, a limit, a start index or a color.
 */
class TaskCompletion : ResultListener, UploadListener {
    // selects which role this instance plays
    val kind: Int
    var target: Any? = null
    var extra: Any? = null
    var count: Int = 0

    constructor(tag: Char, kind: Int) {
        this.kind = kind
    }

    constructor(count: Int, kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
        this.extra = extra
        this.count = count
    }

    constructor(count: Int, value: String, list: ArrayList<*>) {
        this.kind = 10
        this.count = count
        this.extra = value
        this.target = list
    }

    constructor(tag: Byte, kind: Int) {
        this.kind = kind
        when (kind) {
            // kind 5 starts an empty block list for addInterval and findBlock. Any other kind
            // holds callbacks keyed by tag, with count 0 until onRestore.
            5 -> this.target = BlockArray(arrayOfNulls<BlockEntry>(16))
            else -> {
                this.target = Collections.synchronizedMap(SmallMap<String, TaggedCallback>(0))
                this.count = 0
            }
        }
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                this.target = context
                this.extra = CallLog.Calls.CONTENT_URI
                this.count = 50
            }
            else -> {
                this.target = ArrayList<Any>()
                this.count = 0
                this.extra = context.applicationContext
            }
        }
    }

    constructor(range: IndexRange, content: IntervalContent) {
        this.kind = 6

        val intervals = content.intervals as TaskCompletion
        val startIdx = range.first

        if (startIdx < 0) {
            throw IllegalStateException("negative nearestRange.first")
        }

        // The range is clamped to the last item index. With 12 items and a range of 5..20, bound
        // becomes 11. If the clamped bound falls below the start, an empty map is stored instead.
        val safeBound = intervals.count - 1
        val bound = Math.min(range.last, safeBound)

        if (bound < startIdx) {
            this.target = KeyIndexMaps.EMPTY
            this.extra = arrayOfNulls<Any>(0)
            this.count = 0
        } else {
            // One slot for each index in start..bound inclusive, so 3..7 gives 5 slots. count
            // holds the window's start index.
            val subCapacity = bound - startIdx + 1
            this.extra = arrayOfNulls<Any>(subCapacity)
            this.count = startIdx

            val outputTable = KeyIndexMap(subCapacity)
            val visitor = RangeVisitor(startIdx, bound, outputTable, this.extra as Array<Any?>)

            intervals.checkIndex(startIdx)
            intervals.checkIndex(bound)

            if (bound < startIdx) {
                throw IllegalArgumentException("toIndex ($bound) should be not smaller than fromIndex ($startIdx)")
            }

            val listHolder = intervals.target as BlockArray
            // findIndex returns the block that contains startIdx, and that block may start before
            // startIdx. The walk visits every block until one starts past bound, so the first and
            // last blocks may only partly overlap the range.
            var idx = BlockLookup.findIndex(startIdx, listHolder)
            var pos = (listHolder.items[idx] as BlockEntry).startIndex

            while (pos <= bound) {
                val block = listHolder.items[idx] as BlockEntry
                visitor.visit(block)
                pos += block.size
                idx++
            }
            this.target = outputTable
        }
    }

    constructor(sink: ValueSink) {
        this.kind = 8
        this.target = sink
    }

    constructor(capacity: Int) {
        this.kind = 3
        this.target = arrayOfNulls<Any>(capacity * 2)
        this.count = 0
    }

    constructor(host: PickerHost) {
        this.kind = 13
        this.extra = Timers.create(150, com.google.android.material.datepicker.h_2(3, this))
        this.target = host
    }

    override fun onError(exception: Exception) {
        val activity = target as CallAlertActivity
        if (!activity.isFinishing) {
            activity.hideLoading()
            Toast.makeText(activity, exception.message, Toast.LENGTH_SHORT).show()
        }
    }

    fun addInterval(size: Int, value: IntervalValue) {
        if (size < 0) {
            throw IllegalArgumentException(Strings.withNumber(size, "size should be >=0, but was "))
        }
        if (size == 0) return
        // Blocks are laid end to end, each starting at the running total. Sizes 3, 0, 4 give
        // blocks at 0 (size 3) and 3 (size 4), with count 7. A zero size adds no block.
        val newBlock = BlockEntry(count, size, value)
        count += size
        (target as BlockArray).add(newBlock)
    }

    val visibility: FlagUpdater
        get() {
            val actualGranted = PermissionUtil.alwaysEnabled() || (target as ArrayList<*>).contains(PermissionUtil.deviceId(extra as Context))
            return FlagUpdater(actualGranted, this)
        }

    override fun onSuccess(result: Any?) {
        val activity = target as CallAlertActivity
        if (!activity.isFinishing) {
            activity.hideLoading()
            activity.selectStyle(extra as AlertStyle, count)
        }
    }

    override fun indexOf(key: Any): Int {
        val positions = target as KeyIndexMap
        val index = positions.findKey(key)
        if (index >= 0) {
            return positions.values[index]
        }
        return -1
    }

    fun build(): RewardedAdHolder {
        if ("".isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + "")
        }
        val adUnitId = target as String
        val rewardAmount = extra as Long
        return RewardedAdHolder(count, rewardAmount, adUnitId)
    }

    fun buildMap(): PairMap {
        val duplicate = extra as DuplicateKeyError?
        if (duplicate != null) {
            throw duplicate.toException()
        }
        val map = PairMap.create(count, target as Array<Any?>, this)
        // extra is read again after create, because create is handed this instance. A duplicate
        // key found while building throws here instead of returning the map.
        val duplicateAfter = extra as DuplicateKeyError?
        if (duplicateAfter != null) {
            throw duplicateAfter.toException()
        }
        return map
    }

    fun checkIndex(idx: Int) {
        if (idx < 0 || idx >= count) {
            throw IndexOutOfBoundsException(StringBuilder("Index ").append(idx).append(", size ").append(count).toString())
        }
    }

    fun findBlock(idx: Int): BlockEntry {
        checkIndex(idx)
        val cache = extra as BlockEntry?
        if (cache != null) {
            val size = cache.size
            val start = cache.startIndex
            // The last block found is cached in extra. A block starting at 10 with size 5 serves
            // indices 10 through 14 without a search.
            if (idx < size + start && start <= idx) {
                return cache
            }
        }
        val arr = target as BlockArray
        val blockIdx = BlockLookup.findIndex(idx, arr)
        val block = arr.items[blockIdx] as BlockEntry
        extra = block
        return block
    }

    fun describePath(): String {
        val pathBuilder = StringBuilder("$")

        // The range is inclusive, so slots 0 through count are read; count is the index of the
        // deepest path element, not the number of elements.
        for (i in 0..count) {
            val keyObj = (target as Array<Any?>)[i]

            if (keyObj is JsonPathKey) {
                if (keyObj.kind() == PathKeyKind.LIST) {
                    // list element: written as its index
                    val index = (extra as IntArray)[i]
                    // An index of -1, or a negative element index below, adds nothing to the path.
                    if (index != -1) {
                        pathBuilder.append("[").append(index).append("]")
                    }
                } else {
                    val elementIndex = (extra as IntArray)[i]
                    if (elementIndex >= 0) {
                        pathBuilder.append(".").append(keyObj.elementName(elementIndex))
                    }
                }
            } else if (keyObj != NullKeyMarker.INSTANCE) {
                // map key
                pathBuilder.append("['").append(keyObj).append("']")
            }
        }

        return pathBuilder.toString()
    }

    override fun onIdReceived(code: Int, id: String) {
    }

    override fun onFailed(exception: Exception) = onError(exception)

    override fun onProgress(progress: Int, id: String) {
    }

    fun loadCallLog(contacts: ArrayList<ContactEntry>, selection: String?, selectionArgs: Array<String>?): ArrayList<CallLogEntry> {
        val cubes = ArrayList<CallLogEntry>()
        val contactMap = HashMap<String?, String>() // number -> matched contact name
        val photoMap = HashMap<String?, String>() // number -> photo uri
        val projection = arrayOf(
            CallLog.Calls._ID,
            CallLog.Calls.NUMBER,
            CallLog.Calls.CACHED_NAME,
            CallLog.Calls.CACHED_PHOTO_URI,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION,
            CallLog.Calls.TYPE,
            "subscription_id"
        )

        val simMapping = HashMap<String?, Int>()
        val context = target as Context
        for (account in AccountProvider.getSimAccounts(context) as ArrayList<AccountEntry>) {
            simMapping[account.handle.id] = account.slot
        }

        // The query asks for at most 50 rows, and the loop also stops once count entries are kept.
        val okUri = (extra as Uri).buildUpon().appendQueryParameter("limit", "50").build()
        val cursor: Cursor? = context.contentResolver.query(okUri, projection, selection, selectionArgs, "${CallLog.Calls.DATE} DESC")

        val multiNumberContacts = ArrayList<ContactEntry>()
        for (contact in contacts) {
            if (contact.phoneNumbers.size > 1) {
                multiNumberContacts.add(contact)
            }
        }
        // Only contacts with more than one phone are indexed, under both the raw and the
        // normalized form of each number.
        val numberToContactId = HashMap<String?, Int>() // raw or normalized number -> contact id
        for (contact in multiNumberContacts) {
            for (phone in contact.phoneNumbers) {
                numberToContactId[phone.number] = contact.id
                numberToContactId[phone.normalized] = contact.id
            }
        }

        if (cursor != null) {
            cursor.use {
                if (cursor.moveToFirst()) {
                    var lastDate: Long = 0
                    do {
                        val id = a_2.m(cursor, CallLog.Calls._ID)

                        val numColIndex = cursor.getColumnIndex(CallLog.Calls.NUMBER)
                        var number = if (cursor.isNull(numColIndex)) null else cursor.getString(numColIndex)
                        // A null number or "-1" marks a private call, which the contact name
                        // lookup below skips.
                        val isPrivate = number == null || number == "-1"

                        var name: String? = null
                        val nameColIndex = cursor.getColumnIndex(CallLog.Calls.CACHED_NAME)
                        if (!cursor.isNull(nameColIndex)) {
                            name = cursor.getString(nameColIndex)
                        }
                        if (name.isNullOrEmpty() || name == "-1") name = number ?: ""

                        // A name equal to the number means the log had no usable cached name. Only
                        // then is a contact looked up, and each raw number's match is kept in
                        // contactMap so later rows skip the scan.
                        if (name == number && !isPrivate) {
                            if (contactMap.containsKey(number)) {
                                name = contactMap[number]!!
                            } else {
                                val normalized = U1_2.y(number!!)!!
                                // Numbers are compared by their last 9 normalized characters, so
                                // "15551234567" and "5551234567" both reduce to "551234567" and
                                // match. Shorter numbers are never matched and keep the number as
                                // their name.
                                if (normalized.length >= 9) { // Only match if enough digits for suffix
                                    var matched: ContactEntry? = null
                                    for (c in contacts) {
                                        // Only each contact's first phone is compared, so a match
                                        // on a later phone entry is not found here.
                                        if (c.phoneNumbers.isEmpty()) continue
                                        val cNum = c.phoneNumbers.first().normalized

                                        if (cNum.length < 9) continue
                                        // Compare last 9 digits to be safe across country code variations
                                        val suffix1 = cNum.substring(cNum.length - 9)
                                        val suffix2 = normalized.substring(normalized.length - 9)

                                        if (suffix1 == suffix2) {
                                            contactMap[number] = c.displayName()
                                            matched = c
                                            break
                                        }
                                    }
                                    name = matched?.name ?: number
                                }
                            }
                        }

                        // An empty or "-1" name at this point becomes the localized unknown label.
                        if (name!!.isEmpty() || name == "-1") name = context.getString(R.string.unknown)

                        var photo = a_2.p(cursor, CallLog.Calls.CACHED_PHOTO_URI) ?: ""

                        // Only found photos are cached, so a number with no matching contact
                        // repeats the scan on every row.
                        if (photo.isEmpty() && !number.isNullOrEmpty()) {
                            if (photoMap.containsKey(number)) {
                                photo = photoMap[number]!!
                            } else {
                                val contact = contacts.firstOrNull { ContactEntry.hasNumber(it, number) }
                                if (contact != null) {
                                    photo = contact.photoUri
                                    photoMap[number] = photo
                                }
                            }
                        }

                        val date = a_2.n(cursor, CallLog.Calls.DATE)
                        // Rows with the same date as the last kept row are dropped, so
                        // back-to-back entries with one timestamp collapse to one. In a do-while,
                        // continue still runs the loop condition, so the cursor advances and the
                        // size limit is checked again.
                        if (lastDate == date) continue

                        val duration = a_2.m(cursor, CallLog.Calls.DURATION)
                        val type = a_2.m(cursor, CallLog.Calls.TYPE)
                        val subIdStr = a_2.p(cursor, "subscription_id")
                        // subscription_id is mapped to its account's slot. Unknown or missing ids
                        // give -1.
                        val subId = simMapping[subIdStr] ?: -1

                        var targetContactEntry = ""
                        var targetNumberEntry = ""

                        // The lookup uses the raw call number. The type label is filled only when
                        // a phone entry equals that number exactly.
                        val matchedContactId = numberToContactId[number]
                        if (matchedContactId != null) {
                            val targetContact = contacts.find { it.id == matchedContactId }

                            // Match exact phone entry in targetContact that equals number
                            val targetPhoneEntry = targetContact?.phoneNumbers?.find { it.number == number }
                            if (targetPhoneEntry != null) {
                                targetContactEntry = targetPhoneEntry.number
                                targetNumberEntry = TelecomUtils.getPhoneTypeLabel(targetPhoneEntry.type, context, targetPhoneEntry.label)
                            }
                        }

                        number = number ?: ""
                        val entry = CallLogEntry(id, number, name, photo, date, duration, type, subId, targetContactEntry, targetNumberEntry, isPrivate, null)
                        cubes.add(entry)
                        lastDate = date
                    } while (cursor.moveToNext() && cubes.size < count)
                }
            }
        }

        // SIM filtering runs after the row limit, so fewer than count entries can be returned.
        val simPhones = TelecomUtils.simNumbers(context)

        // drop calls whose number is one of the device's own SIM numbers
        val simFilteredCubes = ArrayList<CallLogEntry>()
        for (entry in cubes) {
            val isSimNumber = TelecomUtils.isSimNumber(context, entry.number, simPhones)
            if (!isSimNumber) {
                simFilteredCubes.add(entry)
            }
        }
        return simFilteredCubes
    }

    fun isStateful(): Boolean {
        // Only a color list with no shader can report state changes.
        if (target as Shader? == null) {
            val list = extra as ColorStateList?
            if (list != null && list.isStateful) {
                return true
            }
        }
        return false
    }

    fun put(key: Any?, value: Any?) {
        // Entries are stored flat, with the key at 2i and the value at 2i+1. With count 3 the
        // array needs 8 slots and the new pair goes to 6 and 7. count rises only after both
        // writes, so an entry rejected by checkEntry is not counted, though the array may already
        // have grown.
        val needed = (count + 1) * 2
        val array = target as Array<Any?>
        if (needed > array.size) {
            target = Arrays.copyOf(array, Capacity.expand(array.size, needed))
        }
        Checks.checkEntry(key, value)
        val entries = target as Array<Any?>
        val index = count
        val slot = index * 2
        entries[slot] = key
        entries[slot + 1] = value
        count = index + 1
    }

    fun putAll(collection: Collection<*>) {
        if (collection is Collection<*>) {
            // The array grows once for the whole collection, so the put calls below do not copy it
            // again and again.
            val needed = (collection.size + count) * 2
            val array = target as Array<Any?>
            if (needed > array.size) {
                target = Arrays.copyOf(array, Capacity.expand(array.size, needed))
            }
        }
        for (entry in collection as Collection<Map.Entry<*, *>>) {
            put(entry.key, entry.value)
        }
    }

    fun addCallback(tag: String, callback: TaggedCallback) {
        val callbacks = target as MutableMap<String, TaggedCallback>
        if (callbacks.containsKey(tag)) {
            throw IllegalArgumentException(Strings.concat("LifecycleCallback with tag ", tag, " already added to this fragment."))
        }
        callbacks[tag] = callback
        // count becomes 1 in onRestore. A callback added after that missed the restore pass, so
        // its delivery is posted to the main looper instead of running inline.
        if (count > 0) {
            val handler = MainHandler(Looper.getMainLooper(), 1)
            handler.post(DeferredCallback(this, callback, tag, 1))
        }
    }

    fun onRestore(bundle: Bundle?) {
        // Marks restore as done. Each callback gets the sub-bundle under its own tag, or null when
        // there is no bundle.
        count = 1
        extra = bundle
        val iterator = (target as Map<String, TaggedCallback>).entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val saved = if (bundle != null) bundle.getBundle(entry.key) else null
            entry.value.restoreState(saved)
        }
    }

    fun saveState(bundle: Bundle?) {
        if (bundle == null) return
        val iterator = (target as Map<String, TaggedCallback>).entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val state = Bundle()
            entry.value.saveState(state)
            bundle.putBundle(entry.key, state)
        }
    }

    override fun toString(): String {
        val type = kind
        return when (type) {
            4 -> describePath()
            else -> super.toString()
        }
    }

    companion object {
        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseColorResource(resId: Int, themeRef: Resources.Theme?, res: Resources): TaskCompletion {
            val parser = res.getXml(resId)
            val attrs = Xml.asAttributeSet(parser)
            var state: Int
            // Leading non-tag events are skipped. A document with no element throws.
            do {
                state = parser.next()
            } while (state != XmlPullParser.START_TAG && state != XmlPullParser.END_DOCUMENT)

            if (state != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }

            val name: String = parser.name
            if (name == "selector") {
                val csl = ColorStateListParser.createFromXmlInner(res, parser, attrs, themeRef)
                val defaultColor = csl.defaultColor
                // A selector result keeps the default color in count and the list in extra, with
                // no shader, which is the case isStateful checks.
                return TaskCompletion(defaultColor, 15, null, csl)
            } else if (name == "gradient") {
                val gradientName = parser.name
                if (gradientName != "gradient") {
                    throw XmlPullParserException("${parser.positionDescription}: invalid gradient color tag $gradientName")
                }

                val a = TypedArrayReader.obtainAttributes(res, themeRef, attrs, StyleableAttrs.GradientColor)

                // Each value comes from the typed array only when the attribute is written in the
                // android namespace; otherwise it stays 0.
                val startX = if (parser.getAttributeValue(ANDROID_NS, "startX") != null) a.getFloat(8, 0f) else 0f
                val startY = if (parser.getAttributeValue(ANDROID_NS, "startY") != null) a.getFloat(9, 0f) else 0f
                val endX = if (parser.getAttributeValue(ANDROID_NS, "endX") != null) a.getFloat(10, 0f) else 0f
                val endY = if (parser.getAttributeValue(ANDROID_NS, "endY") != null) a.getFloat(11, 0f) else 0f
                val centerX = if (parser.getAttributeValue(ANDROID_NS, "centerX") != null) a.getFloat(3, 0f) else 0f
                val centerY = if (parser.getAttributeValue(ANDROID_NS, "centerY") != null) a.getFloat(4, 0f) else 0f

                val type = if (parser.getAttributeValue(ANDROID_NS, "type") != null) a.getInt(2, 0) else 0 // TYPE_LINEAR
                val startColor = if (parser.getAttributeValue(ANDROID_NS, "startColor") != null) a.getColor(0, 0) else 0
                val hasCenterColor = parser.getAttributeValue(ANDROID_NS, "centerColor") != null
                val centerColor = if (parser.getAttributeValue(ANDROID_NS, "centerColor") != null) a.getColor(7, 0) else 0
                val endColor = if (parser.getAttributeValue(ANDROID_NS, "endColor") != null) a.getColor(1, 0) else 0
                val tileMode = if (parser.getAttributeValue(ANDROID_NS, "tileMode") != null) a.getInt(6, 0) else 0
                val gradientRadius = if (parser.getAttributeValue(ANDROID_NS, "gradientRadius") != null) a.getFloat(5, 0f) else 0f
                a.recycle()

                // Load the items within
                val innerDepth = parser.depth + 1
                val colorList = ArrayList<Int>(20)
                val offsetList = ArrayList<Float>(20)
                var itemType: Int
                val innerParser: XmlPullParser = parser
                while (true) {
                    itemType = innerParser.next()
                    if (itemType == XmlPullParser.END_DOCUMENT) {
                        break
                    }

                    val currentDepth = innerParser.depth
                    // An end tag above item depth closes the <gradient> element and ends the scan.
                    if (currentDepth < innerDepth && itemType == XmlPullParser.END_TAG) {
                        break
                    }

                    // Only <item> tags that are direct children of <gradient> count. Deeper start
                    // tags, text and end tags are skipped.
                    if (itemType != XmlPullParser.START_TAG || currentDepth > innerDepth || innerParser.name != "item") {
                        continue
                    }

                    // attrs is bound to the parser, so it reflects the <item> the parser is on. An
                    // item lacking either color or offset aborts the whole parse.
                    val innerA = TypedArrayReader.obtainAttributes(res, themeRef, attrs, StyleableAttrs.GradientColorItem)
                    val hasColor = innerA.hasValue(0)
                    val hasOffset = innerA.hasValue(1)

                    if (hasColor && hasOffset) {
                        val itemColor = innerA.getColor(0, 0)
                        val offset = innerA.getFloat(1, 0f)
                        innerA.recycle()
                        colorList.add(itemColor)
                        offsetList.add(offset)
                    } else {
                        throw XmlPullParserException("${innerParser.positionDescription}: <item> tag requires a 'color' attribute and a 'offset' attribute!")
                    }
                }

                // Any <item> children replace the start, center and end colors entirely. Without
                // items, a center stop is added only when centerColor was written.
                val gradientColors = if (colorList.size > 0) {
                    GradientColors(colorList, offsetList)
                } else {
                    if (hasCenterColor) GradientColors(startColor, centerColor, endColor) else GradientColors(startColor, endColor)
                }

                // 1 maps to REPEAT and 2 to MIRROR; anything else, including the default 0, maps
                // to CLAMP.
                val tm = when (tileMode) {
                    1 -> Shader.TileMode.REPEAT
                    2 -> Shader.TileMode.MIRROR
                    else -> Shader.TileMode.CLAMP
                }

                val shader = when (type) {
                    1 -> {
                        // A radial gradient needs a positive radius. A missing gradientRadius
                        // reads as 0 and fails here.
                        if (gradientRadius <= 0f) {
                            throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                        }
                        RadialGradient(centerX, centerY, gradientRadius, gradientColors.colors as IntArray, gradientColors.offsets as FloatArray?, tm)
                    }
                    // The sweep gradient takes no tile mode, so tileMode has no effect for type 2.
                    2 -> SweepGradient(centerX, centerY, gradientColors.colors as IntArray, gradientColors.offsets as FloatArray?)
                    else -> LinearGradient(startX, startY, endX, endY, gradientColors.colors as IntArray, gradientColors.offsets as FloatArray?, tm)
                }

                return TaskCompletion(0, 15, shader, null)
            }
            val errorPos = parser.positionDescription
            throw XmlPullParserException("$errorPos: unsupported complex color tag $name")
        }

        @JvmStatic
        fun startLoad(loader: TaskCompletion, contacts: ArrayList<ContactEntry> = ArrayList(), limit: Int = 50, callback: Callback) {
            CallLogCache.execute(CallLogRequest(loader, callback, limit, contacts))
        }
    }
}
