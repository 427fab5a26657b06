/*
 * Static helpers that share no state: packing two 32-bit values into one long, a Compose helper
 * that remembers a boolean with an effect keyed on an interaction source, a cycle check over
 * Firebase components, binary searches over a list of text lines, and a few platform lookups plus
 * C-style byte escaping. The three line searches share one half-open containment test and return
 * -(insertion point + 1) on a miss. forEachLineInRange builds on findLineIndexForOffset, and
 * roundPackedOffset builds on packInts. The instance methods are open defaults for subclasses to
 * override.
 */
package app.security

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Process
import android.telephony.TelephonyManager
import android.webkit.CookieManager
import com.google.android.gms.internal.measurement.P1_2
import com.google.firebase.components.DependencyCycleException
import com.google.firebase.components.Component
import components.ComponentNode
import components.Key
import config.AccountConfig
import kotlin.reflect.KClass as Descriptor
import app.function.types.Callback
import app.function.types.TwoArgAction
import graphics.geometry.FloatUtils
import graphics.geometry.CornerRadiusKt as GeometryDefaults
import interaction.BooleanStateEffect
import androidx.compose.foundation.interaction.InteractionSource as Shape
import descriptors.JsonPathKey
import adutil.AdLogger
import provider.AccountProvider
import androidx.compose.runtime.Composer
import runtime.ComposerUtils
import androidx.compose.runtime.neverEqualPolicy
import runtime.MutableState
import text.TextLine
import text.TextRangeUtils
import wrappers.Wrapper
import java.lang.reflect.InvocationTargetException
import java.util.Arrays

public abstract class Dimensions {
    public companion object {
        // Packs the raw bits of two floats into one long, the first in the high half.
        @JvmStatic
        public inline fun packFloats(first: Float, second: Float): Long {
            // The 4294967295 (0xFFFFFFFF) mask matters because toLong sign-extends, so a second
            // value like -0.0f, whose raw bits are 0x80000000, would otherwise fill the high half
            // with ones and overwrite first.
            val packed = (java.lang.Float.floatToRawIntBits(first).toLong() shl 32) or (4294967295 and (java.lang.Float.floatToRawIntBits(second).toLong() ushr 0))
            GeometryDefaults.defaultFlags
            return packed
        }

        /**
         * Same layout as packFloats for ints: packInts(1, -1) gives 0x00000001FFFFFFFF, the mask
         * stopping -1's sign extension from wiping first.
         */
        @JvmStatic
        public inline fun packInts(first: Int, second: Int): Long = (4294967295 and (second.toLong() ushr 0)) or (first.toLong() shl 32)

        // Remembers a boolean state and restarts its effect whenever the trigger changes.
        @JvmStatic
        public fun rememberBooleanState(trigger: Shape, composer: Composer, changed: Int): MutableState<Boolean> {
            // The two rememberedValue reads must keep this order on every composition, because the
            // composer hands back remembered values by call position; the first slot holds the
            // state and the second holds the effect.
            var remembered: Any? = composer.rememberedValue()
            val empty: Any? = Composer.Empty
            if (remembered === empty) {
                // neverEqualPolicy makes every write count as a change, even writing the same
                // boolean again.
                remembered = ComposerUtils.mutableState(false, neverEqualPolicy())
                composer.updateRememberedValue(remembered)
            }
            val state = remembered as MutableState<Boolean>
            // Invalid when (changed and 6) == 4, or when ((changed and 0xe) xor 6) > 4 and
            // composer.changed(trigger) is true; e.g. changed = 4 gives 2 then 4, so true; changed
            // = 2 gives 4 then 2, so false; changed = 0 gives 6, so the composer decides.
            val invalid = ((changed and 0xe) xor 6) > 4 && composer.changed(trigger) || (changed and 6) == 4
            var computation: Any? = composer.rememberedValue()
            // A new BooleanStateEffect replaces the stored one when the trigger counts as changed
            // or nothing was stored yet; otherwise the previous one is reused.
            if (invalid || computation === empty) {
                computation = BooleanStateEffect(trigger, state, null)
                composer.updateRememberedValue(computation)
            }
            // The effect is registered with trigger as its key, while the same state object is
            // returned on every composition.
            ComposerUtils.effect(composer, computation as TwoArgAction, trigger)
            return state
        }

        // Links every component to its providers and removes nodes without dependents
        // until none are left; whatever remains is part of a cycle.
        @JvmStatic
        public fun validateDependencyGraph(components: ArrayList<Component<*>>) {
            // Maps each Key to the nodes providing it; value components go under Key(api, false)
            // and must be unique there, while other components share Key(api, true).
            val graph = HashMap<Key, HashSet<ComponentNode>>(components.size)
            val index = 0

            for (el in components.iterator()) {
                // One node per component, added under every interface it provides, so the same
                // node can sit in several sets.
                val node = ComponentNode(el)
                for (api in el.providedInterfaces) {
                    val isValue = el.isValue
                    val key = Key(api, !isValue)
                    if (!graph.containsKey(key)) {
                        graph.put(key, HashSet())
                    }
                    val nodes = graph.get(key)!!
                    // A value component that finds the set already filled throws, so two value
                    // components providing one interface fail on the second.
                    if (!nodes.isEmpty() && isValue) {
                        throw IllegalArgumentException("Multiple components provide " + api + ".")
                    }
                    nodes.add(node)
                }
            }

            val value = graph.values.iterator()

            // Wires edges both ways: each direct-injection dependency links the node to every
            // provider under that Key; dependencies whose Key has no provider add no edge.
            while (value.hasNext()) {
                for (node in value.next()) {
                    for (dependency in node.component.dependencies) {
                        if (dependency.isDirectInjection) {
                            val key = Key(dependency.getInterface(), dependency.isSet)
                            val value1 = graph.get(key)
                            if (value1 != null) {
                                for (provider in value1) {
                                    node.dependencies.add(provider)
                                    provider.dependents.add(node)
                                }
                            }
                        }
                    }
                }
            }

            // A HashSet, so a node listed under several keys is counted once.
            val allComponentNodes = HashSet<ComponentNode>()
            val nodeSets = graph.values.iterator()

            while (nodeSets.hasNext()) {
                allComponentNodes.addAll(nodeSets.next())
            }

            val ready = HashSet<ComponentNode>()
            val allComponentsIterator = allComponentNodes.iterator()

            // Kahn-style sort run from the dependents side: it starts with the nodes nothing
            // depends on.
            while (allComponentsIterator.hasNext()) {
                val el = allComponentsIterator.next()
                if (el.dependents.isEmpty()) {
                    ready.add(el)
                }
            }

            var processed = index

            // Removing a processed node from each dependency's dependents frees that dependency
            // once its last dependent is gone; this mutates the nodes, so the graph cannot be
            // reused after the check.
            while (!ready.isEmpty()) {
                val node = ready.iterator().next()
                ready.remove(node)
                ++processed

                for (deps in node.dependencies) {
                    deps.dependents.remove(node)
                    if (deps.dependents.isEmpty()) {
                        ready.add(deps)
                    }
                }
            }

            // Nodes inside a cycle never reach zero dependents, so fewer are processed than there
            // are components; e.g. A needing B and B needing A leaves ready empty from the start,
            // processed stays 0, and both are reported.
            if (processed != components.size) {
                val cycleComponents = ArrayList<Component<*>>()
                val nodeIterator = allComponentNodes.iterator()

                while (nodeIterator.hasNext()) {
                    val candidate = nodeIterator.next()
                    // Only nodes still holding both dependents and dependencies go into the
                    // exception.
                    if (!candidate.dependents.isEmpty() && !candidate.dependencies.isEmpty()) {
                        cycleComponents.add(candidate.component)
                    }
                }

                val cycle = Arrays.toString(cycleComponents.toTypedArray())
                throw DependencyCycleException(cycleComponents)
            }
        }

        @JvmStatic
        public fun findLineIndexForOffset(lines: List<TextLine>, offset: Int): Int {
            // lines.last() throws NoSuchElementException on an empty list, so at least one line is
            // required.
            val textLimit = lines.last().endOffset
            if (offset <= textLimit) {
                var low = 0
                var high = lines.size - 1

                // Binary search for the line with startOffset <= offset < endOffset; ushr 1 keeps
                // the midpoint right even if low + high overflows.
                while (low <= high) {
                    val mid = (low + high) ushr 1
                    var comparison: Int
                    val line: TextLine = lines.get(mid)
                    if (line.startOffset > offset) {
                        comparison = 1
                    } else if (line.endOffset <= offset) {
                        comparison = -1
                    } else {
                        comparison = 0
                    }

                    val result = comparison
                    if (comparison < 0) {
                        low = mid + 1
                    } else {
                        if (result <= 0) {
                            return mid
                        }

                        high = mid - 1
                    }
                }

                // On a miss returns -(insertion point + 1): with lines [0,5) and [5,10), offset 7
                // gives 1, while offset 10, which the check above allows, gives -3.
                return -(low + 1)
            } else {
                val index = StringBuilder()
                index.append("Index ")
                index.append(offset)
                index.append(" should be less or equal than last line's end ")
                index.append(textLimit)
                throw IllegalArgumentException(index.toString())
            }
        }

        /**
         * Same search as findLineIndexForOffset but on startIndex and endIndex, with no
         * upper-bound check; an empty list returns -1.
         */
        @JvmStatic
        public fun findLineIndexByStart(offset: Int, lines: ArrayList<TextLine>): Int {
            var low = 0
            var high = lines.size - 1

            while (low <= high) {
                val mid = (low + high) ushr 1
                var comparison: Int
                val line: TextLine = lines.get(mid)
                if (line.startIndex > offset) {
                    comparison = 1
                } else if (line.endIndex <= offset) {
                    comparison = -1
                } else {
                    comparison = 0
                }

                val result = comparison
                if (comparison < 0) {
                    low = mid + 1
                } else {
                    if (result <= 0) {
                        return mid
                    }

                    high = mid - 1
                }
            }

            return -(low + 1)
        }

        @JvmStatic
        public fun findLineIndexByPosition(bottom: Float, lines: ArrayList<TextLine>): Int {
            // Positions at or above 0 clamp to the first line and positions at or past the last
            // bottom clamp to the last, so the search only runs for values strictly inside.
            if (bottom <= 0.0F) {
                return 0
            } else if (bottom >= lines.last().bottom) {
                return lines.size - 1
            } else {
                var low = 0
                var high = lines.size - 1

                // Matches the line with top <= bottom < line.bottom; a negative result is possible
                // only when bottom falls in a gap between lines.
                while (low <= high) {
                    val mid = (low + high) ushr 1
                    var comparison: Int
                    val line: TextLine = lines.get(mid)
                    if (line.top > bottom) {
                        comparison = 1
                    } else if (line.bottom <= bottom) {
                        comparison = -1
                    } else {
                        comparison = 0
                    }

                    val result = comparison
                    if (comparison < 0) {
                        low = mid + 1
                    } else {
                        if (result <= 0) {
                            return mid
                        }

                        high = mid - 1
                    }
                }

                return -(low + 1)
            }
        }

        @JvmStatic
        public fun forEachLineInRange(lines: ArrayList<TextLine>, range: Long, action: Callback) {
            // Starts at the line holding the range's start and walks forward through later lines.
            for (i in findLineIndexForOffset(lines, TextRangeUtils.getStart(range)) until lines.size) {
                val line: TextLine = lines.get(i)
                // Lines are in offset order, so the first line starting at or after the range end
                // stops the walk; e.g. a range from 3 to 7 over [0,5), [5,10), [10,12) visits only
                // the first two.
                if (line.startOffset >= TextRangeUtils.getEnd(range)) {
                    return
                }

                // Empty lines, whose start equals their end, are skipped.
                if (line.startOffset != line.endOffset) {
                    action.apply2(line)
                }
            }
        }

        @JvmStatic
        public fun unwrapDescriptor(descriptor: JsonPathKey): Descriptor<*>? {
            return when (descriptor) {
                is Wrapper -> unwrapDescriptor(descriptor.inner)
                else -> null
            }
        }

        @JvmStatic
        public fun isMainThreadAvailable(): Boolean {
            // Looper is reached by reflection, so this also runs where android.os.Looper is absent
            // and then returns false; true only when a main looper exists.
            return try {
                Class.forName("android.os.Looper")
                    .getDeclaredMethod("getMainLooper", *arrayOfNulls<Class<*>>(0))
                    .invoke(null) != null
            } catch (e: ClassNotFoundException) {
                false
            } catch (e: NoSuchMethodException) {
                false
            } catch (e: IllegalAccessException) {
                false
            } catch (e: InvocationTargetException) {
                false
            }
        }

        @JvmStatic
        public fun hasHighBitSet(char: Int): Boolean {
            // Tests bit 15 (0x8000): 0x8041 gives true, 0x7FFF gives false.
            return char and 32768 != 0
        }

        @JvmStatic
        public fun roundPackedOffset(src: Long): Long {
            // Math.round on a Float rounds half up to an Int, so 2.5 becomes 3 and -2.5 becomes
            // -2; x lands in the high half, y in the low.
            return packInts(
                Math.round(FloatUtils.getX(src)),
                Math.round(FloatUtils.getY(src))
            )
        }

        @JvmStatic
        public fun setDrawableTint(drawable: Drawable, color: Int) {
            drawable.setTint(color)
        }

        // Reads the long as unsigned.
        @JvmStatic
        public fun Long.toDoubleValue(): Double {
            // ushr 11 leaves at most 53 bits, which a double holds exactly; multiplying by 2048
            // and adding the low 11 bits rebuilds the value, so -1L gives about
            // 1.8446744073709552E19 instead of -1.0.
            return (this ushr 11).toDouble() * 2048 + (this and 0x7ffL)
        }

        // Root and system processes get no cookie manager.
        @JvmStatic
        public fun getCookieManager(): CookieManager? {
            val provider = AccountProvider.instance
            val config: AccountConfig = provider.config
            val myUid = Process.myUid()
            if (myUid == 0 || myUid == 1000) {
                return null
            }
            // Any Throwable from getInstance is logged, reported and turned into null, so callers
            // must handle null here as well as for the excluded uids.
            return try {
                CookieManager.getInstance()
            } catch (e: Throwable) {
                AdLogger.logError("Failed to obtain CookieManager.", e)
                provider.errorReporter.report("ApiLevelUtil.getCookieManager", e)
                null
            }
        }

        // Escapes the bytes C-style; other non-printable bytes become three octal digits.
        @JvmStatic
        public fun escapeBytes(input: P1_2): String {
            val builder = StringBuilder(input.f())

            var index = 0
            while (index < input.f()) {
                val current: Byte = input.d(index)
                // Byte.toInt sign-extends, so bytes 0x80 to 0xFF arrive as negative codes and take
                // the octal branch below.
                val code: Int = current.toInt()
                if (code == 34) {
                    builder.append("\\\"")
                } else if (code == 39) {
                    builder.append("\\'")
                } else if (code == 92) {
                    builder.append("\\\\")
                } else if (code != 7) {
                    if (code != 8) {
                        if (code != 9) {
                            if (code != 10) {
                                if (code != 11) {
                                    if (code != 12) {
                                        if (code != 13) {
                                            // Three octal digits from bits 6-7, 3-5 and 0-2; the
                                            // masks keep each digit 0-7 even for negative codes,
                                            // so 0x01 gives \001 and 0xFF (code -1) gives \377.
                                            if (code < 32 || code > 126) {
                                                builder.append('\\')
                                                builder.append(((code ushr 6 and 3) + 48).toChar())
                                                builder.append(((code ushr 3 and 7) + 48).toChar())
                                                builder.append(((code and 7) + 48).toChar())
                                            } else {
                                                builder.append(code.toChar())
                                            }
                                        } else {
                                            builder.append("\\r")
                                        }
                                    } else {
                                        builder.append("\\f")
                                    }
                                } else {
                                    builder.append("\\v")
                                }
                            } else {
                                builder.append("\\n")
                            }
                        } else {
                            builder.append("\\t")
                        }
                    } else {
                        builder.append("\\b")
                    }
                } else {
                    builder.append("\\a")
                }
                ++index
            }

            return builder.toString()
        }
    }

    /**
     * Returns 0 without reading manager; subclasses override it.
     */
    public open fun getRingerMode(manager: AudioManager): Int {
        return 0
    }

    /**
     * Does nothing by default.
     */
    public open fun prepareActivity(activity: Activity) {
    }

    public open fun getNetworkType2(context: Context): Int {
        // The cast throws if the phone service is missing or of another type.
        val tm = context.getSystemService("phone") as TelephonyManager
        return tm.networkType
    }
}
