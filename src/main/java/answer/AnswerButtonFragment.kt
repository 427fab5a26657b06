package answer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import callui.CallInteractionListener
import com.bumptech.glide.Glide
import com.rendanex.model.AnswerButton
import com.rendanex.myphotodialer.dialcolor.R

/**
 * Answer and decline buttons for a ringing call, drawn with the images of the chosen AnswerButton
 * style (arguments arg_answer_button and arg_reject_button, paths; empty gives the default
 * buttons; none, as on the call screen, gives the saved AnswerButton.style). The host activity, a
 * CallInteractionListener, does the work.
 */
class AnswerButtonFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_answer_button, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val answer = view.findViewById<ImageView>(R.id.btnAnswer)
        val decline = view.findViewById<ImageView>(R.id.btnDecline)
        // The saved style is used only without arguments. With arguments, a missing path gives the
        // default image, not the saved style.
        val saved = if (arguments == null) AnswerButton.style else null
        loadButton(answer, arguments?.getString("arg_answer_button") ?: saved?.answer, R.drawable.def_answer_button)
        loadButton(decline, arguments?.getString("arg_reject_button") ?: saved?.reject, R.drawable.def_reject_button)
        // as? means a host that is not a CallInteractionListener leaves the buttons doing nothing.
        answer.setOnClickListener { (activity as? CallInteractionListener)?.onAcceptCall() }
        decline.setOnClickListener { (activity as? CallInteractionListener)?.onEndCall() }
        view.findViewById<View>(R.id.btnReply).setOnClickListener {
            (activity as? CallInteractionListener)?.onOpenResponse()
        }
    }

    private fun loadButton(view: ImageView, path: String?, default: Int) {
        // Null or empty shows the default at once; a path Glide cannot load also ends on the
        // default through error().
        if (path.isNullOrEmpty()) {
            view.setImageResource(default)
        } else {
            Glide.with(view).load(path).error(default).into(view)
        }
    }
}
