package live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view is a binding's root: onCreateView(parent) sets binding, which is dropped
 * again with the view.
 */
abstract class BindingFragment<B> : Fragment() {
    var binding: B? = null

    abstract fun onCreateView(parent: ViewGroup?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The abstract onCreateView must set binding. If it is left null, the cast below throws.
        onCreateView(container)
        return (binding as ViewBinding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the old view tree while it has no view. binding is
        // null until the next onCreateView.
        binding = null
    }
}
