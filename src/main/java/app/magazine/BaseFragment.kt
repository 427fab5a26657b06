/*
 * Base for pages that inflate a ViewBinding. onCreateView delegates to createBinding, which must
 * set binding before it returns, because root is read with !!. host is taken from the attach
 * context or, failing that, from activity in onCreate, and only while it is still null, so the
 * first value stays; both casts require a SimpleActivity. The lifecycle overrides are final, so
 * subclasses work through the abstract hooks.
 */
package app.magazine

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.click.handlers.FragmentHandler
import app.billing.AdConfig
import org.priroto.phone.activities.SimpleActivity

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    var binding: VB? = null
    var host: SimpleActivity?=null

    abstract fun getFragmentHost(): FragmentHandler?

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        createBinding(inflater, container)
        return binding!!.root
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?)

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        if(host==null){
            host = (context as SimpleActivity)
        }
        Log.d("BaseDialerPage", "onAttach: $host")
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(host==null){
            host = (activity as SimpleActivity)
        }
        Log.d("BaseDialerPage", "onCreate: $host")
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if AdConfig.instance has not been set; the pro check only chooses a log line
        // before setupView runs.
        val billingManager = AdConfig.instance!!
        if(billingManager.isProUnlocked()){
            Log.d("BaseDialerPage", "onBillingBehavior: ")
        }else{
            Log.d("BaseDialerPage", "onAdBehavior: ")
        }
        setupView(view, savedInstanceState)
    }

    /**
     * Open so that pages can react when selected; the default only logs.
     */
    open fun onSelect(){
        Log.d("BaseDialerPage", "onSelect")
    }

    abstract fun setupView(view: View, savedInstanceState: Bundle?)
}
