/*
 * Keeps a type code, an integer and an untyped target object, and the type code set by whichever
 * constructor ran decides what the shared interface methods do. Each constructor prepares one
 * pairing: a char buffer with its used length, an HMAC-SHA1 Mac with its output length, a JPEG
 * format with a quality for Glide transcoding, a scratch object with a byte counter for
 * variable-length integers, a queue capacity for shingle hashing, or AlertParams with a theme id
 * for building dialogs. Most methods cast target to the type their constructor stored, so calling
 * one on an instance built for another purpose fails at that cast. The dialog setters return this
 * so calls chain before createDialog, and a Mac instance needs initKey before it can compute.
 */
package app.task2

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Parcelable
import android.provider.Settings
import android.util.Base64
import android.util.Base64OutputStream
import android.util.JsonWriter
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.ListView as RecycleListView
import app.adutil.AdLog
import app.adutil.JsonWritable
import app.adutil.JsonWriters
import androidx.compose.animation.core.AnimationState
import app.listeners.CallbackListener as ResultHolder
import app.listeners.FunctionListener as TaskListener
import com.bumptech.glide.load.resource.bytes.BytesResource as ByteArrayResource
import app.call.TextInputCallback
import app.ads.AdLoader as ClickAction
import app.common.BundleUtils
import com.bumptech.glide.load.engine.Resource as ImageResource
import app.core.Component
import app.dialer.actions.AlertBox
import app.dialer.actions.AlertParams
import app.dialer.actions.ChoiceClickListener
import app.dialer.actions.ChoiceItemAdapter
import app.dialer.actions.CallActionHandler as CallActionHandlerTask
import com.bumptech.glide.load.Options as TranscodeOptions
import app.report.ReportTask
import app.request.RequestHolder
import app.resources.ProgressListener
import app.resources.ResourceLoader
import app.serial.CharArrays
import app.serial.PoolLimits
import app.services.AdServices
import app.task.TaskCompletion
import com.google.android.gms.tasks.Continuation as ResultContinuation
import com.google.android.gms.tasks.Task as ResultTask
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder as Transcoder
import androidx.core.util.Preconditions as Checks
import androidx.core.view.accessibility.AccessibilityViewCommand as ViewCommand
import com.google.android.gms.internal.ads.A2_2
import com.google.android.gms.internal.ads.M3_2
import com.google.android.gms.internal.ads.O_2
import com.google.android.gms.internal.ads.S5_2
import com.google.android.gms.internal.ads.Sb
import com.google.android.gms.internal.ads.Sk
import com.google.android.gms.internal.ads.T5_2
import com.google.android.gms.internal.ads.Y3_2
import com.google.android.gms.internal.ads.Zn
import com.google.android.gms.internal.ads.b4_2
import com.google.android.gms.internal.ads.bt
import com.google.android.gms.internal.ads.gB
import com.google.android.gms.internal.ads.jw
import com.google.android.gms.internal.ads.mb
import com.google.android.gms.internal.ads.xq
import com.google.android.gms.internal.play_billing.f_2
import com.google.android.gms.internal.play_billing.k2_2
import com.google.android.gms.internal.play_billing.l2_2
import com.google.android.gms.internal.play_billing.n0_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rendanex.model.AlertStyle
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.alert.CallAlertActivity
import com.rendanex.ui.callui.aswer.AnswerButtonActivity
import com.rendanex.ui.keypad.rgb.RgbKeypadActivity
import com.rendanex.ui.poster.CallPosterListActivity
import ui.binding.SettingsScreenBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.PriorityQueue
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class MultiTask :
    ClickAction,
    jw,
    ResultContinuation<Any?, Any>,
    ViewCommand,
    JsonWritable,
    Transcoder<Bitmap, ByteArray> {
    // Selects which behaviour the shared members perform.
    var kind: Int = 0
    /**
     * Meaning depends on kind: used char count for the buffer, Mac output length, JPEG quality,
     * bytes consumed by readLongValue, queue capacity in computeHash, theme id for dialogs, a list
     * position in onFinish, a bottom-sheet state in perform, an operation code in
     * queryBillingOverride and the code written by writeJson.
     */
    var value: Int = 0
    /**
     * Object the active behaviour works on; its runtime type must match the cast in the method
     * called, for example a CharArray for append and release or AlertParams for the dialog
     * setters.
     */
    var target: Any? = null

    /**
     * Kind 22 instance for writeJson, where v becomes the firstline code and attrs the map written
     * after it.
     */
    constructor(v: Int, attrs: Map<*, *>?) {
        kind = 22
        this.value = v
        this.target = attrs
    }

    /**
     * The one constructor that takes kind, target and value all from the caller, as needed for
     * pairings such as a BottomSheetBehavior with a state for perform or the activities handled in
     * onFinish.
     */
    constructor(target: Any?, value: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.value = value
    }

    /**
     * Kind 17 with target left null; value is 1 when at least one flag is true and 0 only when all
     * three are false.
     */
    constructor(first: Boolean, second: Boolean, third: Boolean) {
        this.kind = 17
        this.value = if (first or second or third) 1 else 0
    }

    /**
     * Kind 12 instance for computeHash: capacity sizes the priority queue there, and the S5_2
     * object's p1 is applied to each queued entry before encoding.
     */
    constructor(capacity: Int) {
        this.kind = 12
        this.target = S5_2(2)
        this.value = capacity
    }

    /**
     * Kind 4; checkNotNull throws NullPointerException before anything is stored when source is
     * null.
     */
    constructor(source: Component, value: Int) {
        kind = 4
        Checks.checkNotNull(source)
        this.target = source
        this.value = value
    }

    /**
     * Creates a dialog builder using the default alert dialog theme of [context].
     */
    constructor(
         context: Context?
    ) : this(
        context,
        AlertBox.resolveDialogTheme(context, 0)
    )

    /**
     * Creates a dialog builder using the given theme.
     *
     * @param context
     * the parent context
     * @param themeResId
     * the resource ID of the theme, or 0 to use the parent
     * `context`'s resolved alert dialog theme
     */
     constructor(
         context: Context?,
         themeResId: Int
    ) {
        // Kind 20 dialog builder; value keeps themeResId as passed rather than the resolved theme,
        // and createDialog hands that value to AlertBox.
        kind = 20
        target = AlertParams(
            ContextThemeWrapper(
                context,
                AlertBox.resolveDialogTheme(context, themeResId)
            )
        )
        value = themeResId
    }

    /**
     * Prepares target for the given mode; any mode other than 5, 6, 11 and 24 gets a one-element
     * list holding null, with value 1.
     */
    constructor(marker: Byte, mode: Int) {
        this.kind = mode

        when (mode) {
            5 -> {
                // Mode 5 starts an empty char buffer with used length 0; the first append grows it
                // through ensureCapacity.
                target = CharArray(0)
                return
            }
            6 -> {
                try {
                    // Output length is 20 bytes for SHA-1; a missing algorithm surfaces as an
                    // unchecked RuntimeException.
                    target = Mac.getInstance(MAC_ALGORITHM)
                    value = (target as Mac).getMacLength()
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException(e)
                }
                return
            }
            24 -> {
                // Mode 24 makes transcode write JPEG at quality 100, the top of the 0 to 100 range
                // Bitmap.compress accepts.
                target = Bitmap.CompressFormat.JPEG
                value = 100
                return
            }
            11 -> {
                // Mode 11 provides the scratch object for readLongValue; value starts at 0 and
                // counts the bytes consumed.
                target = Zn(8)
                return
            }
            else -> {
                value = 1
                target = Collections.singletonList(null)
                return
            }
        }
    }

    /**
     * Kind 1 keeps the given list as target with value 0.
     */
    constructor(list: ArrayList<*>){
        kind = 1
        value = 0
        target = list
    }

    private fun ignoreError(error: Throwable?) {
        // ignored
    }

    /**
     * Compresses with the format and quality set by the mode-24 constructor, and recycles the
     * source resource only after compress has read the bitmap, then wraps the bytes.
     */
    override fun transcode(resource: ImageResource<Bitmap>, options: TranscodeOptions): ImageResource<ByteArray> {
        val stream = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(target as Bitmap.CompressFormat, value, stream)
        resource.recycle()
        return ByteArrayResource(stream.toByteArray())
    }

    /**
     * Kind 13 records the clock time in the request's bundle under a key derived from value; every
     * other kind treats info as an item id and, depending on adInfo.i0, either hands it to
     * ownerFacade.c or posts a timestamped M3_2 entry built with value through adCourseMetadata.a.
     */
    override fun b(info: Any?) {
        when(kind){
            13 -> {
                val bundle = ((target as RequestHolder).request as Sk).d
                val key = androidx.appcompat.widget.c_2.b(value)
                BundleUtils.record(AdServices.current.clock, bundle, key)
            }
            else -> {
                val ownedItemId = info as String
                val ownerFacade = target as xq
                val adInfo = ownerFacade.a
                if (!adInfo.i0) {
                    ownerFacade.c.a(ownedItemId, adInfo.x0, ownerFacade.e, null)
                } else {
                    val owner = ownerFacade.b.b
                    val adCourseMetadata = ownerFacade.d
                    val currentTimeMillis = AdServices.current.clock.currentTimeMillis()
                    val entry = M3_2(currentTimeMillis, owner, ownedItemId, value)
                    val thread = adCourseMetadata.a
                    thread.b(Sb(thread, 26, entry))
                }
            }
        }
    }

    /**
     * Uses value as the theme. A custom title view replaces title and icon, views that already
     * exist get their text or drawable set directly, and list items or an adapter cause a list
     * view to be inflated.
     */
    fun createDialog(): AlertBox {
        val params = target as AlertParams

        val dialog = AlertBox(params.context, value)
        val alert = dialog.alert
        if (params.customTitleView != null) {
            alert.customTitleView = params.customTitleView
        } else {
            if (params.title != null) {
                alert.title = params.title
                if (alert.titleView != null) {
                    alert.titleView?.setText(params.title)
                }
            }
            if (params.icon != null) {
                alert.icon = params.icon
                if (alert.iconView != null) {
                    alert.iconView?.setVisibility(View.VISIBLE)
                    alert.iconView?.setImageDrawable(params.icon)
                }
            }
        }
        if (params.message != null) {
            alert.message = params.message
            if (alert.messageView != null) {
                alert.messageView?.setText(params.message)
            }
        }
        if (params.positiveButtonText != null) {
            alert.setButton(
                DialogInterface.BUTTON_POSITIVE,
                params.positiveButtonText,
                params.positiveButtonListener
            )
        }
        if (params.negativeButtonText != null) {
            alert.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                params.negativeButtonText,
                params.negativeButtonListener
            )
        }

        // A list is built when either items or an adapter is present; a supplied adapter wins, and
        // items are wrapped with the single-choice or plain row layout only when no adapter was
        // given.
        if (params.items != null || params.adapter != null) {
            val listView = params.inflater.inflate(
                alert.listLayout,
                null
            ) as RecycleListView
            val layout: Int =
                if (params.isSingleChoice) alert.singleChoiceItemLayout else alert.listItemLayout
            var adapter: ListAdapter? = params.adapter
            if (adapter == null) {
                adapter = ChoiceItemAdapter(
                    params.context,
                    layout,
                    android.R.id.text1,
                    params.items
                )
            }
            alert.adapter = adapter
            alert.checkedItem = params.checkedItem
            // Row clicks are wired only when a click listener was set.
            if (params.onClickListener != null) {
                listView.onItemClickListener =
                    ChoiceClickListener(
                        params,
                        alert
                    )
            }
            if (params.isSingleChoice) {
                listView.choiceMode = ListView.CHOICE_MODE_SINGLE
            }
            alert.listView = listView
        }
        // A custom view clears viewSpacingSpecified so spacing is not taken as given.
        if (params.view != null) {
            alert.view = params.view
            alert.viewSpacingSpecified = false
        }
        // Outside-touch cancelling is switched on only for cancelable dialogs, since a
        // non-cancelable Dialog ignores outside touches anyway.
        dialog.setCancelable(params.cancelable)
        if (params.cancelable) {
            dialog.setCanceledOnTouchOutside(true)
        }
        dialog.setOnCancelListener(params.onCancelListener)
        // Any dismiss listener is cleared; only the cancel and key listeners from params are
        // applied.
        dialog.setOnDismissListener(null)
        if (params.onKeyListener != null) {
            dialog.setOnKeyListener(params.onKeyListener)
        }
        return dialog
    }

    /**
     * Makes sure the char buffer can hold [additional] more chars after [oldSize].
     */
    fun ensureCapacity(oldSize: Int, additional: Int) {
        // Grows when the buffer is not strictly larger than the needed size, to the larger of
        // newSize and twice oldSize. Example: a size-3 buffer holding 3 chars plus 2 more gives
        // newSize 5 and doubled 6, so it becomes 6; from an empty buffer, 0 plus 3 gives exactly
        // 3.
        val newSize = additional + oldSize
        val chars = target as CharArray
        if (chars.size <= newSize) {
            val doubled = oldSize * 2
            target = chars.copyOf(if (newSize < doubled) doubled else newSize)
        }
    }

    @Throws(IOException::class)
    override fun writeJson(writer: JsonWriter) {
        // JsonWriter.name needs an open object, so the caller must already have begun one; params
        // holds firstline with code set to value, then whatever JsonWriters.writeMap writes for
        // the target map.
        writer.name("params").beginObject()
        writer.name("firstline").beginObject()
        writer.name("code").value(value.toLong())
        writer.endObject()

        JsonWriters.writeMap(
            writer,
            target as Map<*, *>?
        )
        writer.endObject()
    }

    /**
     * Keys the mode-6 Mac under the same algorithm name; a JCE Mac throws IllegalStateException if
     * used before init, and an unusable key becomes an unchecked RuntimeException.
     */
    fun initKey(key: ByteArray) {
        try {
            (target as Mac).init(SecretKeySpec(key, MAC_ALGORITHM))
        } catch (e: InvalidKeyException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Moves the BottomSheetBehavior in target to the state held in value and always reports the
     * command as handled.
     */
    override fun perform(view: View, arguments: ViewCommand.CommandArguments?): Boolean {
        (target as BottomSheetBehavior<*>).setState(value)
        return true
    }

    /**
     * Returns the char buffer to the shared pool if the pool still has room for it.
     */
    fun release() {
        // Under the pool lock the buffer is added only if the total stays below MAX_CHARS.
        // Example: total 100, array size 28, limit 128 gives 128, which is not below the limit, so
        // the array is not pooled.
        val pool = CharArrays.pool
        val chars = target as CharArray
        synchronized(pool) {
            val total = pool.charsTotal
            if (chars.size + total < PoolLimits.MAX_CHARS) {
                pool.charsTotal = total + chars.size
                (pool.arrays as ArrayDeque<CharArray>).addLast(chars)
            }
        }
    }

    /**
     * Builder setter that takes the message from a string resource and returns this for chaining,
     * like the other setters.
     */
    fun setRestartMessage(): MultiTask {
        (target as AlertParams).apply {
            message = context.getText(R.string.msg_restart)
        }
        return this
    }

    /**
     * Returns false for a failed task without calling getResult, which throws when the task
     * failed; on success the report is tagged with value and executed.
     */
    override fun then(task: ResultTask<Any?>): Any {
        if (task.isSuccessful()) {
            val result = task.getResult() as bt
            val bytes = ((target as Y3_2).b() as b4_2).d()
            val report = ReportTask(result, bytes)
            report.code = value
            report.execute()
            return true
        }
        return false
    }

    /**
     * The label text is resolved from textId at call time; a null listener is stored as is.
     */
    fun setNegativeButton(
        textId: Int,
        listener: DialogInterface.OnClickListener?
    ): MultiTask {
        (target as AlertParams).apply {
            negativeButtonText = context.getText(textId)
            negativeButtonListener = listener
        }
        return this
    }

    fun setOnCancelListener(listener: DialogInterface.OnCancelListener?): MultiTask {
        (target as AlertParams).onCancelListener = listener
        return this
    }

    fun setOnKeyListener(onKeyListener: DialogInterface.OnKeyListener?): MultiTask {
        (target as AlertParams).onKeyListener = onKeyListener
        return this
    }

    fun setPositiveButton(
        textId: Int,
        listener: DialogInterface.OnClickListener?
    ): MultiTask {
        (target as AlertParams).apply {
            positiveButtonText = context.getText(textId)
            positiveButtonListener = listener
        }
        return this
    }

    /**
     * Dispatches by kind: 7 picks an alert style, 10 returns the chosen answer button, 21 selects
     * a keypad, and any other kind selects a poster; value is the clicked position throughout.
     */
    override fun onFinish() {
       when(kind){
           7 -> {
               val drawer = target as CallAlertActivity
               // Clicks are ignored while the style list is loading.
               if ((drawer.binding as SettingsScreenBinding).progressBarRoot.visibility == View.VISIBLE) return
               // Styles need overlay permission, so without it only the permission dialog is
               // shown.
               if (!Settings.canDrawOverlays(drawer)) {
                   drawer.showOverlayPermissionDialog()
                   return
               }
               val pos = value
               // Positions outside styleList are dropped, and clicking the already selected style
               // does nothing.
               if (pos < 0 || pos >= drawer.styleList.size) return
               val clicked = drawer.styleList[pos] as AlertStyle
               if (clicked.isSelected) return

               // Clears every earlier selection and refreshes only the rows that changed.
               drawer.styleList.forEachIndexed { i, item ->
                   val style = item as AlertStyle
                   if (style.isSelected) {
                       style.isSelected = false
                       (drawer.binding as SettingsScreenBinding).recyclerView.adapter?.notifyItemChanged(i)
                   }
               }

               // A style other than the none entry whose file is missing must be fetched or
               // unpacked first; otherwise it is selected at once.
               if (!clicked.isNone && !File(clicked.path).exists()) {
                   drawer.showLoading()
                   val category = drawer.getSelectedCategory()
                   // Loading is hidden again at once when there is no category or no cache
                   // manager, since nothing below runs in that case.
                   if (category == null || drawer.cacheManager == null) drawer.hideLoading()
                   if (category != null) {
                       // One TaskCompletion holding the position, the activity and the style is
                       // shared by all download listeners and the local unpacking path.
                       drawer.cacheManager?.let { cacheManager ->
                           val task = TaskCompletion(pos, 9, drawer, clicked)
                           val targetDir = File(cacheManager.getResDir(), "alert")
                           if (!targetDir.exists()) targetDir.mkdirs()

                           val localFile = File(cacheManager.getCacheFolder(), "${category.name}.zip")

                           // Fetches the category zip when it is missing, empty or expired per
                           // ResourceLoader.isExpired; otherwise unpacks the cached copy.
                           if (!localFile.exists() || localFile.length() <= 0L || ResourceLoader.isExpired(
                                   localFile
                               )
                           ){
                               localFile.deleteOnExit()
                               // The unpacked folder is removed before a fresh fetch so files from
                               // an older archive are not mixed in.
                               if (targetDir.exists()) {
                                   targetDir.deleteRecursively()
                               }
                               // Builds downloadTask for the category's files.zip into localFile,
                               // then registers three listeners on its b, f and c members, each
                               // wrapping the shared completion task.
                               val downloadTask = com.google.firebase.storage.e_2.a().e(
                                   "gs://storage-bucket.example/dialer_v2/alert_v2/${category.name}/zip/files.zip"
                               ).a(localFile)
                               downloadTask.b.a(
                                   null, null,
                                   TaskListener(
                                       4,
                                       CallActionHandlerTask(
                                           cacheManager,
                                           localFile,
                                           targetDir,
                                           task,
                                           3
                                       )
                                   )
                               )
                               downloadTask.f.a(
                                   null, null,
                                   ProgressListener(
                                       0,
                                       TextInputCallback(
                                           task, cacheManager
                                       )
                                   )
                               )
                               downloadTask.c.a(null, null, ResultHolder(2, task))
                           }else{
                               // A null message means the unpack worked; otherwise the zip is
                               // deleted so the next click fetches it again.
                               val message = ResourceLoader.compressFile(localFile, targetDir)
                               if (message == null) {
                                   task.onSuccess(true)
                               } else {
                                   localFile.delete()
                                   task.onFailed(message)
                               }
                           }
                       }
                   }
               } else {
                   drawer.selectStyle(clicked, pos)
               }
           }
           // Returns the item at value to the caller as the arg_answer_button extra with RESULT_OK
           // and closes the activity.
           10->(target as AnswerButtonActivity).run{
               val intent = Intent()
               intent.putExtra(
                   "arg_answer_button",
                   this.items[value] as Parcelable
               )
               setResult(Activity.RESULT_OK, intent)
               finish()
           }
           21->(target as RgbKeypadActivity).selectKeypad(value)
           else->(target as CallPosterListActivity).run {
               // Skips selection once the activity is finishing.
               if (!isFinishing) {
                   selectPoster(value)
               }
           }
       }
    }

    /**
     * Appends [text] to the char buffer, growing it when needed.
     */
    fun append(text: String) {
        // value is the used length, so text is copied in from there and value grows by its length.
        // Example: used 4, appending "hi" fills indexes 4 and 5 and leaves value at 6; empty text
        // returns before any growth.
        val length = text.length
        if (length == 0) {
            return
        }
        ensureCapacity(value, length)
        text.toCharArray(target as CharArray, value, 0, text.length)
        value += length
    }

    /**
     * Builds a Base64 string of the hashes of word shingles taken from the given strings.
     *
     * The strings are lowercased and joined by newlines; each line is split into words,
     * every run of six words (or the whole line when shorter) is hashed with a rolling hash,
     * and the kept hashes are written out Base64-encoded.
     *
     * @param segments The strings to hash.
     * @return The Base64 text, or an empty string when there is nothing to hash.
     */
    fun computeHash(segments: ArrayList<*>): String {
        // Each segment is lowercased with Locale.US and followed by a newline, so it forms one
        // line unless it holds newlines itself.
        val builder = StringBuilder()
        for (segment in segments) {
            builder.append((segment as String).lowercase(Locale.US))
            builder.append('\n')
        }
        val mergedString =
            builder.toString()

        // Trailing empty pieces are dropped; with no segments the only piece is empty, so the
        // method returns an empty string.
        val lines =
            mergedString.split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()
        if (lines.isEmpty()) {
            return ""
        }

        val hashStream = ByteArrayOutputStream(4096)
        // Encoded text is URL-safe with no line breaks and goes into hashStream as bytes are
        // written.
        val base64Stream =
            Base64OutputStream(hashStream, Base64.NO_WRAP or Base64.URL_SAFE)
        val capacity = value
        val queue = PriorityQueue(capacity, A2_2(3))

        for (line in lines) {
            val words = gB.t(line, false)
            if (words.isEmpty()) {
                continue
            }

            // Lines of six or more words give one entry per six-word window, the first from mb.D
            // and the rest by rolling. Example: eight words give windows starting at 0, 1 and 2,
            // since j stops before 8 - 5 = 3; shorter lines give a single entry over all their
            // words.
            val wordCount = words.size
            if (wordCount >= 6) {
                var current = mb.D(words, 6)
                mb.x(capacity, current, mb.n(words, 0, 6), 6, queue)

                var j = 1
                while (j < words.size - 5) {
                    val leaving = gB.b(words[j - 1])
                    val entering = gB.b(words[j + 5])
                    val sub = mb.n(words, j, 6)

                    // Rolling hash: drop the leaving word and add the entering one.
                    val power = mb.c(5, 16785407L)
                    val shifted =
                        (current + 1073807359L - (leaving + 2147483647L) % 1073807359L * power % 1073807359L) % 1073807359L *
                                16785407L % 1073807359L
                    current = ((entering + 2147483647L) % 1073807359L + shifted) % 1073807359L
                    mb.x(capacity, current, sub, words.size, queue)
                    j++
                }
            } else {
                mb.x(capacity, mb.D(words, wordCount), mb.n(words, 0, wordCount), wordCount, queue)
            }
        }

        // Each entry's b is passed through the S5_2 target's p1 and encoded; iteration follows the
        // queue's internal array, not sorted order, and the first write error ends the loop.
        for (sub in queue) {
            try {
                base64Stream.write((target as S5_2).p1((sub as T5_2).b))
            } catch (e: IOException) {
                AdLog.error("Error while writing hash to byteStream", e)
                break
            }
        }

        // Closing the Base64 stream flushes its final partial group, so hashStream holds the full
        // text only after this call.
        try {
            base64Stream.close()
        } catch (e: IOException) {
            AdLog.error("HashManager: Unable to convert to Base64.", e)
        }

        try {
            hashStream.close()
            // Base64 output is ASCII, so the default-charset toString reads it unchanged.
            return hashStream.toString()
        } catch (e: IOException) {
            AdLog.error("HashManager: Unable to convert to Base64.", e)
        }
        return ""
    }

    /**
     * Sends the billing service a call naming the package and the operation picked by value,
     * passing BillingOverrideCallback around callback as the binder.
     */
    fun queryBillingOverride(callback: l2_2) {
        (target as SettingsBinder).apply {
            val operation = value
            try {
                val serviceBinder = service

                // A missing service is raised as an exception so it takes the same failure path as
                // a failed transact.
                if (serviceBinder == null) {
                    throw NullPointerException()
                }

                val packageName = context.getPackageName()

                // Example: value 7 sends QUERY_PRODUCT_DETAILS_ASYNC; any value without its own
                // case, such as 0, sends QUERY_SKU_DETAILS_ASYNC.
                val operationName = when (operation) {
                    2 -> "LAUNCH_BILLING_FLOW"
                    3 -> "ACKNOWLEDGE_PURCHASE"
                    6 -> "START_CONNECTION"
                    7 -> "QUERY_PRODUCT_DETAILS_ASYNC"
                    else -> "QUERY_SKU_DETAILS_ASYNC"
                }

                val overrideCallback = BillingOverrideCallback(callback)
                val proxy = serviceBinder as f_2
                val parcel = proxy.obtainParcel()
                parcel.writeString(packageName)
                parcel.writeString(operationName)
                parcel.writeStrongBinder(overrideCallback)
                try {
                    // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call
                    // does not wait; the parcel is recycled whether or not transact throws.
                    proxy.remote.transact(1, parcel, null, 1)
                } finally {
                    parcel.recycle()
                }
            } catch (e: Exception) {
                // Any failure records a service error, logs it and resolves callback with 0,
                // setting d; the a, b and c references are cleared only when the w call on the
                // future returns true.
                recordFailure(107, 28, BillingResults.SERVICE_ERROR)
                n0_2.g(
                    "BillingClientTesting",
                    "An error occurred while retrieving billing override.", e
                )
                val result: Int = 0
                callback.d = true
                callback.b?.let { listener ->
                    val future = listener.I
                    if (k2_2.M.w(future, null, result)) {
                        k2_2.b(future)
                        callback.a = null
                        callback.b = null
                        callback.c = null
                    }
                }
            }
        }
    }

    override fun toString(): String {
        // Kind 2 prints end reason 1 as BoundReached, 2 as Finished and anything else as null,
        // with the AnimationState in target; kind 5 prints only the used part of the char buffer.
        return when(kind) {
            2 -> "AnimationResult(endReason=${when (value) {
                1 -> "BoundReached"
                2 -> "Finished"
                else -> "null"
            }}, endState=${(target as AnimationState<*, *>)})"
            5 -> String((target as CharArray), 0, value)
            else->super.toString()
        }
    }

    /**
     * Reads a variable-length integer whose length is given by the leading zero bits
     * of its first byte, and adds the number of bytes read to [value].
     */
    fun readLongValue(extractorInput: O_2): Long {
        // Example: first byte 0x41 then 0x23 gives mask 0x40 and length 1, keeps 0x01 after the
        // marker bit is removed, then 0x123 (291), and value grows by 2.
        val scratch = target as Zn
        extractorInput.A(scratch.a, 0, 1, false)
        val headerSize: Int = 0xFF and scratch.a[0].toInt()
        // A zero first byte has no marker bit, so Long.MIN_VALUE is returned and value is left
        // unchanged.
        if (headerSize == 0) {
            return Long.MIN_VALUE
        }
        var mask = 0x80
        var length = 0
        while ((headerSize and mask) == 0) {
            mask = mask shr 1
            length++
        }
        var result = (headerSize and mask.inv()).toLong()
        extractorInput.A(scratch.a, 1, length, false)
        for (i in 0..<length) {
            result = (0xFF and scratch.a[1 + i].toInt()).toLong() + (result shl 8)
        }
        this.value += length + 1

        return result
    }

    /**
     * Kind 13 drops the error; other kinds pass it to the error reporter under the
     * BufferingUrlPinger tag.
     */
    override fun y(error: Throwable?) {
        when (kind) {
            13 -> {}
            else -> AdServices.current.errorReporter.report("BufferingUrlPinger.attributionReportingManager", error)
        }
    }

    companion object{
        /**
         * Used both for the mode-6 Mac lookup and for the key spec in initKey, so the two always
         * agree.
         */
        private const val MAC_ALGORITHM = "HmacSHA1"
    }
}
