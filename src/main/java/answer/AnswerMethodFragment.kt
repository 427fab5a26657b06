/*
 * The touch listener moves a handle with the finger. On release it compares the drag with a
 * threshold to accept or end the call through the host activity, then animates the handle back.
 * Nothing is called when the host is not a CallInteractionListener.
 */
package answer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import callui.CallInteractionListener
import com.rendanex.myphotodialer.dialcolor.R

/**
 * Swipe to answer, used against accidental touches: the handle must be dragged up past a quarter
 * of the fragment's height to answer, or down as far to decline; a shorter drag springs back.
 */
class AnswerMethodFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_answer_method, container, false)

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val handle = view.findViewById<View>(R.id.swipeHandle)
        var startY = 0f
        handle.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> startY = event.rawY
                MotionEvent.ACTION_MOVE -> v.translationY = event.rawY - startY
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val distance = event.rawY - startY
                    // Example: in an 800 px tall fragment the threshold is 200 px. Releasing at
                    // -250 answers; releasing at +150 only springs back.
                    val threshold = view.height / 4f
                    val host = activity as? CallInteractionListener
                    // Screen y grows downward, so a negative distance is an upward drag. A cancel
                    // never answers or declines; it only resets the handle.
                    if (event.actionMasked == MotionEvent.ACTION_UP && distance < -threshold) {
                        host?.onAcceptCall()
                    } else if (event.actionMasked == MotionEvent.ACTION_UP && distance > threshold) {
                        host?.onEndCall()
                    }
                    v.animate().translationY(0f).setDuration(200).start()
                }
            }
            // Returning true consumes every event, so the handle keeps getting the move and up
            // events after the press.
            true
        }
        view.findViewById<View>(R.id.btnReply).setOnClickListener {
            (activity as? CallInteractionListener)?.onOpenResponse()
        }
    }
}
