package com.rendanex.ui.caller

import preview.ApplyDialog
import preview.ApplyListener
import preview.ThemeListener
import app.base2.BaseActivity
import app.dialog.ExitThemeDialog
import app.base2.DialogBuilder
import app.tags.StatusPanel
import callfragment.KeypadPresenter
import call.CallActivityListener
import state.CallStateHolder
import compat.IntentUtils
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.Insets
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.myphotodialer.dialcolor.databinding.ActivityCallerPreviewBinding
import com.rendanex.model.AnswerButton
import com.rendanex.model.CallPoster
import com.rendanex.model.Config
import com.rendanex.ui.bg.BackgroundListActivity
import com.rendanex.ui.callui.aswer.AnswerButtonActivity
import com.rendanex.ui.style.BgCallerLiveFragment

/**
 * Preview screen for a contact's caller poster; keypad and call callbacks are implemented as
 * no-ops or logging because nothing here places a call.
 */
class CallerPreviewActivity : BaseActivity(), View.OnClickListener, CallActivityListener,
    KeypadPresenter {

    private var contact: CallPoster? = null
    private var answerButtonChanged = false
    private var styleApplied = true
    private var callStateHolder: CallStateHolder? = null
    /**
     * A result from the background picker replaces the whole contact with the returned copy, so
     * the preview and a later apply use the picked background.
     */
    private val bgLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            contact = result.data?.getParcelableExtra("arg_contact")
            // Marking the style unapplied makes back navigation ask before discarding the change.
            styleApplied = false
            updateBgFragment()
        }
    }
    /**
     * Only a flag is kept from the answer-button picker; it is passed back in the result so the
     * caller can react.
     */
    private val answerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            styleApplied = false
            answerButtonChanged = true
        }
    }

    override fun initView() {
        val config = Config.getConfig()
        val theme = config.theme
        // Theme value 2 selects the light theme; any other value falls back to dark.
        setTheme(if (theme == 2) R.style.DialerTheme_Light else R.style.DialerTheme_Dark)
        binding = ActivityCallerPreviewBinding.inflate(layoutInflater)
    }

    /**
     * Without a contact there is nothing to preview, so the screen closes; every later "!!" on
     * contact relies on this early exit.
     */
    override fun initData() {
        contact = IntentUtils.getParcelableExtra(intent, "arg_contact", CallPoster::class.java)
        if (contact == null) {
            finish()
            return
        }
        callStateHolder = CallStateHolder(4)
        (binding as ActivityCallerPreviewBinding).btnOpBackground.setOnClickListener(this)
        (binding as ActivityCallerPreviewBinding).btnOpTheme.setOnClickListener(this)
        (binding as ActivityCallerPreviewBinding).tvApply.setOnClickListener(this)
        (binding as ActivityCallerPreviewBinding).btnOpAnswerBtn.setOnClickListener(this)

        (binding as ActivityCallerPreviewBinding).tvContactName.text =
            if ((contact!!.contactId == CallPoster.UNKNOWN_ID)) getString(
                R.string.title_unknow_number,
            ) else contact!!.name
        (binding as ActivityCallerPreviewBinding).tvNumber.visibility =
            if ((contact!!.contactId == CallPoster.UNKNOWN_ID)) View.VISIBLE else View.GONE

        // The answer fragment is added with a default AnswerButton, not one tied to the contact.
        val fragment = callStateHolder!!.createAnswerFragment(AnswerButton())
        supportFragmentManager.beginTransaction().apply {
            add(R.id.frmAnswerMethod, fragment)
            commit()
        }
    }

    override fun applyInsets(bottomInsets: Insets, topInsets: Insets) {
        (binding as ActivityCallerPreviewBinding).containerContent.setPadding(0, topInsets.top, 0, 0)
        (binding as ActivityCallerPreviewBinding).root.setPadding(0, 0, 0, bottomInsets.bottom)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnOpAnswerBtn -> {
                val intent = Intent(this, AnswerButtonActivity::class.java)
                answerLauncher.launch(intent)
            }

            R.id.tvApply -> {
                // For background type 4 the poster is saved directly and the screen closes with a
                // result; other types go through the apply dialog first.
                if (contact!!.bgType == 4) {
                    CallPoster.applyPosterForContact(
                        contact!!.contactId,
                        contact!!.bgPath,
                        contact!!.bgThumb,
                        contact!!.bgType,
                    )
                    val intent = Intent()
                    // "arg_current" and "arg_answer_button_change" form the result contract, and
                    // onBack sends the same pair when the user accepts.
                    intent.putExtra("arg_current", true)
                    intent.putExtra("arg_answer_button_change", answerButtonChanged)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    val unknown = (contact!!.contactId == CallPoster.UNKNOWN_ID)
                    val contactName =
                        (if ((contact!!.contactId == CallPoster.UNKNOWN_ID)) getString(R.string.title_unknow_number) else contact!!.name)!!
                    val listener = ApplyListener(this)
                    ApplyDialog(this).apply {
                        isUnknownContact = unknown
                        title = contactName
                        this.listener = listener
                        show()
                    }
                }
            }

            R.id.btnOpBackground -> {
                val intent = Intent(this, BackgroundListActivity::class.java)
                // The null check here is redundant after initData but keeps the id at 0 if it ever
                // runs without a contact.
                intent.putExtra("arg_contact_id", if (contact == null) 0L else contact!!.contactId)
                bgLauncher.launch(intent)
            }

            R.id.btnOpTheme -> {
                ExitThemeDialog(
                    this,
                    ThemeListener(this),
                    Config.getConfig().theme,
                ).show()
            }
        }
    }

    override fun onRequestMapStyleWithKeypad(
        mapBackground: Drawable?,
        type: Int,
    ) {
        Log.d(TAG, "onRequestMapStyleWithKeypad: ")
    }

    override fun onBack(): Boolean {
        Log.d(TAG, "onBack: ")
        // Unapplied changes intercept back; OK returns the same result as applying, cancel just
        // closes without one.
        if (!styleApplied) {
            DialogBuilder(this).apply {
                setMessage(R.string.msg_apply_style)
                // Back dismisses the dialog, but an outside tap does not, so a stray touch cannot
                // drop the choice.
                isCancelable = true
                canceledOnTouchOutside = false
                setPositiveButton(android.R.string.ok) { _, _ ->
                    val intent =
                        Intent().apply {
                            putExtra("arg_current", true)
                            putExtra("arg_answer_button_change", answerButtonChanged)
                        }
                    setResult(RESULT_OK, intent)
                    finish()
                }
                setNegativeButton(android.R.string.cancel) { _, _ ->
                    finish()
                }
                create().show()
            }
            // Returning true tells the base class back was handled, so it does not also finish.
            return true
        }
        if (shouldExitOnBack()) {
            // The activity finishes only from the interstitial callback, after the ad flow ends.
            adManager!!.showInterstitial(this) { this@CallerPreviewActivity.finish() }
            return true
        }
        return false
    }

    override fun onLiveBgInit() {
        Log.d(TAG, "onLiveBgInit")
        updateBgFragment()
    }

    override fun onLiveBgStateChanged(state: Int) {
        // State 3 turns on the shader-quality panel; any other state hides it.
        if (state == 3) {
            val fragment = findBgFragment()
            if (fragment != null) {
                (binding as ActivityCallerPreviewBinding).contShaderQuality.visibility = View.VISIBLE
                fragment.setupShaderQuality()
                fragment.setShaderQualityCallback(StatusPanel(this@CallerPreviewActivity, 17, fragment))
            }
        } else {
            (binding as ActivityCallerPreviewBinding).contShaderQuality.visibility = View.GONE
        }
    }

    override fun onLiveBgDestroy() {
        Log.d(TAG, "onLiveBgDestroy")
    }

    fun findBgFragment(): BgCallerLiveFragment? {
        val fragment = supportFragmentManager.findFragmentById(R.id.frmContLive)
        Log.d(TAG, "findBgFragment: ${fragment?.javaClass}")
        // A nullable cast: absent gives null, but a fragment of another type in frmContLive would
        // throw.
        return fragment as BgCallerLiveFragment?
    }

    /**
     * Does nothing until the live background fragment exists; onLiveBgInit calls this again once
     * it does.
     */
    fun updateBgFragment() {
        val fragment = findBgFragment()
        if (fragment != null) {
            fragment.loadBackground(contact!!.bgType, contact!!.bgPath, contact!!.bgThumb)
        }
    }

    override fun onKeypadChar(c: Char) {
    }

    override fun onKeypadCharDown(c: Char) {
    }

    override fun onKeypadViewChar(
        c: Char,
        view: View,
    ) {
    }

    override fun onKeypadText(text: String) {
    }

    override fun onKeypadKey(
        c: Char,
        view: View,
    ) {
    }

    override fun isCharLongPressed(): Boolean = false

    override fun onKeypadClear() {
    }

    override fun onKeypadBackspace() {
    }

    override fun onPressKey(keyCode: Int) {
    }

    override fun onAcceptCall() {
        Log.d(TAG, "onAcceptCall")
    }

    override fun onEndCall() {
        Log.d(TAG, "onEndCall")
    }

    companion object {
        private const val TAG = "CallerPreviewActivity"
        const val DEFAULT_CODE = 0
    }
}
