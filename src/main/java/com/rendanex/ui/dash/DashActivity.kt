/*
 * Runs the main dashboard. initView checks that every required child view of the inflated layout
 * exists and throws, naming the first one missing. initData wires click handling, loads an ad when
 * enabled and refreshes the keypad data file. Most branches in onClick first ask
 * isAdPositionForward: when it returns true they show an interstitial with a callback object and
 * return without opening anything, otherwise they open the destination themselves. Screens started
 * through activityLauncher deliver their results to OnClickAction, while the others use plain
 * startActivity; shouldExitOnBack shows an exit dialog and returns true.
 */
package com.rendanex.ui.dash

import app.callbacks.OnClickAction

import app.base2.BaseActivity

import app.tags.TaggedHolder

import ui.binding.DetailScreenBinding

import contract.ResultContract as ActivityContract

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.telecom.TelecomManager
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import com.google.android.gms.internal.measurement.U1_2
import com.google.firebase.storage.FirebaseStorage
import com.rendanex.ad.view.NativeBanner
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.alert.CallAlertActivity
import com.rendanex.ui.anim.AnimPreviewActivity
import com.rendanex.ui.calller.CallSpeakerActivity
import com.rendanex.ui.dialer.DialerPreviewActivity
import com.rendanex.ui.dialer.KeypadPreviewActivity
import com.rendanex.ui.flash.FlashAlertActivity
import com.rendanex.ui.poster.CallPosterListActivity
import com.rendanex.ui.rate.RateActivity
import com.rendanex.ui.record.CallRecordActivity

import dialog.AdLoadCallback
import app.dialog.DashClickListener
import app.theme.DialogListener
import app.dialog.ExitThemeDialog
import dialog.InterstitialCallback
import dialog.RewardCallback
import dialog.ShowCallback

import app.resources.FailureHandler

import handlers.ResultHandler

import tasks.DataVersionCallback

import java.io.File

import app.config.RemoteConfig

class DashActivity : BaseActivity<DetailScreenBinding>(), View.OnClickListener {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires. Results from screens launched through it go to OnClickAction.
     */
    val activityLauncher = registerForActivityResult(ActivityContract(5), OnClickAction(29, this))

    override fun initView() {
        val view = layoutInflater.inflate(R.layout.activity_dash, null, false)
        // Preset to the first lookup, so a failure there still names the right view.
        var id = R.id.btnCallBlock
        // Stops at the first required child view that is missing
        run {
            // return@run leaves only the run block and falls through to the throw below, with id
            // naming the lookup that returned null.
            val btnCallBlock = U1_2.i(R.id.btnCallBlock, view) as AppCompatTextView? ?: return@run
            id = R.id.btnCallRecord
            val btnCallRecord = U1_2.i(R.id.btnCallRecord, view) as AppCompatTextView? ?: return@run
            id = R.id.btnCallSettings
            val btnCallSettings = U1_2.i(R.id.btnCallSettings, view) as AppCompatTextView? ?: return@run
            id = R.id.btnOther
            val btnOther = U1_2.i(R.id.btnOther, view) as AppCompatImageButton? ?: return@run
            id = R.id.btnPolicy
            val btnPolicy = U1_2.i(R.id.btnPolicy, view) as AppCompatImageButton? ?: return@run
            id = R.id.btnPro
            val btnPro = U1_2.i(R.id.btnPro, view) as AppCompatTextView? ?: return@run
            id = R.id.contAlert
            val contAlert = U1_2.i(R.id.contAlert, view) as AppCompatTextView? ?: return@run
            id = R.id.contAnim
            val contAnim = U1_2.i(R.id.contAnim, view) as AppCompatTextView? ?: return@run
            id = R.id.contCallFlash
            val contCallFlash = U1_2.i(R.id.contCallFlash, view) as AppCompatTextView? ?: return@run
            id = R.id.contDialer
            val contDialer = U1_2.i(R.id.contDialer, view) as AppCompatTextView? ?: return@run
            id = R.id.contFlash
            val contFlash = U1_2.i(R.id.contFlash, view) as AppCompatTextView? ?: return@run
            id = R.id.cont_header
            // cont_header, contSub, nativeBanner, rt and tvExpired must exist, but their results
            // are discarded and not passed to the binding.
            U1_2.i(R.id.cont_header, view) as RelativeLayout? ?: return@run
            id = R.id.contKeypad
            val contKeypad = U1_2.i(R.id.contKeypad, view) as AppCompatTextView? ?: return@run
            id = R.id.contRate
            val contRate = U1_2.i(R.id.contRate, view) as AppCompatTextView? ?: return@run
            id = R.id.contRgb
            val contRgb = U1_2.i(R.id.contRgb, view) as AppCompatTextView? ?: return@run
            id = R.id.contSub
            U1_2.i(R.id.contSub, view) as CardView? ?: return@run
            id = R.id.nativeBanner
            U1_2.i(R.id.nativeBanner, view) as NativeBanner? ?: return@run
            id = R.id.rt
            U1_2.i(R.id.rt, view) as LinearLayout? ?: return@run
            id = R.id.tvCallSpeaker
            val tvCallSpeaker = U1_2.i(R.id.tvCallSpeaker, view) as RelativeLayout? ?: return@run
            id = R.id.tvExpired
            U1_2.i(R.id.tvExpired, view) as AppCompatTextView? ?: return@run
            // The root must be a ScrollView for this cast. The binding receives the root plus the
            // fifteen click targets found above.
            binding = DetailScreenBinding(
                view as ScrollView, btnCallBlock, btnCallRecord,
                btnCallSettings, btnOther, btnPolicy, btnPro, contAlert,
                contAnim, contCallFlash, contDialer, contFlash, contKeypad,
                contRate, contRgb, tvCallSpeaker
            )
            // Returning here skips the throw, which is reached only when a lookup returned null.
            return
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun shouldExitOnBack(): Boolean {
        // The dialog is created and shown, and true is returned right after show, before the user
        // picks anything.
        val dialog = ExitThemeDialog(this, R.style.AllDialogTransparent_NoDim)
        dialog.listener = DialogListener(this, 0)
        dialog.create()
        dialog.show()
        return true
    }

    override fun initData() {
        (TaggedHolder.getInstance()!!.value as SharedPreferences).edit().putBoolean("first.open", false).apply()
        // Every target registered with this activity, the root included, is dispatched by view id
        // in onClick below.
        binding.label1.setOnClickListener(this)
        binding.label2.setOnClickListener(this)
        binding.label3.setOnClickListener(this)
        binding.label4.setOnClickListener(this)
        binding.label5.setOnClickListener(this)
        binding.label6.setOnClickListener(this)

        binding.shareButton.setOnClickListener(this)
        binding.title.setOnClickListener(this)
        binding.subtitle.setOnClickListener(this)
        binding.caption.setOnClickListener(this)
        binding.label7.setOnClickListener(this)
        binding.label8.setOnClickListener(this)
        binding.label9.setOnClickListener(this)

        binding.root.setOnClickListener(this)
        // The back button has its own listener and never reaches onClick.
        binding.backButton.setOnClickListener(DashClickListener(this, 1))
        // adManager must be non-null here, and the ad is requested only while it is enabled.
        if (adManager!!.enabled) {
            adManager!!.loadAd(2, -1, AdLoadCallback(1))
        }

        val dataVersion = RemoteConfig.getInstance()
            .getString("dialerv2_keypad_data_version")
        Log.d("ResLoader", "fetchImageKeypadData: $dataVersion/${(TaggedHolder.getInstance()!!.value as SharedPreferences).getString("keypad_data_version", "0")}")
        // dataDir here is the activity's data folder, because the local dataDir declared on the
        // next line is not in scope yet. From that line on, the local shadows the property.
        val resDir = File(dataDir, "res").apply { if (!exists()) mkdirs() }
        val dataDir = File(resDir, "data").apply { if (!exists()) mkdirs() }
        val keypadDataFile = File(dataDir, "keypad.csv")
        // A new file is fetched when keypad.csv is missing or when the stored keypad_data_version
        // (default "0") differs from the remote value. For example, stored "2" with remote "3"
        // fetches the version 3 file, while a matching version with the file present skips the
        // download.
        if (!(keypadDataFile.exists() && (TaggedHolder.getInstance()!!.value as SharedPreferences).getString(
                "keypad_data_version",
                "0"
            ) == dataVersion)
        ) {
            // The object path embeds the remote version, the download is written over
            // keypadDataFile, and the success callback is given that same version.
            FirebaseStorage.getInstance().getReferenceFromUrl("gs://bucket.example/applock_v2/keypad/keypad_${dataVersion}.csv")
                .getFile(keypadDataFile)
                .addOnSuccessListener(ResultHandler(8, DataVersionCallback(4, dataVersion)))
                .addOnFailureListener(FailureHandler(0))

        }

    }


    /**
     * A null view, or an id not listed here, matches no branch, so the click does nothing. btnPro,
     * btnCallBlock, btnPolicy and contRate skip the ad check.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.contKeypad -> {
                // When isAdPositionForward is true, the interstitial is shown and the method
                // returns, so this branch opens nothing itself.
                if (isAdPositionForward()) {
                    adManager!!.showInterstitial(this, InterstitialCallback(this, 0))
                    return
                }
                startActivity(Intent(this, KeypadPreviewActivity::class.java))
            }

            R.id.tvCallSpeaker -> {
                if (isAdPositionForward()) {
                    adManager!!.showInterstitial(this, ShowCallback(this, 0))
                    return
                }
                startActivity(Intent(this, CallSpeakerActivity::class.java))
            }

            R.id.btnPro -> {
                gotoUpgradePro()
            }

            R.id.contAlert -> {
                if (isAdPositionForward()) {
                    adManager!!.showInterstitial(this, DialogListener(this, 1))
                    return
                }
                activityLauncher.launch(Intent(this, CallAlertActivity::class.java))
            }

            R.id.btnCallRecord -> {
                if (isAdPositionForward()) {
                    adManager!!.showInterstitial(this, RewardCallback(this, 1))
                    return
                }
                activityLauncher.launch(Intent(this, CallRecordActivity::class.java))
            }

            R.id.btnCallSettings -> {
                if (isAdPositionForward()) {
                    adManager!!.showInterstitial(this, InterstitialCallback(this, 1))
                    return
                }


                // The action string is built from the package name, so it resolves only if some
                // activity declares that action. Otherwise the exception message is shown in a
                // short toast.
                try {
                    startActivity(Intent("$packageName.callsetting"))

                } catch (e: ActivityNotFoundException) {

                    Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
                }
            }

            R.id.btnCallBlock -> {
                // Starts the platform's blocked-numbers management screen with a null options
                // bundle, without any ad check.
                val tm =
                    getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                startActivity(

                    tm.createManageBlockedNumbersIntent(), null
                )
            }

            R.id.btnPolicy -> {
                // Opens the policy page in whichever app handles ACTION_VIEW. If no such app
                // exists, a toast shows the exception message.
                val policyIntent =
                    Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://policy.example/home"))
                try {
                    startActivity(policyIntent)

                } catch (e: ActivityNotFoundException) {

                    Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
                }
            }

            R.id.contDialer -> {
                if (isAdPositionForward()) {
                    adManager!!.showInterstitial(this, ShowCallback(this, 1))
                    return
                }
                activityLauncher.launch(Intent(this, DialerPreviewActivity::class.java))
            }

            R.id.contRgb -> {
                // Unlike the other feature branches, this one shows the interstitial
                // unconditionally and never opens a screen itself; anything after that is left to
                // the DialogListener.
                adManager!!.showInterstitial(
                    this, DialogListener(this, 2)
                )
            }

            R.id.contCallFlash -> {
                if (isAdPositionForward()) {
                    adManager!!.showInterstitial(this, RewardCallback(this, 2))
                    return
                }
                activityLauncher.launch(Intent(this, CallPosterListActivity::class.java))
            }

            R.id.contFlash -> {
                if (isAdPositionForward()) {
                    adManager!!.showInterstitial(this, InterstitialCallback(this, 2))
                    return
                }
                activityLauncher.launch(Intent(this, FlashAlertActivity::class.java))
            }

            R.id.contAnim -> {
                if (isAdPositionForward()) {
                    adManager!!.showInterstitial(this, RewardCallback(this, 0))
                    return
                }
                activityLauncher.launch(Intent(this, AnimPreviewActivity::class.java))
            }

            R.id.contRate -> {
                startActivity(Intent(this, RateActivity::class.java))
            }
        }
    }


}
