/*
 * Serves as a single RecyclerView adapter for several unrelated lists, picking the row kind from a
 * type number fixed when the adapter is built. onCreateViewHolder and onBindViewHolder switch on
 * that same number, so each holder created for a type is later cast back to the same class and
 * handed an item cast to the model that type expects. getItemCount reads items, which has to be
 * assigned before the list is laid out.
 */
package app.resource

import android.content.Context
import android.view.ViewGroup
import app.answer.AnswerHolder
import app.base.BaseAdapter
import app.callspeaker.LanguageHolder
import app.contact.holder.FlashContactHolder
import app.contact.holder.ContactPickerBase as PickerActivity
import app.imagekeypad.ImageKeypadHolder
import app.onboarding.PermissionViewHolder
import app.preview.ContactPreviewHolder
import com.rendanex.model.AlertStyleCat
import com.rendanex.model.AnswerButton
import com.rendanex.model.Contact
import com.rendanex.model.ImageKeyPad
import com.rendanex.model.Permission
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.myphotodialer.dialcolor.databinding.ItemAnswerBinding
import com.rendanex.myphotodialer.dialcolor.databinding.ItemImageKeypadBinding
import app.tags.ItemLanguageBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder as d0_2
import java.util.Locale

class AlertListAdapter : BaseAdapter {
    /**
     * 0 is alert categories, 1 locales, 2 answer buttons, 3 flash contacts, 4 contact previews and
     * 5 image keypads; 6 and any other value fall to the permission rows.
     */
    val type : Int
    lateinit var items : ArrayList<Any>

    /**
     * Leaves items unset, so the caller must assign it before the adapter is attached, because
     * reading a lateinit property first throws.
     */
    constructor(context: Context, type : Int) : super(context){
        this.type = type
    }

    constructor (activity: PickerActivity, items: ArrayList<Any>) : super(activity) {
        type = 3
        this.items = items
    }


    /**
     * Type 6 has no branch of its own and lands in the else cases, giving permission rows.
     */
    constructor(context: Context, items: ArrayList<Any>) : super(context) {
        type = 6
        this.items = items
    }


    /**
     * viewType is never read, so all rows of one adapter share one holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): d0_2 {
        return when (type) {
            0 -> {
                val view = inflater.inflate(R.layout.item_alert_cat, parent, false)
                AlertCatHolder(view)
            }
            1 -> {
                LanguageHolder(ItemLanguageBinding.inflate(inflater, parent, false))
            }
            2 -> {
                AnswerHolder(ItemAnswerBinding.inflate(inflater, parent, false))
            }
            3 -> {
                FlashContactHolder(inflater.inflate(R.layout.item_flash_contact, parent, false))
            }
            4 -> {
                val view = inflater.inflate(R.layout.item_contact_preview, parent, false)
                ContactPreviewHolder(view)
            }
            5 -> {
                ImageKeypadHolder(ItemImageKeypadBinding.inflate(inflater, parent, false))
            }
            else -> {
                val view = inflater.inflate(R.layout.item_permission, parent, false)
                PermissionViewHolder(view)
            }
        }
    }

    /**
     * Each cast relies on items holding the model class that matches type; a mismatched element
     * throws ClassCastException at bind time.
     */
    override fun onBindViewHolder(holder: d0_2, position: Int) {
        when (type) {
            0 -> (holder as AlertCatHolder).bind(items[position] as AlertStyleCat)
            1 -> (holder as LanguageHolder).bind(items[position] as Locale)
            2 -> {
                val item = items[position] as AnswerButton
                (holder as AnswerHolder).bind(item, context)
            }
            3 -> (holder as FlashContactHolder).bind(items[position] as Contact)
            4 -> (holder as ContactPreviewHolder).bind(items[position] as Contact)
            5 -> (holder as ImageKeypadHolder).bind(items[position] as ImageKeyPad, context)
            else -> (holder as PermissionViewHolder).bind(items[position] as Permission, context)

        }
    }

    override fun getItemCount(): Int {
        return when (type) {
            0 -> items.size
            1 -> items.size
            2 -> items.size
            3 -> items.size
            4 -> items.size
            5 -> items.size
            else -> items.size
        }
    }
}
