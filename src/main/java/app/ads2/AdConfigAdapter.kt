/*
 * Serves as one object for several roles, selected by the integer variant: a ViewPager2 page
 * transformer with many animation styles, an ad configuration source backed by RemoteConfig keys,
 * a Glide model-loader factory for StorageReference models, and a dynamite module VersionPolicy.
 * The variant chooses the branch in transformPage, selectModule and log, while every configuration
 * getter ignores it and reads RemoteConfig on each call. getContextHolder lazily fills the shared
 * ContextHolder.instance, so the first context passed in is the one kept. Level-based logging goes
 * either to standard output or to Android Log.
 */
package app.ads2

import android.content.Context
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2.PageTransformer
import app.ads.impl.AdLoaderImpl
import app.banner.AdConfig
import app.banner.BannerConfig
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult
import com.google.firebase.storage.StorageReference
import java.io.InputStream
import app.context.ContextHolder
import app.config.RemoteConfig
import java.util.logging.Level
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Adapter providing configuration values for the ads API.
 */
class AdConfigAdapter(val variant: Int) : PageTransformer, AdConfig, ModelLoaderFactory<StorageReference, InputStream>, VersionPolicy {

    /**
     * ViewPager2 passes position relative to the centred page: 0 is fully shown, -1 is one page to
     * the left and 1 is one page to the right. Each branch sets only some view properties, and any
     * property it leaves alone keeps whatever value it last had on that view.
     */
    override fun transformPage(view: View, position: Float) {


        // Values with no listed branch fall to the else branch, a zoom-out style.
        when(variant){
            // The pivot is placed on the page edge nearest the centre and the page narrows as it
            // moves away; at position -0.25 the pivot is 0 and scaleX is 0.75.
            8 -> {
                if (position < 0) {
                    view.pivotX = 0f
                } else {
                    view.pivotX = view.width.toFloat()
                }
                if (position < 0) {
                    view.scaleX = 1 + position
                } else {
                    view.scaleX = 1 - position
                }
            }

            // Pages to the left fade and shrink while staying in place; pages to the right fall
            // into three bands by distance, each with its own alpha, offset and scale.
            9 -> {
                val width = view.width
                val alpha: Float
                if (position < -1) {
                    view.alpha = 0f
                } else if (position <= 1) {
                    if (position <= 0) {
                        //  slide-1 out case
                        alpha = 1 + position
                        view.alpha = alpha
                        // Setting translationX to -position times width cancels the pager's own
                        // scroll. At -0.5 this gives alpha 0.5, an offset of half a width, and
                        // scale 0.75 + 0.25 × 0.5 = 0.875.
                        view.translationX = -position * width

                        val scaleX = 0.75f + 0.25f * (1 - abs(position))
                        val scaleY = scaleX
                        view.scaleX = scaleX
                        view.scaleY = scaleY
                    } else {
                        // The bands are (0.5, 1], (0.3, 0.5] and [0, 0.3]; only the first cancels
                        // the scroll, and the other two double it.
                        if (position > 0.5 && position <= 1f) {
                            //  slide-out stopped
                            view.alpha = 0f
                            view.translationX = -position * width
                        } else if (position > 0.3 && position <= 0.5) {
                            //  slide-in stopped
                            view.alpha = 1f
                            view.translationX = position * width
                            view.scaleX = 0.75f
                            view.scaleY = 0.75f
                        } else if (position <= 0.3) {
                            // slide-in case
                            alpha = 1f
                            view.alpha = alpha
                            view.translationX = position * width
                            // The min caps the extra scale at 0.25, so the page is full size up to
                            // position 0.05. At 0.1 the scale is 0.75 + 0.2 = 0.95.
                            val scaleXY = 0.75f + min((0.3 - position).toFloat(), 0.25f)
                            view.scaleX = scaleXY
                            view.scaleY = scaleXY
                        }
                    }
                } else {
                    view.alpha = 0f
                }
            }

            // The page is pinned in place and shown only within half a page of the centre. It
            // shrinks and spins a full turn per page of travel, so at -0.25 it is at scale 0.75
            // and rotated 90 degrees.
            10 -> {

                view.translationX = -position * view.getWidth()
                // At exactly 0.5 away the scale reaches 0.5; beyond that the view is GONE.
                if (abs(position.toDouble()) <= 0.5) {
                    view.setVisibility(View.VISIBLE)
                    view.scaleX = 1 - abs(position)
                    view.scaleY = 1 - abs(position)
                } else if (abs(position.toDouble()) > 0.5) {
                    view.setVisibility(View.GONE)
                }

                if (position < -1) {
                    view.alpha = 0f
                } else if (position <= 0) {
                    view.alpha = 1f
                    view.rotation = 360 * abs(position)
                } else if (position <= 1) {
                    view.alpha = 1f
                    view.rotation = -360 * abs(position)
                } else {
                    view.alpha = 0f
                }
            }

            // Pages rotate about a vertical axis like cube faces: left pages pivot on their right
            // edge, right pages on their left edge, 90 degrees per page. The large camera distance
            // reduces perspective stretching during rotationY.
            11 -> {

                view.cameraDistance = 20000f
                if (position < -1) {
                    view.alpha = 0f
                } else if (position <= 0) {
                    view.alpha = 1f
                    view.pivotX = view.width.toFloat()
                    view.rotationY = 90 * abs(position)
                } else if (position <= 1) {
                    view.alpha = 1f
                    view.pivotX = 0f
                    view.rotationY = -90 * abs(position)
                } else {
                    view.alpha = 0f
                }

                // scaleY dips toward the midpoint and recovers: 0.5 at half a page, then 0.8 at
                // 0.8 away.
                if (abs(position.toDouble()) <= 0.5) {
                    view.scaleY = max(0.4f, 1 - abs(position))
                } else if (abs(position.toDouble()) <= 1) {
                    view.scaleY = max(0.4f, abs(position))
                }
            }

            // The cube rotation uses the opposite sign from variant 11 and the default camera
            // distance. scaleY falls linearly in both bands and stops at 0.4 from 0.6 away onward.
            12 -> {
                if (position < -1) { // [-Infinite,-1)
                    // This page is way off-screen to the left.
                    view.alpha = 0f
                } else if (position <= 0) { // [-1,0]
                    view.alpha = 1f
                    view.pivotX = view.width.toFloat()
                    view.rotationY = -90 * abs(position)
                } else if (position <= 1) { // (0,1]
                    view.alpha = 1f
                    view.pivotX = 0f
                    view.rotationY = 90 * abs(position)
                } else { // (1,+Infinite]
                    // This page is way off-screen to the right.
                    view.alpha = 0f
                }

                if (abs(position.toDouble()) <= 0.5) {
                    view.scaleY = max(0.4f, 1 - abs(position))
                } else if (abs(position.toDouble()) <= 1) {
                    view.scaleY = max(0.4f, 1 - abs(position))
                }
            }

            // Uses the rotation of variant 12 without any scaling.
            13 -> {
                if (position < -1) { // [-Infinite,-1)
                    // This page is way off-screen to the left.
                    view.alpha = 0f
                } else if (position <= 0) { // [-1,0]
                    view.alpha = 1f
                    view.pivotX = view.width.toFloat()
                    view.rotationY = -90 * abs(position)
                } else if (position <= 1) { // (0,1]
                    view.alpha = 1f
                    view.pivotX = 0f
                    view.rotationY = 90 * abs(position)
                } else { // (1,+Infinite]
                    // This page is way off-screen to the right.
                    view.alpha = 0f
                }
            }

            // Left pages are shown at full size with no extra offset. Right pages are held in
            // place and fade and shrink together, so at 0.4 both alpha and scale are 0.6.
            14 -> {
                if (position < -1) { // [-Infinite,-1)
                    // This page is way off-screen to the left.
                    view.alpha = 0f
                } else if (position <= 0) { // [-1,0]
                    view.alpha = 1f
                    view.translationX = 0f
                    view.scaleX = 1f
                    view.scaleY = 1f
                } else if (position <= 1) { // (0,1]
                    // Fade the page out.
                    view.translationX = -position * view.width
                    view.alpha = 1 - abs(position)

                    view.scaleX = 1 - abs(position)
                    view.scaleY = 1 - abs(position)
                } else { // (1,+Infinite]
                    // This page is way off-screen to the right.
                    view.alpha = 0f
                }
            }

            // Variant 10's pinning and shrinking with a much sharper spin. Here visibility is left
            // unchanged at exactly 0.5, because neither strict comparison matches.
            15 -> {


                view.translationX = -position * view.getWidth()
                if (abs(position.toDouble()) < 0.5) {
                    view.setVisibility(View.VISIBLE)
                    view.scaleX = 1 - abs(position)
                    view.scaleY = 1 - abs(position)
                } else if (abs(position.toDouble()) > 0.5) {
                    view.setVisibility(View.GONE)
                }

                if (position < -1) { // [-Infinite,-1)
                    // This page is way off-screen to the left.
                    view.alpha = 0f
                } else if (position <= 0) { // [-1,0]
                    view.alpha = 1f
                    // The rotation grows with the seventh power of distance, so it stays small
                    // near the centre. At 0.5 away it is 36000 / 128 = 281.25 degrees.
                    view.rotation = abs(position) * abs(position) * abs(position) * abs(
                        position
                    ) * abs(position) * abs(position) * abs(position) * 36000
                } else if (position <= 1) { // (0,1]
                    view.alpha = 1f
                    view.rotation = abs(position) * abs(position) * abs(position) * abs(
                        position
                    ) * abs(position) * abs(position) * abs(position) * -36000
                } else { // (1,+Infinite]
                    // This page is way off-screen to the right.
                    view.alpha = 0f
                }



            }


            // Pinned cube rotation with the pivots swapped relative to variant 11: left pages turn
            // on their left edge and right pages on their right edge.
            16 -> {
                view.translationX = -position * view.getWidth();
                if (position < -1) { // [-Infinite,-1)
                    // This page is way off-screen to the left.
                    view.alpha = 0f;
                } else if (position <= 0) { // [-1,0]
                    view.alpha = 1f;
                    view.pivotX = 0f;
                    view.rotationY = 90 * abs(position);
                } else if (position <= 1) { // (0,1]
                    view.alpha = 1f;
                    view.pivotX = view.width.toFloat();
                    view.rotationY = -90 * abs(position);
                } else { // (1,+Infinite]
                    // This page is way off-screen to the right.
                    view.alpha = 0f;
                }

            }



            // Only the pin-in-place and shrink of variant 15, with no rotation or alpha change.
            17 -> {
                view.translationX = -position * view.getWidth();
                if (abs(position.toDouble()) < 0.5) {
                    view.setVisibility(View.VISIBLE);
                    view.scaleX = 1 - abs(position);
                    view.scaleY = 1 - abs(position);
                } else if (abs(position.toDouble()) > 0.5) {
                    view.setVisibility(View.GONE);
                }

            }


            // A fan: each page swings about its top-centre by -15 degrees per page of offset, so
            // position 1 is tilted -15 degrees. translationX is reset to 0 so the pager's normal
            // layout offset applies.
            18 -> {
                view.pivotX = 0.5f * view.width;
                view.pivotY = 0f;
                view.translationX = 0f;
                view.rotation = -15f * position;

            }


            // A card flip pinned in place and visible only while within half a page of the centre.
            19 -> {
                view.translationX = -position * view.getWidth();
                view.cameraDistance = 12000f;
                if (position < 0.5 && position > -0.5) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }

                if (position < -1) { // [-Infinite,-1)
                    // This page is way off-screen to the left.
                    view.alpha = 0f;

                } else if (position <= 0) { // [-1,0]
                    view.alpha = 1f;
                    // rotationY is 180 × (2 − |position|). The centred page sits at 360, which is
                    // facing front; at -0.25 the page is at 315, and at -0.5 it is at 270,
                    // edge-on, where it becomes hidden.
                    view.rotationY = 180f * (1f - abs(position) + 1f)

                } else if (position <= 1) { // (0,1]
                    view.alpha = 1f;
                    view.rotationY = -180f * (1f - abs(position) + 1f)

                } else { // (1,+Infinite]
                    // This page is way off-screen to the right.
                    view.alpha = 0f;
                }
            }



            // The page scales about its centre by one minus its distance. abs keeps the scale
            // positive past 1 on the right, for example 0.5 at position 1.5, where alpha is 0.
            20 -> {
                var scaleXY: Float
                if (position < 0) {
                    scaleXY = position + 1f
                } else {
                    scaleXY = abs(1f - position)
                }

                view.scaleX = scaleXY
                view.scaleY = scaleXY
                view.pivotX = view.width * 0.5f
                view.pivotY = view.height * 0.5f
                view.alpha = (if ((position >= -1f && position <= 1f)) 1.0f - (scaleXY - 1f) else 0.0f)
            }

            else -> {
                // Default zoom-out: scale has a floor of 0.65 and alpha a floor of 0.3. At 0.5
                // away the scale is 0.65 and alpha is 0.5.
                if (position < -1) { // [-Infinite,-1)
                    // This page is way off-screen to the left.
                    view.alpha = 0f
                } else if (position <= 1) { // [-1,1]
                    val scaleFactor = 0.65f.coerceAtLeast(1 - abs(position))
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.alpha = 0.3f.coerceAtLeast(1 - abs(position))
                } else { // (1,+Infinite]
                    // This page is way off-screen to the right.
                    view.alpha = 0f
                }

            }
        }

    }

    fun onAdEvent(adGroupId: Int, eventType: Int, data1: Int, data2: Boolean) {
    }

    /**
     * Each getter reads RemoteConfig afresh on every call. No value is cached here, so a change
     * fetched later shows up on the next call.
     */
    override fun getNativeAdLayer(): String {
        return RemoteConfig.instance().getString("dialerv2_native_admod_layer_1")
    }

    override fun getOpenAdDiffTime(): Long {
        return RemoteConfig.instance().getLong("dialerv2_ad_diff_time_open")
    }

    override fun getAdDiffTime(): Long {
        return RemoteConfig.instance().getLong("dialerv2_ad_diff_time")
    }


    /**
     * Builds a new BannerConfig on every call and fills it by parsing the remote string.
     */
    override fun getBannerConfig(): BannerConfig {
        Log.d("MyId", "loadBannerConfig")
        val bannerConfig = BannerConfig()
        bannerConfig.parseConfig(
            RemoteConfig.instance().getString("dialerv2_banner_config")
        )
        return bannerConfig
    }

    /**
     * The remote long is narrowed with toInt, which keeps only its low 32 bits.
     */
    override fun getBannerRemoteSize(): Int {
        return RemoteConfig.instance().getLong("dialerv2_banner_remote_size")
            .toInt()
    }

    override fun getBannerAdLayer(): String {
        return RemoteConfig.instance().getString("dialerv2_banner_admod_layer_1")
    }

    override fun getOpenAdLayer(): String {
        return RemoteConfig.instance().getString("dialerv2_open_admod_layer_1")
    }

    override fun getFullAdLayer(): String {
        return RemoteConfig.instance().getString("dialerv2_full_admod_layer_1")
    }

    override fun getRewardAdLayer(): String {
        return RemoteConfig.instance().getString("dialerv2_reward_admod_layer_1")
    }

    override fun getTestDeviceHash(): String {
        return "YOUR_TEST_DEVICE_ID"
    }

    /**
     * The request factory is ignored, and a new AdLoaderImpl is returned for each build.
     */
    override fun build(request: MultiModelLoaderFactory): ModelLoader<StorageReference, InputStream> {
        return AdLoaderImpl()

    }

    override fun teardown() {
    }

    fun onLayoutChanged(left: Int, top: Int, right: Int, bottom: Int) {
    }

    override fun selectModule(
        context: Context,
        slot: String,
        provider: IVersions
    ): SelectionResult {
        // Variant 27 checks the cached count first and asks for the direct count only when nothing
        // is cached; state 1 means cached, -1 means direct, and 0 stays at whatever AdSlotResult
        // starts with. Cached is the remote module version, direct the local one.
        return when(variant) {
            27 -> {
                SelectionResult().also { result ->
                    result.remoteVersion = provider.zzb(context, slot, true)
                    if (result.remoteVersion != 0) {
                        result.selection = 1
                    } else {
                        result.localVersion = provider.zza(context, slot)
                        if (result.localVersion != 0) {
                            result.selection = -1
                        }
                    }
                }
            }

            else -> {
                // For every variant except 27, zza is always called. zzb then receives false when
                // zza found something and true otherwise.
                SelectionResult().also { result ->
                    result.localVersion = provider.zza(context, slot)
                    result.remoteVersion = if (result.localVersion != 0) {
                        provider.zzb(context, slot, false)
                    } else {
                        provider.zzb(context, slot, true)
                    }
                    if (result.localVersion == 0 && result.remoteVersion == 0) {
                        result.selection = 0
                    } else {
                        // Ties go to the local side. For example, local 5 and remote 7 give
                        // selection 1, while local 7 and remote 7 give -1.
                        result.selection = if (result.localVersion >= result.remoteVersion) -1 else 1
                    }
                }
            }
        }
    }

    /**
     * Reads the instance without a lock first, then re-checks under this adapter's monitor before
     * creating one. Once set, later calls return the same holder and ignore their context
     * argument.
     */
    fun getContextHolder(context: Context): ContextHolder {
        val current = ContextHolder.instance
        if (current == null) {
            return synchronized(this) {
                ContextHolder.instance ?: ContextHolder(context).also { ContextHolder.instance = it }
            }
        }
        return current
    }

    /**
     * Variant 22 prints the level name and message to standard output. Other variants drop
     * Level.OFF and send the message to Android Log under the tag EventBus.
     */
    fun log(level: Level, msg: String?) {
        when (variant) {
            22 -> println("[" + level + "] " + msg)
            else -> if (level != Level.OFF) {
                Log.println(toAndroidPriority(level), "EventBus", msg)
            }
        }
    }

    fun log(level: Level, msg: String?, th: Throwable?) {
        when (variant) {
            22 -> {
                println("[" + level + "] " + msg)
                // In variant 22, th must not be null, because !! throws NullPointerException on
                // null.
                th!!.printStackTrace(System.out)
            }
            else -> if (level != Level.OFF) {
                Log.println(toAndroidPriority(level), "EventBus", msg + "\n" + Log.getStackTraceString(th))
            }
        }
    }

    private fun discard(value: Any?) {}

    companion object {
        @JvmStatic
        fun toAndroidPriority(level: Level): Int = when {
            level.intValue() < 500 -> Log.VERBOSE
            level.intValue() < 800 -> Log.DEBUG
            level.intValue() < 900 -> Log.INFO
            level.intValue() < 1000 -> Log.WARN
            else -> Log.ERROR
        }
    }

}
