package app.magazine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.RecentsFragmentBinding
import app.pager.PagerFragment
import com.rendanex.myphotodialer.dialcolor.R

class RecentsPage : BaseFragment<RecentsFragmentBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container:ViewGroup?) {
        binding = RecentsFragmentBinding.bind(inflater.inflate(R.layout.fragment_recents, container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The pager sets itself up against the host activity before the nested fragment receives a
        // null argument.
        getNavigation()?.setupFragment(activityHost!!)
        binding?.fragment?.a(null)
    }

    /**
     * Navigation comes from the binding, so it is null before inflateBinding or after the view is
     * gone.
     */
    override fun getNavigation(): PagerFragment? {
        return binding?.fragment
    }
}
