package app.magazine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.RecentsFragmentBinding
import app.click.handlers.FragmentHandler
import com.rendanex.myphotodialer.dialcolor.R

class RecentsPage : BaseFragment<RecentsFragmentBinding>() {

    override fun createBinding(inflater: LayoutInflater, container:ViewGroup?) {
        binding = RecentsFragmentBinding.bind(inflater.inflate(R.layout.fragment_recents, container, false))
    }

    override fun setupView(view: View, savedInstanceState: Bundle?) {
        // The pager sets itself up against the host activity before the nested fragment receives a
        // null argument.
        getFragmentHost()?.setupFragment(host!!)
        binding?.layout?.refreshItems(null)
    }

    /**
     * Navigation comes from the binding, so it is null before createBinding or after the view is
     * gone.
     */
    override fun getFragmentHost(): FragmentHandler? {
        return binding?.layout
    }
}
