/*
 * Serves as a ViewPager2 page transformer whose effect is fixed by animationType, as a source of
 * fixed banner, ad-unit and timing settings, and, through its companion, as the place where the
 * current call list is reduced to a UI state. ViewPager2 calls transformPage for each attached
 * page on every scroll frame, and only the branch matching animationType runs. The companion reads
 * the shared CallState. currentCallState turns CallState.calls into no call, one call or an
 * ordered pair. updateCallState stores the chosen call in CallState.activeCall and notifies
 * CallState.callbacks, and rejectOrDisconnect acts on that stored call, so it sees the current
 * call only after updateCallState has run.
 */
package incall

import android.os.Bundle
import android.content.Context
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import answer.AnswerButtonFragment
import audio.AudioRoute
import app.banner.BannerConfig as BanerUtils
import banner.BannerConfig
import callpage.CallPageConfig
import callview.CallViewProvider
import calling.CallOrderComparator
import app.call.CallState
import app.call.CallUiState
import app.call.ContactsFilter
import app.call.SessionHolder
import app.call.SingleCallState
import com.rendanex.model.AnswerButton
import app.dialer.actions.AppConfigs
import kotlin.math.abs
import kotlin.math.max

/**
 * animationType is a val, so each instance applies exactly one effect; view properties a branch
 * sets stay on the page, since no branch resets the properties it leaves out.
 */
class CallStateHolder(
    val animationType: Int,
) : ViewPager2.PageTransformer, BannerConfig, CallPageConfig, K4.b_2, K4.d_2,
    CallViewProvider {
    private fun transformNothing(page: View, x: Float) {}

    /**
     * x is the page's offset from the current position in page widths: 0 is centred, -1 is one
     * page to the left, 1 is one page to the right, and values beyond ±1 belong to pages off
     * screen.
     */
    override fun transformPage(page: View, x: Float) {
        when (animationType) {


            8 -> {
                // Undoes the pager's own sideways scroll so pages stack in place; the visibility
                // checks then show only the page near the centre.
                page.translationX = -x * page.width
                // Example: x = -0.25 gives scale 0.75 and, below, rotation 360 * 0.75 = 270
                // degrees; at x = 0 the rotation is 360, which looks the same as 0.
                if (abs(x) < 0.5) {
                    page.visibility = View.VISIBLE
                    page.scaleX = 1 - (abs(x))
                    page.scaleY = 1 - (abs(x))
                } else if (abs(x) > 0.5) {
                    // At exactly |x| = 0.5 neither branch runs, so visibility stays as it was.
                    page.visibility = View.GONE

                }
                if (x < -1) { // [-Infinity,-1)
                    page.alpha = 0f
                } else if (x <= 0) { // [-1,0]
                    page.alpha = 1f
                    page.rotation = 360 * (1 - abs(x))
                } else if (x <= 1) { // (0,1]
                    page.alpha = 1f
                    page.rotation = -360 * (1 - abs(x))

                } else { // (1,+Infinity]
                    page.alpha = 0f
                }
            }


            9 -> {
                val pageHeight = page.height.toFloat()
                val pageWidth = page.width.toFloat()
                // The leaving page (x < 0) keeps full size while its translation adds another x
                // widths, so it moves out twice as fast; the entering page shrinks to |1 - x| with
                // a floor of 0.5 and is pulled back by a quarter of its offset. Example: x = 0.3
                // gives scale 0.7 and translationX -0.075 * width.
                val scaleFactor = max(if (x < 0) 1f else abs(1f - x), 0.5f)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.pivotX = pageWidth * 0.5f
                page.pivotY = pageHeight * 0.5f
                page.translationX = if (x < 0f) pageWidth * x else -pageWidth * x * 0.25f
            }

            10 -> {
                // A large camera distance flattens the perspective of the Y rotation.
                page.cameraDistance = 20000f
                // (-1,1]换页
                if (x < -1) { // [-Infinity,-1)
                    page.alpha = 0f
                } else if (x <= 0) { // [-1,0]
                    page.alpha = 1f
                    // The pivot is on the right edge for the page going left and on the left edge
                    // for the page coming from the right, so both turn about their shared edge
                    // like cube faces.
                    page.pivotX = page.width.toFloat()
                    page.rotationY = 90f * abs(x)
                } else if (x <= 1) { // (0,1]
                    page.alpha = 1f
                    page.pivotX = 0f
                    page.rotationY = -90f * abs(x)
                } else { // (1,+Infinity]
                    page.alpha = 0f
                }
                // Both branches use the same formula; the 0.4 floor takes over past |x| = 0.6, so
                // x = 0.7 gives 0.4. Pages beyond ±1 keep their previous scaleY.
                if (abs(x) <= 0.5) {
                    page.scaleY = max(0.4f, 1 - abs(x))

                } else if (abs(x) <= 1) {

                    page.scaleY = max(0.4f, 1 - abs(x))
                }

            }

            //* (-1,1]换页
            11 -> {
                // Same cube rotation as type 10, without the vertical squeeze.
                page.cameraDistance = 20000f
                // (-1,1]换页
                if (x < -1) { // [-Infinity,-1)
                    page.alpha = 0f
                } else if (x <= 0) { //a页滑动至b页 ； [-1,0]
                    page.alpha = 1f
                    page.pivotX = page.width.toFloat()
                    page.rotationY = 90f * abs(x)
                } else if (x <= 1) { // b页滑动至a页； (0,1]
                    page.alpha = 1f
                    page.pivotX = 0f
                    page.rotationY = -90f * abs(x)
                } else { // (1,+Infinity]
                    page.alpha = 0f
                }
            }


            //* (-1,1]换页
            12 -> {
                // (-1,1]换页
                if (x < -1) { // [-Infinity,-1)
                    page.alpha = 0f
                } else if (x <= 0) { //a页滑动至b页 ； [-1,0]
                    page.alpha = 1f
                    page.pivotX = page.width.toFloat()
                    // Rotation signs are the reverse of type 11, so the pages turn the other way;
                    // no camera distance is set here, so the view's current one applies.
                    page.rotationY = -90f * abs(x)
                } else if (x <= 1) { // b页滑动至a页； (0,1]
                    page.alpha = 1f
                    page.pivotX = 0f
                    page.rotationY = 90f * abs(x)
                } else { // (1,+Infinity]
                    page.alpha = 0f
                }
                // scaleY dips to 0.5 at |x| = 0.5 and then rises with |x| back to 1: x = 0.3 gives
                // 0.7, x = 0.6 gives 0.6 and x = 1 gives 1. The 0.4 floors never take effect in
                // these ranges.
                if (abs(x) <= 0.5) {
                    page.scaleY = max(0.4f, 1 - abs(x))

                } else if (abs(x) <= 1) {
                    page.scaleY = max(0.4f, abs(x))
                }
            }
            13 -> {

            }

            14 -> {
                // Cancels the scroll and hinges the page on its left edge, so it swings like a
                // door: x = -0.5 gives rotationY -60.
                page.translationX = -x * page.width
                page.pivotX = 0f
                page.pivotY = (page.height / 2).toFloat()
                page.cameraDistance = 20000f
                if (x < -1) { // [-Infinity,-1)
                    page.alpha = 0f
                } else if (x <= 0) { //a页滑动至b页 ； [-1,0]
                    page.alpha = 1f
                    page.rotationY = -120f * abs(x)
                } else if (x <= 1) { // b页滑动至a页； (0,1]
                    page.alpha = 1f
                    page.rotationY = 120f * abs(x)
                } else { // (1,+Infinity]
                    page.alpha = 0f
                }
            }

            15 -> {
                val pageHeight = page.height.toFloat()
                val pageWidth = page.width.toFloat()
                // Mirror of type 9: the page moving right (x > 0) keeps full size and moves twice
                // as fast, while the page on the left shrinks to |1 + x| (floor 0.5) and is pulled
                // a quarter of its offset back toward the centre. Example: x = -0.4 gives scale
                // 0.6 and translationX 0.1 * width.
                val scaleFactor = max(if (x > 0) 1f else abs(1f + x), 0.5f)
                page.scaleX = scaleFactor
                page.scaleY = scaleFactor
                page.pivotX = pageWidth * 0.5f
                page.pivotY = pageHeight * 0.5f
                page.translationX = if (x > 0f) pageWidth * x else -pageWidth * x * 0.25f
            }

            16 -> {
                page.translationX = -x * page.width
                page.cameraDistance = 20000f
                // INVISIBLE hides the page but keeps its layout space; only the page within half a
                // width of the centre shows.
                if (x < 0.5 && x > -0.5) {
                    // Set Visible
                    page.visibility = View.VISIBLE
                } else {
                    // Set Invisible
                    page.visibility = View.INVISIBLE
                }
                if (x < -1) { // [-Infinity,-1)
                    page.alpha = 0f
                } else if (x <= 0) { // [-1,0]
                    page.alpha = 1f
                    // 180 * (2 - |x|) runs from 180 at |x| = 1 to 360 at x = 0, so the visible
                    // page (|x| < 0.5) sits between 270 and 360 degrees about the X axis.
                    page.rotationX = 180 * (1 + (1 - abs(x)))
                } else if (x <= 1) { // (0,1]
                    page.alpha = 1f
                    page.rotationX = -180 * (1 + (1 - abs(x)))
                } else { // (1,+Infinity]
                    page.alpha = 0f
                }
            }

            17 -> {
                val w = page.width.toFloat()
                val h = page.height.toFloat()
                page.pivotX = w * 0.5f
                page.pivotY = h
                // The product is x * 18.75 about the bottom centre: x = 1 tilts 18.75 degrees and
                // x = -1 tilts -18.75. Alpha, translation and visibility are left untouched.
                page.rotation = (x * -15) * -1.25f
            }

            18 -> {
                page.translationX = -x * page.width
                page.cameraDistance = 12000f
                if (x < 0.5 && x > -0.5) {
                    // Set Visible
                    page.visibility = View.VISIBLE
                } else {
                    // Set Invisible
                    page.visibility = View.INVISIBLE
                }
                if (x < -1) { // [-Infinity,-1)
                    page.alpha = 0f
                } else if (x <= 0) { // [-1,0]
                    page.alpha = 1f
                    // 900 * (2 - |x|) gives 1800 degrees (five turns) at x = 0 and 1350 at x =
                    // -0.5, so the page spins several times about Y during a swipe.
                    page.rotationY = 900 * (1 + (1 - abs(x)))
                } else if (x <= 1) { // (0,1]
                    page.alpha = 1f
                    page.rotationY = -900 * (1 + (1 - abs(x)))
                } else { // (1,+Infinity]
                    page.alpha = 0f
                }
            }

            19 -> {
                page.translationX = -x * page.width
                // Same flip as type 16, but the much larger camera distance leaves almost no
                // perspective in the X rotation.
                page.cameraDistance = 1000000000f
                if (x < 0.5 && x > -0.5) {
                    page.visibility = View.VISIBLE
                } else {
                    page.visibility = View.INVISIBLE
                }
                if (x < -1) { // [-Infinity,-1)
                    page.alpha = 0f
                } else if (x <= 0) { // [-1,0]
                    page.alpha = 1f
                    page.rotationX = 180 * (1 + (1 - abs(x)))
                } else if (x <= 1) { // (0,1]
                    page.alpha = 1f
                    page.rotationX = -180 * (1 + (1 - abs(x)))
                } else { // (1,+Infinity]
                    page.alpha = 0f
                }
            }

            else -> {
                if (x >= -1 || x <= 1) {
                    val pageHeight = page.height.toFloat()
                    // Scale shrinks with distance down to a floor of 0.85, reached at |x| = 0.15;
                    // the margins are the pixels that scale removes on each side. Example: x = 0.1
                    // gives scale 0.9, vertMargin 0.05 * height and horzMargin 0.05 * width.
                    val scaleFactor = max(0.85f, 1 - abs(x))
                    val vertMargin = pageHeight * (1 - scaleFactor) / 2
                    val horzMargin = page.width * (1 - scaleFactor) / 2
                    page.pivotY = pageHeight * 0.5f
                    // Shifts the page toward the centre by its lost horizontal margin minus half
                    // the vertical one: to the right for pages on the left, to the left for pages
                    // on the right.
                    if (x < 0) {
                        page.translationX = horzMargin - vertMargin / 2
                    } else {
                        page.translationX = -horzMargin + vertMargin / 2
                    }

                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                    // Maps scale 0.85..1 linearly to alpha 0.5..1: scale 0.9 gives 0.5 + 0.333 *
                    // 0.5 ≈ 0.67.
                    page.alpha = 0.5f + (scaleFactor - 0.85f) / (1f - 0.85f) * 0.5f

                }
            }
        }
    }


    override fun createItemList(): Any {
        // Returns a new empty list on each call, so callers never share one.
        return ArrayList<Any>()
    }

    override fun getDurationMillis(): Long {
        return 600
    }

    override fun createBannerConfig(): BanerUtils {
        val bn = BanerUtils()
        Log.d(
            "Ids",
            "loadBannerConfigloadingColor=#A0A0A0,bgColor=#ffffff,titleColor=#000000,badgeColor=#ffffff,badgeBgColor=#80000000,contentColor=#000000,contentBgColor=#ffffff,actionBgColor=#FFD91B,actionColor=#000000,actionShape=circle_fill,cardRadius=0,bgStrokeColor=#00000000,"
        )
        // Parses a comma-separated key=value string of colour and shape settings into the new
        // config; the log line repeats the same text, so the two must be edited together to stay
        // in step.
        bn.parseConfig(
            "loadingColor=#A0A0A0,bgColor=#ffffff,titleColor=#000000,badgeColor=#ffffff,badgeBgColor=#80000000,contentColor=#000000,contentBgColor=#ffffff,actionBgColor=#FFD91B,actionColor=#000000,actionShape=circle_fill,cardRadius=0,bgStrokeColor=#00000000,"
        )
        return bn
    }

    override fun getNativeAdUnitId(): String {
        return "YOUR_NATIVE_AD_UNIT_ID"
    }

    override fun getInterstitialAdUnitId(): String {
        return "YOUR_INTERSTITIAL_AD_UNIT_ID"
    }

    override fun getBannerAdUnitId(): String {
        return "YOUR_BANNER_AD_UNIT_ID"
    }

    override fun getRewardAdUnitId(): String {
        return "YOUR_REWARDED_AD_UNIT_ID"
    }

    override fun getAppOpenAdUnitId(): String {
        return "YOUR_APP_OPEN_AD_UNIT_ID"
    }

    override fun getPreloadCount(): Int {
        return 1
    }

    override fun getTimeoutMillis(): Long {
        return 2000L
    }

    override fun getTestDeviceId(): String? {
        return "YOUR_TEST_DEVICE_ID"
    }

    /**
     * c calls this through its adConfig parameter when this holder is passed in as that config.
     */
    override fun a(context: Context, unitId: String): Int {
        return K4.e_2.a(context, unitId)
    }

    /**
     * c always passes isPreload = true.
     */
    override fun p(context: Context, unitId: String, isPreload: Boolean): Int {
        return K4.e_2.d(context, unitId, isPreload)
    }

    /**
     * Compares the two values from the given adConfig, which is not this holder unless it is
     * passed in: c is 0 when both are 0, -1 when a >= b and 1 when b is larger. Examples: a = 3, b
     * = 5 gives 1; a = 5, b = 5 gives -1; a = 0, b = 0 gives 0.
     */
    override fun c(
        context: Context, unitId: String, adConfig: K4.b_2,
    ): K4.c_2 {
        val result = K4.c_2()

        result.a = adConfig.a(context, unitId)
        result.b = adConfig.p(context, unitId, true)

        if (result.a == 0 && result.b == 0) {
            result.c = 0
        } else if (result.a >= result.b) {
            result.c = -1
        } else {
            result.c = 1
        }

        return result
    }

    companion object {

        /**
         * Shared through the companion; null until some caller assigns it.
         */
        var instance: CallStateHolder? = null

        /**
         * Stores the answer and reject strings in the fragment's arguments under fixed keys, so
         * they travel with the fragment across recreation; any code reading them must use the same
         * keys.
         */
        fun newButtonFragment(button: AnswerButton): AnswerButtonFragment {
            button.type
            val fragment = AnswerButtonFragment()
            val bundle = Bundle()
            bundle.putString("arg_answer_button", button.answer)
            bundle.putString("arg_reject_button", button.reject)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Computed from CallState.calls on every read; nothing is cached.
         */
        val currentCallState: CallUiState
            get() {
                val calls = CallState.calls
                return when (calls.size) {
                    0 -> SessionHolder.INSTANCE
                    1 -> SingleCallState(calls.single())
                    2 -> {
                        // With two calls, find picks the first call in each state group, and the
                        // first matching pair decides the order. Example: one call in state 4 and
                        // one in state 2 gives ContactsFilter(state-2 call, state-4 call); two
                        // calls in the same state match no pair and keep list order.
                        val c1 = calls.find { call -> AppConfigs.callState(call) == 4 }
                        val c2 = calls.find { call -> AppConfigs.callState(call) == 9 || AppConfigs.callState(call) == 1 || AppConfigs.callState(call) == 2 }
                        val c3 = calls.find { call -> AppConfigs.callState(call) == 3 }
                        return when {
                            c1 != null && c2 != null -> ContactsFilter(c2, c1)
                            c2 != null && c3 != null -> ContactsFilter(c2, c3)
                            c1 != null && c3 != null -> ContactsFilter(c1, c3)
                            else -> ContactsFilter(calls[0], calls[1])
                        }
                    }
                    else -> {
                        // With three or more calls and none reported as a conference, the result
                        // is SessionHolder.INSTANCE, the same as for no calls.
                        var conferenceCall = calls.find { call ->
                            AppConfigs.isConference(
                                call
                            )
                        }

                        if (conferenceCall == null) {
                            return SessionHolder.INSTANCE
                        }

                        // When the conference plus its children account for every call, one
                        // conference state is returned. Example: a conference with 2 children
                        // among 3 calls gives 3 == 3.
                        val conferenceChildren = conferenceCall.children.size + 1
                        if (conferenceChildren == calls.size) {
                            return SingleCallState(conferenceCall)
                        }

                        // Find any other call that is neither the conference nor one of its children
                        val oneLeftCall = calls
                            .filterNot { call -> AppConfigs.isConference(call) }
                            .subtract(
                                conferenceCall.children.toSet()
                            )
                            .firstOrNull()
                            ?: return SingleCallState(conferenceCall)

                        // The leftover call goes first when its state is 1, 4 or 9; otherwise the
                        // conference goes first. When several calls are left over, only the first
                        // in list order is used.
                        val callState = AppConfigs.callState(oneLeftCall)
                        return if (callState == 1 || callState == 4 || callState == 9) {
                            ContactsFilter(oneLeftCall, conferenceCall)
                        } else {
                            ContactsFilter(conferenceCall, oneLeftCall)
                        }
                    }
                }
            }

        /**
         * Null when there is no active call.
         */
        val primaryCallState: Int?
            get() = CallState.activeCall?.let { AppConfigs.callState(it) }

        /**
         * Keeps each route whose mask bits are all present in the service's supported mask; with
         * no service or audio state the array is empty. Example: supported mask 0b0101 keeps a
         * route with mask 0b0100 and drops one with 0b0010.
         */
        val supportedAudioRoutes: Array<AudioRoute>
            get() = AudioRoute.values().filter { route ->
                val audioState = CallState.service?.callAudioState
                val supportedMask = audioState?.supportedRouteMask
                supportedMask != null && supportedMask and route.mask == route.mask
            }.toTypedArray()

        /**
         * Acts only on CallState.activeCall. State 2 rejects it, passing whether a message was
         * given and the message itself; states 7 and 10 do nothing; any other state disconnects
         * it. With no active call nothing happens.
         */
        fun rejectOrDisconnect(rejectMsg: String?) {
            if (CallState.activeCall != null) {
                val callState = primaryCallState
                when {
                    callState != null && callState == 2 -> CallState.activeCall!!.reject(
                        rejectMsg != null,
                        rejectMsg
                    )

                    callState != null && callState == 7 -> return
                    callState != null && callState == 10 -> return
                    else -> CallState.activeCall!!.disconnect()
                }
            }
        }

        fun updateCallState() {

            // Reduces the UI state to one call: the single call, or the ContactsFilter's
            // activeCall for a pair. No calls or an unknown type gives null.
            var call = when (val newCallState = currentCallState) {
                is SessionHolder -> null
                is SingleCallState -> newCallState.call
                is ContactsFilter -> newCallState.activeCall
                else -> null
            }
            var shouldUpdateUi = false
            // Clearing the call sends no onCallChanged; only the refresh below runs.
            if (call == null) {
                CallState.activeCall = null
            } else if (call != CallState.activeCall) {
                CallState.activeCall = call
                CallState.callbacks.forEach { listener -> listener.onCallChanged(call) }
                shouldUpdateUi = true
            }

            // Listeners told of a new call get no refresh here. In every other case, including no
            // change and a cleared call, each callback's activity refreshes its call UI.
            if (!shouldUpdateUi) {
                CallState.callbacks.forEach { callback ->
                    callback.activity.refreshCallUi()
                }
            }
            // Sorting runs after the call is chosen, so the list-order fallbacks in
            // currentCallState see the order left by the previous update.
            CallState.calls.sortWith(CallOrderComparator(0))
        }

    }

}
