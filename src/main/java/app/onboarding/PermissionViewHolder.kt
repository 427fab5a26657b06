/*
 * Binds a permission row so its button matches whether the permission is granted at bind time; the
 * page rebinds rows when the system answers a request.
 */
package app.onboarding

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rendanex.model.Permission
import com.rendanex.myphotodialer.dialcolor.R

/**
 * A permission row: its title, why it is needed, and a button that asks for it until granted.
 */
class PermissionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val title: TextView = view.findViewById(R.id.tvTitle)
    private val message: TextView = view.findViewById(R.id.tvMsg)
    private val allow: Button = view.findViewById(R.id.btnAllow)

    fun bind(permission: Permission, context: Context) {
        title.text = permission.title
        message.text = permission.msg
        // Checked only during bind, so the row stays as it is until the list is rebound.
        val granted = permission.granted(context)
        allow.isEnabled = !granted
        allow.setText(if (granted) R.string.permission_granted else R.string.permission_allow)
        // Asks for every permission of the row in one request; with no launcher the click does
        // nothing.
        allow.setOnClickListener { permission.launcher?.launch(permission.permissions.toTypedArray()) }
    }
}
