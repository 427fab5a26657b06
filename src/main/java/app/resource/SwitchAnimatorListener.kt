/*
 * Acts on animation end according to `id`. With id 0, it runs `task` as a CallServiceTask. With id
 * 1, it reveals the action button of a GetBackgroundDialog. With any other id, it shows an
 * interstitial for a WelcomeActivity, or calls allConditionReady if that activity is finishing.
 * Start, cancel and repeat do nothing for any id. `task` must match the type its id expects,
 * because each branch casts it unchecked.
 */
package app.resource

import android.animation.Animator
import android.content.Context
import android.view.View
import actions.ActivityAction as ActionDispatcher
import app.callservice.CallServiceTask
import com.rendanex.ui.splash.WelcomeActivity
import ui.binding.NativeBannerBinding

class SwitchAnimatorListener(val id: Int, val task: Any?) : Animator.AnimatorListener {
    private object LISTENER_WELCOME {
        const val FLOATING_LAYOUT_SAVER_ID: Int = 0
    }


    override fun onAnimationStart(animation: Animator) {
        when (id) {
            LISTENER_WELCOME.FLOATING_LAYOUT_SAVER_ID, NATIVE_BANNER_BIND -> {}
            else -> {}
        }
    }

    /**
     * Android calls onAnimationEnd after a cancel too, so these actions also run when the
     * animation is cancelled.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (id) {
            LISTENER_WELCOME.FLOATING_LAYOUT_SAVER_ID -> {
                val saver = task as CallServiceTask
                saver.run()
            }

            NATIVE_BANNER_BIND -> {
                val binding = (task as GetBackgroundDialog).requireBinding() as NativeBannerBinding
                binding.actionButton.visibility = View.VISIBLE
            }

            else -> {
                val activity = task as WelcomeActivity
                if (!activity.isFinishing) {
                    val adManager = activity.adManager!!
                    val context: android.app.Activity? = activity
                    val dispatcher = ActionDispatcher(22, activity)
                    // Throws if the activity's adManager is null. The dispatcher built with code
                    // 22 is passed along with the activity.
                    adManager.showInterstitial((context)!!, dispatcher)
                } else {
                    activity.allConditionReady()
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (id) {
            LISTENER_WELCOME.FLOATING_LAYOUT_SAVER_ID, NATIVE_BANNER_BIND -> {}
            else -> {}
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        when (id) {
            LISTENER_WELCOME.FLOATING_LAYOUT_SAVER_ID, NATIVE_BANNER_BIND -> {}
            else -> {}
        }
    }

    companion object {
        /**
         * Public, unlike the private id 0 constant.
         */
        const val NATIVE_BANNER_BIND: Int = 1
    }
}
