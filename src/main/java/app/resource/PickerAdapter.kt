/*
 * Serves as a RecyclerView adapter for picker grids whose row kind is chosen by a type number set
 * in each constructor: floating alert styles, slide effects, backgrounds, keypads and magazine
 * backgrounds. value is handed to the holders as a pixel size worked out from the screen width,
 * except for slide effects, where it marks the highlighted row. Creation and binding switch on the
 * same type, so items must hold the model class that type casts to.
 */
package app.resource

import android.content.Context
import android.view.ViewGroup
import app.background.BackgroundViewHolder
import app.base.BaseAdapter
import display.DisplayUtils
import app.keypad.KeypadHolder
import app.magazine.MagazineBgHolder
import app.slide.SlideEffectHolder
import app.ui.util.hide
import app.ui.util.show
import com.rendanex.model.AlertStyle
import com.rendanex.model.Bg
import com.rendanex.model.Keypad
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.myphotodialer.dialcolor.databinding.ItemMagazingBgBinding
import com.rendanex.ui.alert.CallAlertActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.storage.FirebaseStorage

class PickerAdapter : BaseAdapter {
    val type : Int
    // Item height in pixels, or the selected position for slide effects
    var value = 0
    lateinit var items : ArrayList<Any>
    /**
     * Keypad picker with value left at 0 and items unset; items must be assigned before the list
     * is laid out.
     */
    constructor(context: Context) : super(context) {
        type = 3
    }
    constructor(context: Context, value : Int, items : ArrayList<Any>) : super(context) {
        type = 1
        this.value = value
        this.items = items
    }
    /**
     * Type 2 gives background rows, and 4 or any value other than 0 to 3 gives magazine rows; both
     * branches compute the same size.
     */
    constructor(context: Context, items : ArrayList<Any>, type:Int) : super(context) {
        this.type = type
        when(type){
            4 -> {
                this.items = items
                // Integer steps truncate in order. With a 1080 px screen and 40 dp as 105 px,
                // (1080 - 105) / 3 = 325, then 325 * 98 / 69 = 461.
                value = (DisplayUtils.screenSize(context).width - DisplayUtils.dpToPx(context, 40)) / 3 * 98 / 69
            }else -> {
                this.items = items
                value = (DisplayUtils.screenSize(context).width - DisplayUtils.dpToPx(context, 40)) / 3 * 98 / 69
            }
        }
    }

    constructor(activity: CallAlertActivity, items: ArrayList<Any>) : super(activity){
        type = 0
        this.items = items
        // Float math is truncated once at the end. With 1080 px and 32 dp as 84 px, 996 / 2 = 498
        // and 498 * 53 / 94 = 280.8, giving 280.
        value = ((DisplayUtils.screenSize(activity).width - DisplayUtils.dpToPx(activity, 32)) / 2F * 53 / 94).toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            0 -> FloatingAlertHolder(value, inflater.inflate(R.layout.item_floating_alert, parent, false))
            1 -> SlideEffectHolder(
                inflater.inflate(
                    R.layout.item_slide_effect,
                    parent,
                    false
                )
            )
            2 -> BackgroundViewHolder(value, inflater.inflate(R.layout.item_bg, parent, false))
            3 -> KeypadHolder(value, inflater.inflate(R.layout.item_rbg_keypad, parent, false))
            else -> {
                MagazineBgHolder(ItemMagazingBgBinding.inflate(inflater, parent, false),value)
            }
        }
    }

    override fun getItemCount(): Int {
        return when (type) {
            0 -> items.size
            1 -> items.size
            2 -> items.size
            3 -> items.size
            else -> items.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(type){
            0 ->{
                val item = items[position] as AlertStyle
                (holder as FloatingAlertHolder).bind(
                    item,
                    context
                )
            }
            1 ->{
                val effect = items[position] as String
                // value is read only at bind time, so changing it leaves already bound rows
                // unchanged until they are rebound.
                val selected = position == value
                (holder as SlideEffectHolder).bind(effect, selected, context)
            }
            2 ->{
                val item = items[position] as Bg
                (holder as BackgroundViewHolder).bind(
                    item,
                    context
                )
            }
            3 ->{
                val item = items[position] as Keypad
                (holder as KeypadHolder).bind(item, context)
            }
            else ->{
                val item = items[position] as Bg
                val binding = (holder as MagazineBgHolder).binding
                // item.thumb is resolved as a Firebase Storage URL, and the image is
                // center-cropped into the thumbnail.
                Glide.with(context).load(FirebaseStorage.getInstance().getReferenceFromUrl(item.thumb)).apply(RequestOptions().centerCrop()).into(binding.imgThumb)
                // The badge is set both ways because recycled holders may still show it from an
                // earlier item.
                if (item.isProItem()){
                    binding.imgProBadge.show()
                } else {
                    binding.imgProBadge.hide()
                }
            }
        }
    }
}
