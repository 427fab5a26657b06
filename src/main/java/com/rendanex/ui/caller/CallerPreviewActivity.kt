/*
 * Lets the user preview and change the incoming-call look for one contact, received as a
 * CallPoster under "arg_contact", before applying it. Clicks open the background picker, the
 * answer-button picker or a theme dialog. Picker results edit the contact's fields, clear
 * styleApplied and reload the live background fragment held in frmContLive. Applying either saves
 * a type-4 background at once and returns a result, or passes the choice to ApplyStyleDialog. Back
 * with unapplied changes asks whether to return the result or just close, and the keypad callbacks
 * are empty.
 */
package com.rendanex.ui.caller

import app.preview2.AnswerResultHandler
import app.preview2.ApplyStyleDialog
import app.preview2.CallerPreviewHolder
import app.preview2.ThemeSelectionCallback
import app.base2.BaseActivity
import app.dialog.ExitThemeDialog
import app.base2.DialogBuilder
import app.tags.StatusPanel
import callfragment.KeypadPresenter
import call.CallActivityListener
import incall.CallStateHolder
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

class CallerPreviewActivity : BaseActivity<ActivityCallerPreviewBinding>(), View.OnClickListener, CallActivityListener,
    KeypadPresenter {

    /**
     * Set from the intent in initData, and every later handler dereferences it with !!. This
     * relies on initData having finished the activity when no contact arrived.
     */
    var contact: CallPoster? = null
    /**
     * Set when the answer-button picker returns OK, and reported as arg_answer_button_change
     * whenever this screen returns a result.
     */
    var answerButtonChanged = false
    /**
     * Starts true and is cleared when either picker returns OK; while it is false, onBack asks
     * before leaving.
     */
    private var styleApplied = true
    var callStateHolder: CallStateHolder? = null
    /** Cleared by app.preview2.AnswerResultHandler kind 0 once a background pick comes back OK. */
    var backgroundLaunching = false
    /**
     * A result from the background picker sets the contact's background, so the preview and a
     * later apply use the picked one.
     */
    private val bgLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == RESULT_OK && data != null) {
            // The picker returns either arg_rest (back to the contact's own photo) or the picked
            // background's path, thumbnail and type.
            if (data.getBooleanExtra("arg_rest", false)) {
                // Resets the contact's whole style to the default poster built for the same
                // contactId.
                contact!!.copyStyle(CallPoster.defaultCallPoster(contact!!.contactId))
            } else {
                // A missing path keeps the old path, but a missing thumbnail clears it to "" and a
                // missing type falls back to 1.
                contact!!.bgPath = data.getStringExtra("arg_result_path") ?: contact!!.bgPath
                contact!!.bgThumb = data.getStringExtra("arg_result_thumb") ?: ""
                contact!!.bgType = data.getIntExtra("arg_bg_type", 1)
            }
            // Marks the preview as unapplied so that back asks first, then reloads the live
            // fragment with the new fields.
            styleApplied = false
            updateBgFragment()
        }
    }
    /**
     * The answer-button picker's style replaces the preview's buttons and is saved (AnswerResultHandler);
     * a flag is also kept and passed back in the result so the caller can react.
     */
    private val answerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            styleApplied = false
            answerButtonChanged = true
        }
        // The handler runs for every result, including cancelled ones, not only when the result is
        // RESULT_OK.
        AnswerResultHandler(this, 1).onActivityResult(result)
    }

    override fun initView() {
        val config = Config.getConfig()
        val theme = config.theme
        // The theme must be set before inflating so the binding takes its style: theme 2 gives
        // light, and any other value gives dark.
        setTheme(if (theme == 2) R.style.DialerTheme_Light else R.style.DialerTheme_Dark)
        binding = ActivityCallerPreviewBinding.inflate(layoutInflater)
    }

    override fun initData() {
        contact = IntentUtils.getParcelableExtra(intent, "arg_contact", CallPoster::class.java)
        // Without a contact there is nothing to preview, so the activity closes before any
        // listener is wired.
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

        // The answer-method area starts with a default AnswerButton, not one built from the
        // contact.
        val fragment = CallStateHolder.newButtonFragment(AnswerButton())
        supportFragmentManager.beginTransaction().apply {
            add(R.id.frmAnswerMethod, fragment)
            commit()
        }
    }

    /**
     * The top inset pads only the content container and the bottom inset pads the root, so content
     * clears the status bar and the whole layout clears the bottom inset.
     */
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
                // A type-4 background is saved for the contact at once and the screen returns
                // arg_current true with the answer-button flag. Every other type goes through
                // ApplyStyleDialog, which is given a CallerPreviewHolder for this activity.
                if (contact!!.bgType == 4) {
                    CallPoster.applyPosterForContact(
                        contact!!.contactId,
                        contact!!.bgPath,
                        contact!!.bgThumb,
                        contact!!.bgType,
                    )
                    val intent = Intent()
                    intent.putExtra("arg_current", true)
                    intent.putExtra("arg_answer_button_change", answerButtonChanged)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    // For the unknown-number contact the dialog's warning is hidden, and the
                    // generic unknown-number title replaces the name.
                    val unknown = (contact!!.contactId == CallPoster.UNKNOWN_ID)
                    val contactName =
                        (if ((contact!!.contactId == CallPoster.UNKNOWN_ID)) getString(R.string.title_unknow_number) else contact!!.name)!!
                    val listener = CallerPreviewHolder(this)
                    ApplyStyleDialog(this).apply {
                        hideWarning = unknown
                        this.contactName = contactName
                        previewHolder = listener
                        show()
                    }
                }
            }

            R.id.btnOpBackground -> {
                val intent = Intent(this, BackgroundListActivity::class.java)
                // The picker gets the contact's id, and its result arrives in bgLauncher.
                intent.putExtra("arg_contact_id", if (contact == null) 0L else contact!!.contactId)
                bgLauncher.launch(intent)
            }

            R.id.btnOpTheme -> {
                // The dialog starts from the currently configured theme and reports through a
                // ThemeSelectionCallback bound to this activity.
                ExitThemeDialog(
                    this,
                    ThemeSelectionCallback(this),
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
        // With unapplied changes a dialog takes over. OK returns RESULT_OK with arg_current and
        // the answer-button flag, cancel closes without setting a result, and touching outside
        // does not dismiss it. Returning true marks back as handled here.
        if (!styleApplied) {
            DialogBuilder(this).apply {
                setMessage(R.string.msg_apply_style)
                cancelable = true
                canceledOnTouchOutside = false
                setPositiveButton(android.R.string.ok) {
                    val intent =
                        Intent().apply {
                            putExtra("arg_current", true)
                            putExtra("arg_answer_button_change", answerButtonChanged)
                        }
                    setResult(RESULT_OK, intent)
                    finish()
                }
                setNegativeButton(android.R.string.cancel) {
                    finish()
                }
                create().show()
            }
            return true
        }
        // Otherwise, when shouldExitOnBack allows it, an interstitial is shown and the activity
        // finishes only from its callback. Returning false leaves the back event unhandled here.
        if (shouldExitOnBack()) {
            adManager!!.showInterstitial(this) { this@CallerPreviewActivity.finish() }
            return true
        }
        return false
    }

    override fun onLiveBgInit() {
        Log.d(TAG, "onLiveBgInit")
        // The first load happens once the live background reports it is ready, because
        // updateBgFragment does nothing while frmContLive holds no fragment.
        updateBgFragment()
    }

    override fun onLiveBgStateChanged(state: Int) {
        // State 3 shows the shader-quality controls and wires a StatusPanel to the fragment; every
        // other state hides them.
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
        // The nullable cast gives null for an empty container, but it throws ClassCastException if
        // frmContLive holds another fragment type.
        return fragment as BgCallerLiveFragment?
    }

    fun updateBgFragment() {
        val fragment = findBgFragment()
        if (fragment != null) {
            // Passes the contact's current type, path and thumbnail. The call is skipped when no
            // fragment is attached.
            fragment.loadBackground(contact!!.bgType, contact!!.bgPath, contact!!.bgThumb)
        }
    }

    override fun onKeyReleased(c: Char) {
    }

    override fun onKeyDown(c: Char) {
    }

    override fun onKeyPressed(
        c: Char,
        view: View,
    ) {
    }

    override fun onInputChanged(text: String) {
    }

    override fun onLongPress(
        c: Char,
        view: View,
    ) {
    }

    override fun usesBackspace(): Boolean = false

    override fun onEmptyDelete() {
    }

    fun onKeypadBackspace() {
    }

    override fun setItemColor(keyCode: Int) {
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
