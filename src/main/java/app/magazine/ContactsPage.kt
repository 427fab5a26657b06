/*
 * Contacts page whose fragment_contacts root view is itself a ContactsFragment, stored in the
 * binding and then set up with the host and refreshed.
 */
package app.magazine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.ContactsFragmentPairBinding
import app.click.handlers.FragmentHandler
import com.rendanex.myphotodialer.dialcolor.R
import org.priroto.phone.fragments.ContactsFragment

class ContactsPage : BaseFragment<ContactsFragmentPairBinding>() {
    override fun getFragmentHost(): FragmentHandler? {
        return binding?.fragmentCopy
    }

    override  fun createBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // The cast throws ClassCastException if the layout root is ever anything other than a
        // ContactsFragment.
        val fragment = (inflater.inflate(
            R.layout.fragment_contacts,
            container,
            false
        ) ?: throw NullPointerException("rootView")) as ContactsFragment

        // The same view fills both binding fields, so root and fragmentCopy are one object.
        binding = ContactsFragmentPairBinding(fragment, fragment)
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        // host!! holds here because onAttach and onCreate both run before onViewCreated calls
        // setupView.
        getFragmentHost()?.setupFragment(host!!)
        binding?.fragmentCopy?.refreshItems(null)
    }

}
