/*
 * Declares an abstract callback contract and a companion of static helpers. The helpers share no
 * state except the two fields used to find the dynamite class loader. They clamp numbers, convert
 * time units, log under a "TRuntime."-prefixed tag only when that level is loggable, decode bytes,
 * read manifest meta-data, parse motion easing theme attributes into interpolators, build int
 * ranges and map layout bounds to root coordinates. getDynamiteClassLoader finds or starts one
 * shared loader thread, keeps it in loaderThread and caches that thread's context class loader in
 * cachedClassLoader.
 */
package app.common

import androidx.lifecycle.LiveData as Observable
import android.animation.TimeInterpolator
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Path
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import androidx.lifecycle.Observer
import kotlin.text.Charsets as KnownCharsets
import com.google.android.gms.internal.ads.Zc
import com.google.android.material.resources.MaterialAttributes
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates as Transformer
import androidx.lifecycle.LifecycleOwner as Owner
import androidx.core.graphics.PathParser
import java.util.concurrent.Future as PendingResult
import kotlin.ranges.IntProgression as ProgressionSpec
import kotlin.ranges.IntRange as RangeSpec
import androidx.compose.ui.geometry.Rect as FloatRect
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.regex.Pattern

abstract class CommonUtils {

    abstract fun isEnabled(): Boolean

    abstract fun isAvailable(): Boolean

    abstract fun onFailure(error: Throwable)

    abstract fun onResult(result: Zc)

    abstract fun setActive(active: Boolean)

    abstract fun setPaused(paused: Boolean)

    companion object {
        // Stays null until getDynamiteClassLoader reads a non-null loader; while it is null, every
        // call reads the thread again.
        @JvmField
        var cachedClassLoader: ClassLoader? = null

        // The thread found or started by getDynamiteClassLoader; it stays null when no thread
        // could be found or made, so the next call searches again.
        @JvmField
        var loaderThread: Thread? = null

        /** Packs [value] into the high 32 bits of a long, leaving the low bits zero. */
        @JvmStatic
        fun packHigh(value: Int): Long {
            val unused = Metrics.baseValue
            // The value lands in the high 32 bits with the low 32 bits zero: 3 gives 0x300000000
            // and -1 gives 0xFFFFFFFF00000000.
            return (value.toLong() shl 32) or (0L and 0xffffffffL)
        }

        @JvmStatic
        fun Observable<Any?>.observeWith(owner: Owner? = null, callback: (Any?) -> Unit) {
            val listener = Observer(callback)
            // With an owner, the observer is bound to that owner's lifecycle; without one,
            // observeForever keeps it active until it is removed explicitly.
            if (owner != null) {
                observe(owner, listener)
                return
            }
            observeForever(listener)
        }

        @JvmStatic
        fun reset(result: PendingResult<*>) {
            // Passing false lets a task that is already running finish instead of interrupting it.
            result.cancel(false)
        }

        /** Returns [value] limited to the range [minimumValue]..[maximumValue]. */
        @JvmStatic
        fun ensureDoubleRange(value: Double, minimumValue: Double, maximumValue: Double): Double {
            // Equal bounds are allowed and return that bound. For example ensureDoubleRange(15.0,
            // 0.0, 10.0) returns 10.0. A NaN value fails both comparisons and comes back
            // unchanged.
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            if (value < minimumValue) return minimumValue
            if (value > maximumValue) return maximumValue
            return value
        }

        /** Returns [value] limited to the range [minimumValue]..[maximumValue]. */
        @JvmStatic
        fun ensureFloatRange(value: Float, minimumValue: Float, maximumValue: Float): Float {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            if (value < minimumValue) return minimumValue
            if (value > maximumValue) return maximumValue
            return value
        }

        @JvmStatic
        fun ensureIntRange(value: Int, minimumValue: Int, maximumValue: Int): Int {
            // For example ensureIntRange(-4, 0, 10) returns 0 and ensureIntRange(7, 0, 10) returns
            // 7.
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            if (value < minimumValue) return minimumValue
            if (value > maximumValue) return maximumValue
            return value
        }

        @JvmStatic
        fun ensureLongRange(value: Long, minimumValue: Long, maximumValue: Long): Long {
            // Only an inverted range throws; any other input is pulled into the range.
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            if (value < minimumValue) return minimumValue
            if (value > maximumValue) return maximumValue
            return value
        }

        /** Converts this quantity in the specified [sourceUnit] to the same quantity in the specified [targetUnit]. */
        @JvmStatic
        fun Long.convertTo(sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
            targetUnit.toTimeUnit().convert(this, sourceUnit.toTimeUnit())

        @JvmStatic
        fun logDebug(arg: Any?, tag: String, format: String) {
            val fullTag = "TRuntime.$tag"
            // The level check comes first, so the message is formatted only when debug logging for
            // that tag is on; arg is the single format argument.
            if (Log.isLoggable(fullTag, Log.DEBUG)) {
                Log.d(fullTag, String.format(format, arg))
            }
        }

        /** Decodes [bytes] with [charset], else UTF-8 when [useUtf8] is set, else Cp437. */
        @JvmStatic
        fun decodeBytes(bytes: ByteArray, useUtf8: Boolean, charset: Charset?): String {
            if (charset != null) {
                return String(bytes, charset)
            }
            if (useUtf8) {
                return String(bytes, KnownCharsets.UTF_8)
            }
            // Cp437 is tried last; if the runtime lacks it, the platform default charset is used
            // instead.
            return try {
                java.lang.String(bytes, "Cp437").toString()
            } catch (e: UnsupportedEncodingException) {
                String(bytes, Charset.defaultCharset())
            }
        }

        @JvmStatic
        fun logError(tag: String, message: String, error: Exception?) {
            val fullTag = "TRuntime.$tag"
            // Uses the same tag prefix as logDebug; error may be null, and then only the message
            // is logged.
            if (Log.isLoggable(fullTag, Log.ERROR)) {
                Log.e(fullTag, message, error)
            }
        }

        @JvmStatic
        fun parseControlPoint(values: Array<String>, index: Int): Float {
            // toFloat throws NumberFormatException on text that is not a number but accepts
            // surrounding spaces, so " 0.2" from "0.4, 0.2" parses. Bounds are inclusive: 0 and 1
            // pass, 1.01 throws.
            val parseFloat = values[index].toFloat()
            if (parseFloat < 0.0f || parseFloat > 1.0f) {
                throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: $parseFloat")
            }
            return parseFloat
        }

        /** Reads a string value from the application's manifest meta-data. */
        @JvmStatic
        fun getMetaDataValue(application: Context, key: String): String? {
            val packageManager = application.packageManager
            return try {
                // Any failure, including a missing package or an app with no meta-data bundle, is
                // logged and turned into null; an absent key also yields null.
                packageManager.getApplicationInfo(application.packageName, PackageManager.GET_META_DATA).metaData.getString(key)
            } catch (e: Exception) {
                Log.d("sugar", "Couldn't find config value: $key")
                null
            }
        }

        /** Checks whether [value] has the form `name(...)`. */
        @JvmStatic
        fun isFunctionCall(value: String, name: String): Boolean {
            // For example "path(M0,0)" matches name "path", while "path" alone or "path(M0,0" does
            // not.
            return value.startsWith("$name(") && value.endsWith(")")
        }

        @JvmStatic
        fun resolveInteger(context: Context, attr: Int, defaultValue: Int): Int {
            val value = MaterialAttributes.resolve(context, attr)
            // Only a decimal integer is used. A hex integer, any other type or an attribute that
            // does not resolve falls back to defaultValue.
            if (value != null && value.type == TypedValue.TYPE_INT_DEC) {
                return value.data
            }
            return defaultValue
        }

        /** Resolves a motion easing theme attribute into an interpolator. */
        @JvmStatic
        fun resolveInterpolator(context: Context, attr: Int, defaultInterpolator: Interpolator): TimeInterpolator {
            val value = TypedValue()
            // An attribute that does not resolve falls back to defaultInterpolator. A resolved one
            // must be a string, and a string not in function form is loaded as an interpolator
            // resource by its resourceId.
            if (!context.theme.resolveAttribute(attr, value, true)) {
                return defaultInterpolator
            }
            if (value.type != TypedValue.TYPE_STRING) {
                throw IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
            }
            val easing = java.lang.String.valueOf(value.string)
            if (!isFunctionCall(easing, "cubic-bezier") && !isFunctionCall(easing, "path")) {
                return AnimationUtils.loadInterpolator(context, value.resourceId)
            }
            if (isFunctionCall(easing, "cubic-bezier")) {
                // 13 is the length of "cubic-bezier(", and the closing parenthesis is dropped, so
                // "cubic-bezier(0.4, 0, 0.2, 1)" yields four points that build
                // PathInterpolator(0.4, 0, 0.2, 1).
                val points = Pattern.compile(",").split(easing.substring(13, easing.length - 1))
                if (points.size != 4) {
                    throw IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${points.size}")
                }
                val x1 = parseControlPoint(points, 0)
                val y1 = parseControlPoint(points, 1)
                val x2 = parseControlPoint(points, 2)
                val y2 = parseControlPoint(points, 3)
                return PathInterpolator(x1, y1, x2, y2)
            }
            if (!isFunctionCall(easing, "path")) {
                throw IllegalArgumentException("Invalid motion easing type: $easing")
            }
            // 5 is the length of "path("; the rest up to the closing parenthesis is path data, and
            // a failure to parse it is rethrown naming that data.
            val pathData = easing.substring(5, easing.length - 1)
            val path = Path()
            val nodes = PathParser.createNodesFromPathData(pathData)
            try {
                PathParser.PathDataNode.nodesToPath(nodes, path)
            } catch (e: RuntimeException) {
                throw RuntimeException("Error in parsing $pathData", e)
            }
            return PathInterpolator(path)
        }

        /** Returns a progression over this range with a step of 2, keeping its direction. */
        @JvmStatic
        fun RangeSpec.stepByTwo(): ProgressionSpec {
            // An IntRange always has step 1, so this yields 2; fromClosedRange then moves the last
            // element onto the step, so 1..6 gives 1, 3, 5.
            val newStep = if (step > 0) 2 else -2
            return ProgressionSpec.fromClosedRange(first, last, newStep)
        }

        /** Returns the range from [start] up to, but not including, [end]. */
        @JvmStatic
        fun rangeUntil(start: Int, end: Int): RangeSpec {
            // end - 1 would overflow at Int.MIN_VALUE, so that case returns the empty range
            // directly. rangeUntil(0, 3) gives 0..2, and rangeUntil(3, 3) gives the empty 3..2.
            if (end <= Int.MIN_VALUE) {
                return RangeSpec.EMPTY
            }
            return RangeSpec(start, end - 1)
        }

        /** Maps the bounds of [transformer] into root coordinates. */
        @JvmStatic
        fun boundsInRoot(transformer: Transformer): FloatRect {
            val bounds = FloatRect(0f, 0f, transformer.size.width.toFloat(), transformer.size.height.toFloat())
            // Only the top-left and bottom-right corners are mapped, so the result is the
            // rectangle spanned by those two mapped points.
            val topLeft = transformer.localToRoot(Offset(bounds.left, bounds.top))
            val bottomRight = transformer.localToRoot(Offset(bounds.right, bounds.bottom))
            return FloatRect(
                topLeft.x,
                topLeft.y,
                bottomRight.x,
                bottomRight.y
            )
        }

        /**
         * Returns the context class loader of the shared "GmsDynamite" thread,
         * creating that thread inside the "dynamiteLoader" group when missing.
         */
        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            // The method runs under the companion's lock, so concurrent callers do not race to
            // create the loader thread.
            if (cachedClassLoader == null) {
                var thread = loaderThread
                var loader: ClassLoader? = null
                if (thread == null) {
                    // The search starts from the main thread's group; if that group is null, no
                    // thread is made and the call returns null.
                    val threadGroup = Looper.getMainLooper().thread.threadGroup
                    if (threadGroup == null) {
                        thread = null
                    } else {
                        // The Void class object serves as a shared lock around walking and
                        // changing the thread groups.
                        synchronized(Void::class.java) {
                            try {
                                val activeGroupCount = threadGroup.activeGroupCount()
                                val groups = arrayOfNulls<ThreadGroup>(activeGroupCount)
                                threadGroup.enumerate(groups)
                                var group: ThreadGroup? = null
                                for (index in 0 until activeGroupCount) {
                                    val candidate = groups[index]!!
                                    if ("dynamiteLoader" == candidate.name) {
                                        group = candidate
                                        break
                                    }
                                }
                                // The dynamiteLoader group is reused when found among the main
                                // group's subgroups; otherwise it is created under the main group.
                                val loaderGroup = group ?: ThreadGroup(threadGroup, "dynamiteLoader")
                                val activeCount = loaderGroup.activeCount()
                                val threads = arrayOfNulls<Thread>(activeCount)
                                loaderGroup.enumerate(threads)
                                for (index in 0 until activeCount) {
                                    val candidate = threads[index]!!
                                    if ("GmsDynamite" == candidate.name) {
                                        thread = candidate
                                        break
                                    }
                                }
                                if (thread == null) {
                                    // A new thread starts with a null context class loader, so the
                                    // call can return null until that thread's loader is set.
                                    val newThread = DynamiteThread(loaderGroup, "GmsDynamite")
                                    thread = newThread
                                    newThread.contextClassLoader = null
                                    newThread.start()
                                }
                            } catch (e: SecurityException) {
                                Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                            }
                        }
                    }
                    // Stored even when null, for example after a SecurityException, so a failed
                    // search is retried on the next call.
                    loaderThread = thread
                }
                if (thread != null) {
                    synchronized(thread) {
                        try {
                            loader = loaderThread!!.contextClassLoader
                        } catch (e: SecurityException) {
                            Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                        }
                    }
                }
                // A null loader is cached as null, so the next call skips the search and reads the
                // stored thread's loader again.
                cachedClassLoader = loader
            }
            return cachedClassLoader
        }
    }
}
