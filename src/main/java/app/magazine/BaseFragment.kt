package app.magazine

import X1.q_2
import X1.u_2
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.click.handlers.FragmentHandler
import config.AdConfig
import org.priroto.phone.activities.SimpleActivity

abstract class BaseFragment<VB : ViewBinding> : q_2() {
    var binding: VB? = null
    var host: SimpleActivity?=null

    abstract fun getFragmentHost(): FragmentHandler?

    final override fun X(inflater: LayoutInflater, container: ViewGroup?): View {
        createBinding(inflater, container)
        // createBinding must assign binding, or this throws NullPointerException.
        return binding!!.root
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?)

    final override fun V(context: u_2) {
        super.V(context)
        // The first non-null host wins, whether it came from attach or create.
        if(host==null){
            // The context must be a SimpleActivity, or this throws ClassCastException.
            host = (context as SimpleActivity)
        }
        Log.d("BaseDialerPage", "onAttach: $host")
    }

    final override fun W(savedInstanceState: Bundle?) {
        super.W(savedInstanceState)
        if(host==null){
            host = (z() as SimpleActivity)
        }
        Log.d("BaseDialerPage", "onCreate: $host")
    }

    final override fun i0(view: View, savedInstanceState: Bundle?) {
        // billingManager must be set before any view is created; both branches only log, then
        // setupView always runs.
        val billingManager = AdConfig.billingManager!!
        if(billingManager.isProUnlocked()){
            Log.d("BaseDialerPage", "onBillingBehavior: ")
        }else{
            Log.d("BaseDialerPage", "onAdBehavior: ")
        }
        setupView(view, savedInstanceState)
    }

    open fun onSelect(){
        Log.d("BaseDialerPage", "onSelect")
    }

    abstract fun setupView(view: View, savedInstanceState: Bundle?)
}
