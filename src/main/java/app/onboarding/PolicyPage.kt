/*
 * Shows one onboarding page chosen by its kind argument and answers the host's wizard calls. The
 * host asks each page for its button text, tells it when it is selected, and calls onNext when the
 * button is pressed. Terms and privacy pages store their consent and go on, the default app page
 * either goes on or asks the system for the dialer role, and the permissions page lists permission
 * rows and finishes the host with RESULT_OK.
 */
package app.onboarding

import android.Manifest
import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource.AlertListAdapter
import app.tags.ContextUtils
import app.tags.TaggedHolder
import com.rendanex.model.Permission
import com.rendanex.myphotodialer.dialcolor.R
import com.rendanex.ui.policy.PolicyActivity

/**
 * One onboarding page: 0 terms, 1 privacy policy, 2 default phone app, 3 permissions.
 */
class PolicyPage : Fragment(), WizardStep {
    /**
     * Read from the arguments on each use, so a page must be made through newInstance or
     * requireArguments throws.
     */
    private val kind: Int get() = requireArguments().getInt(ARG_KIND)
    private var list: RecyclerView? = null

    /**
     * Registered while the fragment is constructed, as the activity result API requires; after any
     * answer the rows rebind and show the new grant state.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { list?.adapter?.notifyDataSetChanged() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_policy_page, container, false)
        val text = view.findViewById<TextView>(R.id.tvContent)
        list = view.findViewById(R.id.list)
        when (kind) {
            0 -> text.setText(R.string.content_term)
            1 -> text.setText(R.string.content_policy)
            2 -> text.setText(R.string.content_default_app)
            else -> {
                text.setText(R.string.content_permission)
                list!!.layoutManager = LinearLayoutManager(requireContext())
                // Only the permissions page fills and shows the list; on other pages it stays as
                // the layout has it.
                list!!.adapter = AlertListAdapter(requireContext(), permissions(requireContext()))
                list!!.visibility = View.VISIBLE
            }
        }
        return view
    }

    private fun permissions(context: Context): ArrayList<Any> {
        val launcher = permissionLauncher
        return arrayListOf(
            Permission(context.getString(R.string.permission_phone_title), context.getString(R.string.permission_phone_msg), launcher,
                mutableListOf(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)),
            Permission(context.getString(R.string.permission_contacts_title), context.getString(R.string.permission_contacts_msg), launcher,
                mutableListOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)),
            Permission(context.getString(R.string.permission_call_log_title), context.getString(R.string.permission_call_log_msg), launcher,
                mutableListOf(Manifest.permission.READ_CALL_LOG)),
        )
    }

    /**
     * An empty text is returned for the default app page once the app already is the default
     * dialer.
     */
    override fun buttonText(): String = when (kind) {
        0, 1 -> getString(R.string.btn_agree)
        2 -> if (ContextUtils.isDefaultDialer(requireContext())) "" else getString(R.string.set_default_dialer)
        else -> getString(R.string.btn_done)
    }

    /**
     * Rebinds rows on selection so grants made elsewhere show up.
     */
    override fun onSelected() {
        list?.adapter?.notifyDataSetChanged()
    }

    override fun onNext() {
        val activity = requireActivity() as PolicyActivity
        // The shared holder's value must already be set to the SharedPreferences; otherwise the !!
        // or the cast throws.
        val prefs = TaggedHolder.getInstance()!!.value as SharedPreferences
        when (kind) {
            0 -> {
                prefs.edit().putBoolean("read.tern", true).apply()
                activity.showNextPage()
            }
            1 -> {
                prefs.edit().putBoolean("read.policy", true).apply()
                activity.showNextPage()
            }
            // The role is checked again when the button is pressed, so a page opened before the
            // change still goes on.
            2 -> if (ContextUtils.isDefaultDialer(activity)) {
                activity.showNextPage()
            } else {
                activity.resultLauncher.launch(defaultDialerRequest(activity))
            }
            else -> {
                // The last page ends onboarding by telling the caller it succeeded.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    companion object {
        private const val ARG_KIND = "arg_kind"

        fun newInstance(kind: Int) = PolicyPage().apply { arguments = Bundle().apply { putInt(ARG_KIND, kind) } }

        /** The system request to make this app the default phone app. */
        fun defaultDialerRequest(context: Context): Intent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android Q the dialer role is requested through RoleManager.
                context.getSystemService(RoleManager::class.java).createRequestRoleIntent(RoleManager.ROLE_DIALER)
            } else {
                // Before Q the telecom change-default-dialer action names this package as the one
                // to make the default.
                Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                    .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, context.packageName)
            }
    }
}
