/*
 * Handles clicks in several dialogs, picked by mode, with target cast to the state that mode
 * needs. Most modes read the dialog's checked views and save the choice into BaseConfig's shared
 * preferences. They then dismiss a dialog or run a callback so the caller can refresh. Other modes
 * forward an image source choice, turn off a binding, delete phones or restart the app at its
 * splash screen.
 */
package app.callbacks

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import app.adapters.FilterContactSourcesAdapter
import app.config.BaseConfig as AccountLookup
import app.compat.ContactHelpers
import app.config.BaseConfig
import app.sort.SortDialog
import app.dialer.export.MultiHolder
import app.binding.ActivityHost
import app.binding.VoidCallback
import app.dialogs.ConfirmPhoneState
import com.canhub.cropper.CropImageActivity.Source as PickImageSource
import ui.FourViewBinding
import app.sources.ContactSourcesState
import app.tags.BackgroundDrawable
import app.tags.ItemLanguageBinding
import app.tags.StatusPanel
import app.views.DateFormatViews
import androidx.appcompat.app.AlertDialog as DialogWrapperImpl
import com.rendanex.myphotodialer.dialcolor.R
import org.priroto.commons.views.MyAppCompatCheckbox
import org.priroto.commons.views.MyCompatRadioButton
import org.priroto.phone.activities.MainActivity
import com.rendanex.ui.splash.WelcomeActivity as SplashActivity

class DialogClickListener(
    val mode: Int,
    val target: Any
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which : Int) {
        when (mode) {
            0 -> {
                (target as ActionInvoker).invoke(if (which == 0) PickImageSource.CAMERA else PickImageSource.GALLERY)
            }
            1 -> {
                val statusPanel = target as StatusPanel
                val activity = statusPanel.first as Activity
                val prefs = BaseConfig(activity)

                val dateFormatViews = statusPanel.second as DateFormatViews

                val radioGroup = dateFormatViews.formatGroup
                val selectedId = radioGroup.checkedRadioButtonId
                val dotButton = dateFormatViews.dotFormatButton
                val slashDmyButton = dateFormatViews.slashDmyButton
                val slashMdyButton = dateFormatViews.slashMdyButton
                val isoButton = dateFormatViews.isoButton
                val dayMonthLongButton = dateFormatViews.longDayMonthButton
                val monthDayLongButton = dateFormatViews.longMonthDayButton
                val dashMdyButton = dateFormatViews.dashMdyButton
                // An unmatched id, including -1 when no button is checked, falls back to
                // dd-MM-yyyy.
                val newFormat =
                    when {
                        selectedId == dotButton.id -> "dd.MM.yyyy"
                        selectedId == slashDmyButton.id -> "dd/MM/yyyy"
                        selectedId == slashMdyButton.id -> "MM/dd/yyyy"
                        selectedId == isoButton.id -> "yyyy-MM-dd"
                        selectedId == dayMonthLongButton.id -> "d MMMM yyyy"
                        selectedId == monthDayLongButton.id -> "MMMM d yyyy"
                        selectedId == dashMdyButton.id -> "MM-dd-yyyy"
                        else -> "dd-MM-yyyy"
                    }
                prefs.sharedPrefs.edit().putString("date_format", newFormat).apply()
                // The 24-hour choice is saved apart from the date format, and both are written on
                // every click.
                val timePrefs = BaseConfig(activity)
                val use24Hour = (dateFormatViews.use24HourCheckBox as MyAppCompatCheckbox).isChecked
                timePrefs.sharedPrefs.edit().putBoolean("use_24_hour_format", use24Hour).apply()
            }
            2 -> {
                val multiHolder = target as MultiHolder
                // The view type is 1 when the third view's radio button is checked and 2
                // otherwise. The callback runs after the save, so it reads the new type.
                val viewType = if (!((multiHolder.secondary as FourViewBinding).third as MyCompatRadioButton).isChecked) 2 else 1
                (multiHolder.tertiary as BaseConfig).sharedPrefs.edit().putInt("view_type", viewType).apply()
                (multiHolder.primary as VoidCallback).invoke()
            }
            3 -> {
                val backgroundDrawable = target as BackgroundDrawable
                (backgroundDrawable.second as DialogWrapperImpl?)?.dismiss()
                (backgroundDrawable.first as Function0<*>).invoke()
            }
            4 -> {
                (target as ItemLanguageBinding).setActive(false)
            }
            5 -> {
                val state = target as ConfirmPhoneState
                state.contactStorage.DeletePhones("", 0, false)
                state.dialog?.dismiss()
            }
            6 -> {
                val pair = target as StatusPanel
                (pair.second as DialogWrapperImpl?)?.dismiss()
                (pair.first as Function0<*>).invoke()
            }
            7 -> {
                val state = target as SortDialog
                val checkedId = state.binding.sortDialogRadioSorting.checkedRadioButtonId
                // The radio choice gives a base value, and an unmatched id gives 262144. Unless
                // custom order (131072) is chosen, a checked sortDialogGroupByCheckbox adds the
                // 0x400 bit: surname with the box checked gives 512 or 0x400 = 1536.
                var value = when (checkedId) {
                    R.id.sorting_dialog_radio_first_name -> 128
                    R.id.sorting_dialog_radio_middle_name -> 256
                    R.id.sorting_dialog_radio_surname -> 512
                    R.id.sorting_dialog_radio_full_name -> 65536
                    R.id.sorting_dialog_radio_custom -> 131072
                    else -> 262144
                }
                val useDescending = state.binding.sortDialogGroupByCheckbox.isChecked
                // the custom order has no direction
                if (value != 131072) {
                    if (useDescending) {
                        value = value or 0x400
                    }
                }
                val author = AccountLookup(state.activity)
                // For favorites, a custom choice only sets the flag and keeps the old sort_order,
                // while any other choice clears the flag and saves the value. Outside favorites
                // the value is always saved, custom included.
                if (state.isFavorites) {
                    if (value == 131072) {
                        author.sharedPrefs.edit().putBoolean("favorites_custom_order_selected", true).apply()
                    } else {
                        author.sharedPrefs.edit().putBoolean("favorites_custom_order_selected", false).apply()
                        author.sharedPrefs.edit().putInt("sort_order", value).apply()
                    }
                } else {
                    author.sharedPrefs.edit().putInt("sort_order", value).apply()
                }
                // The callback runs for every choice, whether or not sort_order changed.
                state.callback.invoke()
            }
            8 -> {
                // sources that are not selected are stored as ignored ones
                val state = target as ContactSourcesState
                val adapter = state.bindingLazy.value.recyclerView.adapter as FilterContactSourcesAdapter
                val ticks = adapter.checkedHashes
                // Items are matched by hashCode against checkedHashes, so the stored set holds
                // every source that is not ticked. Private sources are stored by their type string
                // and the others by full identifier.
                val selectedSources = adapter.items.filter { ticks.contains(it.hashCode()) }
                val unticked = state.allSources.filterNot(selectedSources::contains)
                val sources = unticked.map { if (it.type == "smt_private") "smt_private" else it.getFullIdentifier() }.toHashSet()
                val host = state.host as ActivityHost
                // Preferences are written and onDone runs only when the set differs from what
                // getVisibleContacts returns. The dialog is dismissed either way.
                if (ContactHelpers.getVisibleContacts(host) != sources) {
                    val edit = BaseConfig(host).sharedPrefs.edit()
                    edit.remove("ignored_contact_sources_2").putStringSet("ignored_contact_sources_2", sources).apply()
                    state.onDone.invoke()
                }

                (state.dialog as DialogWrapperImpl?)?.dismiss()
            }
            else -> {
                val activity = target as MainActivity
                // CLEAR_TASK together with NEW_TASK drops the current task before the splash
                // activity starts, so back does not return to the main activity.
                activity.startActivity(Intent(activity, SplashActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
        }
    }
}
