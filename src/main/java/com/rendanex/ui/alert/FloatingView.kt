/*
 * Shows an incoming-call card with the caller's avatar, name and number, plus answer and decline
 * buttons. Once inflation finishes, onFinishInflate binds the child views, wires their clicks to
 * onClick and loads the button images from AnswerButton.style. updateCallerInfo fills in the
 * caller details, using a drawn letter avatar as the Glide placeholder while the photo loads.
 * onClick does nothing until setListener has supplied a holder whose value is the CallService.
 * Answering runs a 500 ms button animation on the service's own floating view; any other click
 * clears CallState.activeCall and ends the service.
 */
package com.rendanex.ui.alert

import app.click.handlers.ClickDispatcher
import app.call.ActionRunnable
import app.call.CallState
import app.callservice.CallServiceTask
import theme.ThemeAttrResolver
import N7.ProgressUpdateListener
import app.tags.TaggedHolder
import app.resource.FloatingAnimListener
import app.resource.SwitchAnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.rendanex.model.AnswerButton
import com.rendanex.myphotodialer.dialcolor.R
import java.util.Collections
import java.util.Locale
import java.util.Stack
import org.priroto.phone.services.CallService

class FloatingView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs), View.OnClickListener {
    /**
     * Holder whose value onClick casts to CallService; while it is null, every click is ignored.
     */
    internal var listener: TaggedHolder? = null
    private var avatarImage: ImageView? = null
    private var nameView: TextView? = null
    /**
     * Public because onClick reaches it through service.floatingView and fades it in after
     * answering.
     */
    var callTimeView: TextView? = null
    private var numberView: TextView? = null
    var answerButton: AppCompatImageView? = null
    private var declineButton: AppCompatImageView? = null

    // Stays true until both number and name have been shown
    private var textValid = true
    /**
     * Only the first holder is kept; later calls are ignored, even with a different holder.
     */
    fun setListener(listener: TaggedHolder) {
        if (this.listener == null) {
            this.listener = listener
        }
    }

    /**
     * The card starts one full height above its place and slides down over 300 ms while fading to
     * alpha 1. It becomes VISIBLE only when the animation starts, so it stays hidden until then.
     * If the view has not been laid out, height is 0 and the card only fades.
     */
    fun slideIn() {
        val animationDuration = 300.toLong()

        translationY = -height.toFloat()
        animate().translationY(0f).withStartAction { visibility = VISIBLE }
            .withEndAction(ActionRunnable(2)).alpha(1.0f).setDuration(animationDuration.toLong())
            .start()
    }

    /**
     * Until both name and number have been non-blank in one call, each call redraws the avatar and
     * text. After that, later calls return at once.
     */
    fun updateCallerInfo(photoUri: String?, number: String, name: String) {
        if (!textValid) {
            return
        }
        avatarImage?.let {
            // Letter avatar on a randomly colored circle, shown while the photo loads
            val initials = if (name.isEmpty()) {
                "##"
            } else {
                name.first().toString().uppercase(Locale.ROOT)
            }
            // These are shared fields on ThemeAttrResolver and are set before textPaint reads
            // them. The text size is 30 × scaledDensity, which is 60 px when scaledDensity is 2.
            ThemeAttrResolver.uiContext = context
            ThemeAttrResolver.textSize = 30
            val letter = if (initials.isEmpty()) "-" else initials.first().toString()
            val textPaint: Paint = TextPaint()
            textPaint.isAntiAlias = true
            textPaint.textSize =
                ThemeAttrResolver.textSize * ThemeAttrResolver.uiContext.resources.displayMetrics.scaledDensity
            textPaint.color = -1
            val circlePaint = Paint()
            circlePaint.isAntiAlias = true
            val bounds = Rect(0, 0, 120, 120)
            circlePaint.color = 0
            // The avatar is a fixed 120×120 px bitmap, not scaled by density.
            val bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawRect(bounds, circlePaint)
            if (initials.isNotEmpty()) initials.first().toString()[0] else "-"[0]
            // Both stacks are rebuilt on every call. That means all 19 colors are moved, shuffled,
            // and one is popped, so each call picks a random circle color.
            val colors = Stack<Int>()
            val shuffledColors = Stack<Int>()
            colors.addAll(
                listOf(
                    *arrayOf(
                        -13840175, -12720219, -8069026, -5320104, -3162015, -1668818, -166097,
                        -38823, -31083, -3706428, -6856504, -11514923, -16498733, -16752640, -16088064,
                        -15092249, -6111287, -6381921, -4545124
                    )
                )
            )
            if (shuffledColors.size == 0) {
                while (!colors.isEmpty()) {
                    shuffledColors.push(colors.pop())
                }
                Collections.shuffle(shuffledColors)
            }
            val color = shuffledColors.pop()
            colors.push(color)
            circlePaint.color = color
            // This centres the glyph box. With a letter 30 px wide, right becomes 30 and left
            // becomes (120 − 30) / 2 = 45; top is found the same way from the text height.
            val textRect = RectF(bounds)
            textRect.right = textPaint.measureText(letter, 0, 1)
            textRect.bottom = textPaint.descent() - textPaint.ascent()
            textRect.left = (bounds.width() - textRect.right) / 2.0f + textRect.left
            textRect.top = (bounds.height() - textRect.bottom) / 2.0f + textRect.top
            // The radius is 60, so the circle fills the whole 120 px square.
            val radius = 120.toFloat() / 2
            canvas.drawCircle(radius, radius, radius, circlePaint)
            // Ascent is negative, so top − ascent puts the baseline where the glyph's top edge
            // lands on textRect.top.
            canvas.drawText(letter, textRect.left, textRect.top - textPaint.ascent(), textPaint)
            val placeholder = BitmapDrawable(ThemeAttrResolver.uiContext.resources, bitmap)
            Glide.with(it.context)
                .load(photoUri)
                .placeholder(placeholder)
                .into(it)
        }
        // With no name, the number takes the name slot and the number row is hidden.
        if (name.isEmpty()) {
            nameView?.text = number
            numberView?.visibility = GONE
        } else {
            nameView?.text = name
            numberView?.text = number
            numberView?.visibility = VISIBLE
        }
        // The field stays true while either value is blank. For example, ("123", "") keeps it
        // true, and a later ("123", "Ann") sets it false.
        textValid = number.isBlank() || name.isBlank()
    }

    /**
     * btnAnswer takes the answer path. Every other view that has this listener, such as the
     * decline button, ends the call.
     */
    override fun onClick(p0: View?) {
        p0?.run {
            when (id) {
                R.id.btnAnswer -> {
                    listener?.let {
                        val holder = it as TaggedHolder
                        // The call is answered whether or not the animation below runs. The
                        // animation needs the service's floating view to be VISIBLE.
                        CallState.activeCall?.answer(0)
                        val service = holder.value as CallService
                        val onRevealed = CallServiceTask(service, 2)
                        if (service.floatingView?.visibility == VISIBLE) {
                            service.floatingView?.let { floating ->
                                floating.declineButton!!.x
                                // These animators run together for 500 ms. The decline button
                                // slides to the answer button's current x, the answer button fades
                                // out and the call time fades in.
                                val moveDecline = ObjectAnimator.ofFloat(
                                    floating.declineButton,
                                    View.X,
                                    floating.answerButton!!.x
                                )
                                val fadeAnswer = ObjectAnimator.ofFloat(
                                    floating.answerButton,
                                    View.ALPHA,
                                    1.0f,
                                    0.0f
                                )
                                val showCallTime = ObjectAnimator.ofFloat(
                                    floating.callTimeView,
                                    View.ALPHA,
                                    0.0f,
                                    1.0f
                                )
                                // The ticker counts 0 to 3 linearly over 3000 ms, about one step
                                // per second, and reports each update to ProgressUpdateListener.
                                // The ticker is handed to FloatingAnimListener on the set, and its
                                // own listener receives onRevealed.
                                val ticker = ValueAnimator.ofInt(0, 3)
                                ticker.interpolator = LinearInterpolator()
                                ticker.duration = 3000L
                                ticker.addUpdateListener(ProgressUpdateListener(2, floating))
                                ticker.addListener(SwitchAnimatorListener(0, onRevealed))
                                val animatorSet = AnimatorSet()
                                animatorSet.duration = 500L
                                animatorSet.addListener(FloatingAnimListener(floating, ticker))
                                animatorSet.playTogether(moveDecline, fadeAnswer, showCallTime)
                                animatorSet.start()
                            }
                        }
                    }
                }

                else -> {
                    listener?.let {
                        val holder = it as TaggedHolder
                        // The active call is cleared before the service is stopped.
                        CallState.activeCall = null
                        (holder.value as CallService).endCallAndStop()
                    }
                }
            }
        }
    }

    /**
     * The child views exist only after inflation. Until this runs, every child field is null and
     * the ?. calls elsewhere skip them.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        answerButton = findViewById(R.id.btnAnswer)
        answerButton?.setOnClickListener(this)
        declineButton = findViewById(R.id.btnDecline)
        declineButton?.setOnClickListener(this)
        avatarImage = findViewById(R.id.imgAvatar)
        nameView = findViewById(R.id.tvName)
        callTimeView = findViewById(R.id.tvCallTime)
        numberView = findViewById(R.id.tvNumber)
        setOnClickListener(ClickDispatcher(3, this))
        // The answer button's looping animation starts as soon as the view is inflated.
        val buttonRolAnim = AnimationUtils.loadAnimation(context, R.anim.answer_button_rol)
        answerButton?.startAnimation(buttonRolAnim)

        val style = AnswerButton.style

        answerButton?.run {
            // An empty style uses the bundled floating drawable. A set style is loaded by Glide,
            // which falls back to def_answer_button on failure, a different drawable from the
            // empty case.
            if (style.answer.isEmpty()) {
                setImageResource(R.drawable.def_answer_button_floating)
            } else {
                Glide.with(this@FloatingView.context)
                    .load(style.answer)
                    .error(R.drawable.def_answer_button)
                    .into(this)
            }
        }

        declineButton?.run {
            if (style.reject.isEmpty()) {
                setImageResource(R.drawable.def_reject_button_floating)
            } else {
                Glide.with(this@FloatingView.context)
                    .load(style.reject)
                    .error(R.drawable.def_reject_button)
                    .into(this)
            }
        }
    }

    /**
     * Matches the visibility that init gives a new view.
     */
    companion object {
        const val INITIAL_STATE = View.INVISIBLE
    }

    /**
     * A new view starts INVISIBLE so that slideIn can reveal it. It is made VISIBLE only if it is
     * built during a layout pass.
     */
    init {
        visibility = INVISIBLE
        if (isInLayout) {
            visibility = VISIBLE
        }
    }
}
