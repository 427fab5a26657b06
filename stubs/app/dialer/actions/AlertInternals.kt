// Hands app.task2.MultiTask's AlertDialog.Builder kind (20) the parts of the served appcompat
// AlertDialog that it cannot reach: AlertBox is the dialog (its constructor is protected,
// resolveDialogTheme package-private), alert its AlertController (package-private, members read
// and set through reflection); AlertParams and ChoiceItemAdapter are plain copies of the
// controller's nested AlertParams and CheckedItemAdapter, and ChoiceClickListener the item click
// listener that AlertParams gives the list.
package app.dialer.actions

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import java.lang.reflect.Field

private val alertDialogClass = AlertDialog::class.java
private val controllerClass = Class.forName("androidx.appcompat.app.AlertController")
private val alertField = alertDialogClass.getDeclaredField("mAlert").apply { isAccessible = true }
private val resolveTheme = alertDialogClass.getDeclaredMethod("resolveDialogTheme", Context::class.java, Int::class.javaPrimitiveType)
    .apply { isAccessible = true }
private val setButtonMethod = controllerClass.getDeclaredMethod(
    "setButton", Int::class.javaPrimitiveType, CharSequence::class.java,
    DialogInterface.OnClickListener::class.java, Message::class.java, Drawable::class.java
).apply { isAccessible = true }

private fun controllerField(name: String): Field = controllerClass.getDeclaredField(name).apply { isAccessible = true }

class AlertBox(context: Context, themeResId: Int) : AlertDialog(context, themeResId) {
    val alert = AlertControllerAccess(alertField.get(this)!!)

    companion object {
        @JvmStatic
        fun resolveDialogTheme(context: Context?, resId: Int): Int = resolveTheme.invoke(null, context, resId) as Int
    }
}

/** The members of AlertController that the builder kind sets, under their field names. */
class AlertControllerAccess(private val controller: Any) {
    private operator fun <T> Field.getValue(owner: Any?, property: Any?): T {
        @Suppress("UNCHECKED_CAST")
        return get(controller) as T
    }

    private operator fun Field.setValue(owner: Any?, property: Any?, value: Any?) = set(controller, value)

    var customTitleView: View? by controllerField("mCustomTitleView")
    var title: CharSequence? by controllerField("mTitle")
    val titleView: TextView? by controllerField("mTitleView")
    var icon: Drawable? by controllerField("mIcon")
    val iconView: ImageView? by controllerField("mIconView")
    var message: CharSequence? by controllerField("mMessage")
    val messageView: TextView? by controllerField("mMessageView")
    val listLayout: Int by controllerField("mListLayout")
    val singleChoiceItemLayout: Int by controllerField("mSingleChoiceItemLayout")
    val listItemLayout: Int by controllerField("mListItemLayout")
    var adapter: ListAdapter? by controllerField("mAdapter")
    var checkedItem: Int by controllerField("mCheckedItem")
    var listView: ListView? by controllerField("mListView")
    var view: View? by controllerField("mView")
    var viewSpacingSpecified: Boolean by controllerField("mViewSpacingSpecified")
    val dialog: AppCompatDialog by controllerField("mDialog")

    fun setButton(whichButton: Int, text: CharSequence?, listener: DialogInterface.OnClickListener?) {
        setButtonMethod.invoke(controller, whichButton, text, listener, null, null)
    }
}

/** What a builder collects before the dialog is made. */
class AlertParams(@JvmField val context: Context) {
    @JvmField val inflater: LayoutInflater = LayoutInflater.from(context)
    @JvmField var customTitleView: View? = null
    @JvmField var title: CharSequence? = null
    @JvmField var icon: Drawable? = null
    @JvmField var message: CharSequence? = null
    @JvmField var positiveButtonText: CharSequence? = null
    @JvmField var positiveButtonListener: DialogInterface.OnClickListener? = null
    @JvmField var negativeButtonText: CharSequence? = null
    @JvmField var negativeButtonListener: DialogInterface.OnClickListener? = null
    @JvmField var items: Array<CharSequence>? = null
    @JvmField var adapter: ListAdapter? = null
    @JvmField var isSingleChoice = false
    @JvmField var checkedItem = -1
    @JvmField var onClickListener: DialogInterface.OnClickListener? = null
    @JvmField var view: View? = null
    @JvmField var cancelable = true
    @JvmField var onCancelListener: DialogInterface.OnCancelListener? = null
    @JvmField var onKeyListener: DialogInterface.OnKeyListener? = null
}

/** The item list's adapter when no other is given; an item's id is its position. */
class ChoiceItemAdapter(context: Context, resource: Int, textViewResourceId: Int, objects: Array<CharSequence>?) :
    ArrayAdapter<CharSequence>(context, resource, textViewResourceId, objects ?: emptyArray()) {
    override fun hasStableIds() = true

    override fun getItemId(position: Int) = position.toLong()
}

/** A click on an item goes to the builder's listener; a plain list then closes the dialog. */
class ChoiceClickListener(private val params: AlertParams, private val alert: AlertControllerAccess) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        params.onClickListener?.onClick(alert.dialog, position)
        if (!params.isSingleChoice) alert.dialog.dismiss()
    }
}
