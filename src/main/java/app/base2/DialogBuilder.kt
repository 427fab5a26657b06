/*
 * Puts the same fields to two unrelated uses, chosen by constructor. Built from a Context, it
 * collects the title, message, button texts and listeners that ConfigurableDialog reads, and
 * create hands itself over as the dialog's payload. Built from a Looper, the fields are reused:
 * positiveText holds the listener set, message the invoker, negativeListener a lock,
 * positiveListener the pending events, negativeText the events being run, title the object flush
 * and checkThread read a handler from, and cancelable the released flag. In that mode callers
 * enqueue events, flush to run them, and release to close the listener set.
 */
package app.base2

import android.content.Context
import android.os.Looper
import com.google.android.gms.internal.ads.B1_2
import com.google.android.gms.internal.ads.Bl
import com.google.android.gms.internal.ads.Fu
import com.google.android.gms.internal.ads.Lk
import com.google.android.gms.internal.ads.Qo
import com.google.android.gms.internal.ads.Uk
import com.google.android.gms.internal.ads.Vu
import com.google.android.gms.internal.ads.dl
import com.google.android.gms.internal.ads.mf
import com.google.android.gms.internal.ads.ol
import com.google.android.gms.internal.ads.qo
import com.google.android.gms.internal.ads.u_2
import com.rendanex.myphotodialer.dialcolor.R
import java.io.Serializable
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArraySet

class DialogBuilder {

    val context:Any
    var title : Any?= null
    var message : Any? = null
    var positiveText:Any? = null
    var negativeText:Serializable? = null
    var positiveListener:Any? = null
    var negativeListener:Any? = null
    var cancelable = false
    var canceledOnTouchOutside = false

    constructor(mContext: Context) {
        this.context = mContext
        // Only the plain Context constructor makes the dialog cancelable by default.
        cancelable = true
    }
    constructor(context: Context, source: u_2) {
        // Keeps the application context rather than the context passed in.
        this.context = context.applicationContext
        title = source
        Fu.I
        negativeText = Vu.L
        positiveListener = B1_2.O
        negativeListener = qo.a
    }

    /**
     * Passing true turns on the thread check in checkThread.
     */
    constructor(looper: Looper, handlerFactory: qo, invoker: ol) : this(CopyOnWriteArraySet(), looper, handlerFactory, invoker, true)

    constructor(
        set: CopyOnWriteArraySet<Bl>,
        looper: Looper,
        handlerFactory: qo,
        invoker: ol,
        canceledOnTouchOutside: Boolean,
    ) {
        context = handlerFactory
        positiveText = set
        message = invoker
        // A fresh object used only as the lock shared by addListener and release.
        negativeListener = Any()
        negativeText = ArrayDeque<Any?>()
        positiveListener = ArrayDeque<Any?>()
        title = handlerFactory.a(looper, Lk(this))
        this.canceledOnTouchOutside = canceledOnTouchOutside
    }

    /**
     * Works only when the builder was made with a Context, since context is cast to one.
     */
    fun create(): ConfigurableDialog {
        return ConfigurableDialog(context as Context, R.style.AppAlert).also {
            it.payload = this
        }
    }

    fun setMessage(resId: Int) {
        message = (context as Context).getString(resId)
    }

    fun setNegativeButton(
        resId: Int,
        listener: ClickListener?
    ) {
        negativeText = (context as Context).getString(resId)
        negativeListener = listener
    }
    fun setPositiveButton(
        resId: Int,
        listener: ClickListener?
    ) {
        positiveText = (context as Context).getString(resId)
        positiveListener = listener
    }

    fun addListener(listener: Any?) {
        synchronized(negativeListener!!) {
            // Listeners added after release are dropped, because release sets this flag under the
            // same lock.
            if (!cancelable) {
                val copyOnWriteArraySet = positiveText as CopyOnWriteArraySet<Bl>
                copyOnWriteArraySet.add(Bl(listener))
            }
        }
    }

    fun flush() {
        checkThread()
        // With nothing pending, flush does nothing, not even post message 1.
        if (!(positiveListener as ArrayDeque<Any?>).isEmpty()) {
            val handlerHolder = title as Qo
            // Message 1 goes to the front of the handler's queue only when none is already
            // waiting, so repeated flushes do not stack it.
            if (!handlerHolder.a.hasMessages(/* what = */ 1)) {
                val obtainMessage = Qo.e()
                val handler = handlerHolder.a
                obtainMessage.a = handler.obtainMessage(1)
                handler.sendMessageAtFrontOfQueue(obtainMessage.a)
                obtainMessage.a = null
                Qo.d(obtainMessage)
            }
            @Suppress("UNCHECKED_CAST")
            val deque = negativeText as ArrayDeque<Any?>
            val isEmpty = deque.isEmpty()
            @Suppress("UNCHECKED_CAST")
            val arrayDeque = positiveListener as ArrayDeque<Any?>
            deque.addAll(arrayDeque)
            arrayDeque.clear()
            // Only the outermost flush drains. A flush called from inside a running event finds
            // the deque non-empty, appends its events and returns, and the outer loop then runs
            // them in order. The head is removed only after it runs, which keeps the deque
            // non-empty during the run.
            if (isEmpty) {
                while (!deque.isEmpty()) {
                    (deque.peekFirst() as Runnable).run()
                    deque.removeFirst()
                }
            }
        }
    }
    /**
     * Each event gets a copy of the listener set as it is now, so listeners added later do not
     * receive it.
     */
    fun enqueue(eventIndex: Int, event: dl) {
        checkThread()

        (positiveListener as ArrayDeque<Any?>).add(
            Uk(
                eventIndex,
                0,
                CopyOnWriteArraySet<Any?>(positiveText as CopyOnWriteArraySet<Bl>),
                event
            )
        )
    }


    fun release() {
        checkThread()
        synchronized(negativeListener!!) {
            cancelable = true
        }
        (positiveText as CopyOnWriteArraySet<Bl>).apply {
            // The set is emptied after each entry is updated, so events enqueued later carry no
            // listeners.
            forEach { bl ->
                val invoker = message as ol
                bl.d = true
                if (bl.c) {
                    bl.c = false
                    bl.b.m().let {
                        invoker.c(bl.a, it)
                    }
                }
            }
            clear()
        }
    }

    fun checkThread() {
        // The check runs only when the constructor was given true; it passes mf.L whether the
        // current thread is the handler's looper thread.
        if (canceledOnTouchOutside) {
            val handlerHolder = title as Qo
            mf.L(Thread.currentThread() == handlerHolder.a.looper.thread)
        }
    }
}
