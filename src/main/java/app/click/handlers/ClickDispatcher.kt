/*
 * Routes clicks from many screens, dialogs and views through one View.OnClickListener. kind picks
 * a branch, and target is cast to the type that branch expects, so a kind paired with the wrong
 * target throws ClassCastException on the first click. Where several buttons share one dispatcher,
 * a branch reads the clicked view's id to tell them apart. Any kind outside 0 to 27 falls through
 * to the ListEditor branch. Several branches set a result or a choice first and then finish an
 * activity or dismiss a dialog.
 */
package app.click.handlers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.biometric.auth.AuthPromptHost
import androidx.biometric.auth.Class2BiometricAuthPrompt
import androidx.fragment.app.FragmentActivity
import com.canhub.cropper.CropImageView
import com.rendanex.model.CallPoster
import com.rendanex.model.Config
import com.rendanex.model.FlashContact
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.alert.FloatingView
import com.rendanex.ui.bg.BackgroundListActivity
import com.rendanex.ui.bg.CropActivity
import com.rendanex.ui.flash.FlashAlertActivity
import com.rendanex.ui.keypad.rgb.RgbKeypadActivity
import com.rendanex.ui.magazing.MagazingDetailActivity
import com.rendanex.ui.policy.PolicyActivity
import com.rendanex.ui.record.CallRecordActivity
import com.rendanex.ui.splash.WelcomeActivity
import io.ak1.BubbleTabBar
import org.priroto.commons.views.BiometricIdTab
import org.priroto.commons.views.FingerprintTab
import org.priroto.commons.views.MySearchMenu
import org.priroto.phone.activities.ConferenceActivity
import org.priroto.phone.activities.DialpadActivity
import org.priroto.phone.activities.MainActivity
import org.priroto.phone.activities.PhonePermissionActivity
import org.priroto.phone.fragments.RecentsFragment
import org.priroto.phone.services.CallService
import app.tags.StatusPanel
import app.tags.StatusPanelCallback
import app.tags.TaggedHolder as ValueHolder
import app.adapter.SelectableAdapter
import app.base2.AlertDialogView
import app.base2.BaseActivity
import app.magazine.AdCallback
import com.google.android.material.datepicker.MaterialDatePicker
import app.background.BackgroundListFragment
import app.background.OpenCategoryAction
import app.dialog.ExitThemeDialog as ChoiceDialog
import app.dialog.DashClickListener
import app.editor.ListEditor
import app.resource.GetBackgroundDialog as ViewAdDialog
import app.magazine.MagazingFragment
import app.preview2.ApplyStyleDialog as PosterApplyDialog
import app.sort.SortDialog
import app.callspeaker.DialerGuideDialog as WizardDialog
import callfragment.BaseCallFragment
import dialer.keypad.KeypadFragment
import logging.Log2 as DebugLog
import logging.Log2 as PrefsEditor
import io.ak1.TabBubble
import ui.binding.CheckboxDialogBinding
import ui.binding.CropBinding
import ui.binding.CallRecordBinding
import databinding.ActivityPolicyBinding as PolicyBinding
import ui.binding.ToggleBinding as ClickFlashBinding

/**
 * target is kept as Any and cast only when a click arrives, so nothing checks at construction that
 * it matches kind.
 */
class ClickDispatcher(val kind: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as RecentsFragment
                // Nothing runs if the fragment is detached and activity is null; otherwise
                // ContactsLoader kind 4 is handed to handlePermission together with 10.
                fragment.activity?.handlePermission(10, ContactsLoader(fragment, 4))
            }
            1 -> {
                // A null host makes the click do nothing; a non-null host must be a MainActivity,
                // and the welcome screen is started through its welcomeLauncher rather than
                // startActivity.
                val listener = (target as MagazingFragment).host
                if (listener != null) {
                    val activity = listener as MainActivity
                    val intent = Intent(activity, WelcomeActivity::class.java)
                    activity.welcomeLauncher.launch(intent)
                }
            }
            2 -> {
                val bar = target as BubbleTabBar
                val id = view.id
                val selected = bar.Q
                // When Q holds a view other than the clicked one, the clicked view's selection is
                // flipped and Q's is cleared; clicking the view already in Q skips this and leaves
                // its state unchanged.
                if (selected != null && selected.id != id) {
                    val clicked = view as TabBubble
                    clicked.isSelected = !clicked.isSelected
                    bar.Q!!.isSelected = false
                }

                val bubble = view as TabBubble
                // The clicked bubble is stored in Q on every click, even a repeated one.
                bar.Q = bubble

                val listener = bar.H
                // Page switching needs H to be set; it is cast to MainActivity.BubbleListener to
                // reach the activity.
                if (listener != null) {
                    val bubbleId = bubble.id
                    DebugLog.log(bubbleId, "addBubbleListener ", "MainActivity")
                    val activity = (listener as MainActivity.BubbleListener).activity
                    // Ids map to pager pages 0 to 3 with smooth scrolling, so recentPage moves to
                    // page 1; any other id changes no page.
                    when (bubbleId) {
                        R.id.favPage -> {
                            activity.binding.viewPager.setCurrentItem(0, true)
                        }
                        R.id.recentPage -> {
                            activity.binding.viewPager.setCurrentItem(1, true)
                        }
                        R.id.contactPage -> {
                            activity.binding.viewPager.setCurrentItem(2, true)
                        }
                        R.id.magazingPage -> {
                            activity.binding.viewPager.setCurrentItem(3, true)
                        }
                    }
                }
            }
            3 -> {
                val listener = (target as FloatingView).listener
                if (listener != null) {
                    // The listener wraps the running CallService in a ValueHolder, which hides its
                    // floating card.
                    val service = (listener as ValueHolder).value as CallService
                    service.hideFloatingView()
                }
            }
            4 -> {
                val viewAdDialog = target as ViewAdDialog
                // The listener gets the downloaded path before the dialog closes.
                viewAdDialog.data.onResult(viewAdDialog.pendingText)
                viewAdDialog.dismiss()
            }
            5 -> {
                (target as AlertDialogView).dismiss()
            }
            6 -> {
                val id = view.id
                val activity = target as BackgroundListActivity
                // Ids other than these two buttons do nothing here, unlike kind 18, where every id
                // except btnWatchAd goes to upgrade.
                if (id == R.id.btnUpgrade) {
                    activity.gotoUpgradePro()
                } else if (id == R.id.btnWatchAd) {
                    activity.unlockProItem()
                }
            }
            7 -> {
                val listener = (target as BackgroundListFragment).listener
                if (listener != null) {
                    val activity = listener as BackgroundListActivity
                    Log.d("BackgroundListActivity", "openImageCategory: ")
                    // The loading state is shown before the interstitial, and OpenCategoryAction
                    // is handed to showInterstitial as the follow-up action; adManager!! throws if
                    // no manager is set.
                    activity.showLoading()
                    activity.adManager!!.showInterstitial(activity, OpenCategoryAction(activity))
                }
            }
            8 -> {
                val activity = target as CropActivity
                Log.d("CropActivity", "cropAndSave: ")
                activity.showLoading()
                val binding = activity.binding as CropBinding
                // The crop is asynchronous. This call returns at once, and the cropper library
                // delivers the JPEG result at quality 90 to the listener registered on cropView,
                // so the loading state is not cleared here.
                binding.cropView.croppedImageAsync(
                    Bitmap.CompressFormat.JPEG,
                    90,
                    0,
                    0,
                    CropImageView.RequestSizeOptions.RESIZE_INSIDE,
                    null
                )
            }
            9 -> {
                val activity = target as ConferenceActivity
                StatusPanel.hide(activity)
                activity.finish()
            }
            10 -> {
                val dialog = target as PosterApplyDialog
                val callback = dialog.previewHolder
                // Without a previewHolder nothing is applied, but the dialog is still dismissed
                // below.
                if (callback != null) {
                    val current = (dialog.binding as CheckboxDialogBinding).secondCheckBox.isChecked
                    val unknown = (dialog.binding as CheckboxDialogBinding).thirdCheckBox.isChecked
                    val all = (dialog.binding as CheckboxDialogBinding).firstCheckBox.isChecked
                    val activity = callback.activity
                    // The poster is always applied to the previewed contact whatever
                    // secondCheckBox says; that box only goes back as arg_current. For example,
                    // with only firstCheckBox checked, the contact poster is applied, then
                    // clearPrevious runs, then the poster is applied for ALL_ID.
                    CallPoster.applyPosterForContact(activity.contact!!.contactId, activity.contact!!.bgPath, activity.contact!!.bgThumb, activity.contact!!.bgType)
                    if (unknown) {
                        CallPoster.applyPosterForContact(CallPoster.UNKNOWN_ID, activity.contact!!.bgPath, activity.contact!!.bgThumb, activity.contact!!.bgType)
                    }
                    if (all) {
                        CallPoster.clearPrevious()
                        CallPoster.applyPosterForContact(CallPoster.ALL_ID, activity.contact!!.bgPath, activity.contact!!.bgThumb, activity.contact!!.bgType)
                    }
                    // The result carries the three checkbox states and answerButtonChanged back to
                    // the caller of this activity.
                    val result = Intent()
                    result.putExtra("arg_current", current)
                    result.putExtra("arg_unknown", unknown)
                    result.putExtra("arg_all", all)
                    result.putExtra("arg_answer_button_change", activity.answerButtonChanged)
                    activity.setResult(Activity.RESULT_OK, result)
                    activity.finish()
                }
                dialog.dismiss()
            }
            11 -> {
                val adapter = target as SelectableAdapter
                // Works as a select-all toggle: with 5 selectable items and 5 selected keys,
                // action mode ends; with 3 of 5 selected, every item gets selected.
                if (adapter.getSelectableItemCount() == adapter.selectedKeys.size) {
                    adapter.finishActMode()
                } else {
                    adapter.selectAll()
                }
            }

            // Nothing happens when the fragment has no presenter.
            12 -> {
                (target as BaseCallFragment<*>).presenter?.onEmptyDelete()
            }

            13 -> {
                (target as MaterialDatePicker<*>).w0()
            }

            14 -> {
                val k = target as KeypadFragment<*>
                val listener = k.presenter
                // When the host uses backspace, a synthetic DEL key event is sent to the input view
                // to remove one character. Otherwise the host hears onEmptyDelete instead.
                if (listener != null && listener.usesBackspace()) {
                    val inputView = k.getInputField()
                    // If getInputField returns null, the DEL event is dropped and onEmptyDelete is
                    // not called either.
                    inputView?.dispatchKeyEvent(KeypadFragment.createKeyEvent(KeyEvent.KEYCODE_DEL))
                } else {
                    k.presenter?.onEmptyDelete()
                }
            }
            15 -> {
                val id = view.id
                val dialog = target as ChoiceDialog
                // choice is stored before dismiss, so it already holds the clicked view's id when
                // the dialog closes.
                dialog.choice = id
                dialog.dismiss()
            }

            16 -> {
                val dialog = target as WizardDialog
                // The dialog closes before the listener is told, with a null view. A null listener
                // skips the call, but a non-null one that is not a View.OnClickListener makes the
                // cast throw.
                dialog.dismiss()
                (dialog.listener as View.OnClickListener?)?.onClick(null)
            }

            17 -> {
                val activity = target as FlashAlertActivity
                val binding = activity.binding as ClickFlashBinding
                // The new state is the inverse of icon2's current selection. The unknown-number
                // flash setting then gets flashMode when icon2 is selected and 0 when it is not,
                // so turning it off stores 0.
                val selected = !(activity.binding as ClickFlashBinding).icon2.isSelected
                binding.icon2.isSelected = selected
                FlashContact.updateUnknowNumber(if ((activity.binding as ClickFlashBinding).icon2.isSelected) activity.flashMode else 0)
            }
            18 -> {
                val id = view.id
                val activity = target as RgbKeypadActivity
                // Every id other than btnWatchAd goes to the upgrade screen.
                if (id == R.id.btnWatchAd) {
                    activity.unlockProItem()
                } else {
                    activity.gotoUpgradePro()
                }
            }

            19 -> {
                val activity = target as MagazingDetailActivity
                // Both a URL and a loaded bg are required; if either is missing, an error toast
                // shows and the screen closes without setting a result.
                if (activity.bgUrl.isEmpty() || activity.bg == null) {
                    Toast.makeText(activity, R.string.msg_unknow_error, Toast.LENGTH_SHORT).show()
                    activity.finish()
                } else {
                    Config.getConfig().applyDialer(
                        activity.bgUrl,
                        activity.bg!!.thumb,
                        activity.bg!!.type
                    )
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }

            20 -> {
                val activity = target as PolicyActivity
                // currentItem is read before onNext runs, so the ad decision uses the page shown
                // at click time.
                if ((activity.binding as PolicyBinding).viewPager.currentItem == 0) {
                    // The ad reloads only on the first page and only when ads are enabled.
                    // adManager must be non-null here or !! throws.
                    if (activity.adManager!!.enabled) {
                        (activity.binding as PolicyBinding).nativeBanner.loadAd()
                    }
                }
                // A missing pagerAdapter or page makes this step do nothing.
                activity.pagerAdapter?.getPage((activity.binding as PolicyBinding).viewPager.currentItem)?.onNext()
            }
            21 -> {
                val activity = target as CallRecordActivity
                // Only turning off happens directly, saved as false under call.auto.record.
                // Turning on is left to enableAutoRecord or, without permission, to
                // callRecordRequester, and the switch is not set on here.
                if ((activity.binding as CallRecordBinding).autoRecordSwitch.isChecked) {
                    (activity.binding as CallRecordBinding).autoRecordSwitch.isChecked = false
                    // The preferences come from ValueHolder's shared instance, whose value must be
                    // a SharedPreferences or the cast throws.
                    PrefsEditor.putBoolean(ValueHolder.getInstance().value as SharedPreferences, "call.auto.record", false)
                } else if (activity.hasRecordPermission()) {
                    activity.enableAutoRecord()
                } else {
                    activity.callRecordRequester.requestPermission()
                }
            }
            22 -> {
                val tab = target as BiometricIdTab
                val activity = tab.biometricPromptHost.activity
                // With no host activity, no prompt is shown. The outcome goes to
                // StatusPanelCallback, which is built from hashListener::receivedHash, 26 and the
                // activity.
                if (activity != null) {
                    val hashListener = tab.hashListener
                    val callback = StatusPanelCallback(hashListener::receivedHash, 26, activity)
                    // The prompt uses Class 2 biometrics, with the authenticate string as title
                    // and cancel as the negative button text.
                    Class2BiometricAuthPrompt.Builder(activity.getText(R.string.authenticate), activity.getText(R.string.cancel))
                        .build()
                        .startAuthentication(AuthPromptHost(activity), callback)
                }
            }

            23 -> {
                val settingsIntent = Intent(Settings.ACTION_SETTINGS)
                (target as FingerprintTab).context.startActivity(settingsIntent)
            }

            24 -> {
                val search = target as MySearchMenu
                // There are three outcomes: an open search closes; a closed search showing the
                // arrow and having a back listener calls that listener and returns; otherwise the
                // field is focused and the keyboard is requested.
                if (search.isSearchOpen) {
                    search.closeSearch()
                } else {
                    if (search.useArrowIcon) {
                        val onBack = search.onNavigateBackClickListener
                        if (onBack != null) {
                            onBack.invoke()
                            return
                        }
                    }
                    val ed = search
                    ed.topToolbarSearch.requestFocus()
                    // Without an Activity context, the field is still focused but no keyboard is
                    // requested.
                    val activity = search.context as? Activity
                    if (activity != null) {
                        val searchView = ed.topToolbarSearch
                        searchView.requestFocus()
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(searchView, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }

            25 -> {
                val dialog = target as SortDialog
                dialog.binding.sortDialogGroupByCheckbox.toggle()
            }

            26 -> {
                val activity = target as MainActivity
                val intent = Intent(activity.applicationContext, DialpadActivity::class.java)
                activity.startActivity(intent)
            }

            27 -> {
                (target as PhonePermissionActivity).requestPhonePermission()
            }

            else -> {
                // A null editText skips both steps, while a null text still lets refreshState run.
                val editor = target as ListEditor
                val editText = editor.editText
                if (editText != null) {
                    editText.text?.clear()
                    editor.refreshState()
                }
            }
        }
    }
}

/**
 * The unlock dialog's "watch an ad" (kinds 6 and 18): loads a rewarded ad, which AdCallback kind 1
 * shows once loaded; when the reward was earned, its end (MultiTypeDelegate kind 12) calls the
 * screen's onAdsReady, which applies the item that waited.
 */
private fun BaseActivity<*>.unlockProItem() {
    // adManager!! throws if this screen has no ad manager.
    adManager!!.loadAd(4, 60_000, AdCallback(1, this))
}
