/*
 * Base for call-screen fragments that ties each one to a KeypadPresenter host and runs a fixed
 * view lifecycle. Android calls onAttach, onCreate, onCreateView and onViewCreated in that order.
 * The first two fill presenter from the context or activity unless it was already set.
 * onCreateView asks the subclass to fill binding through initBinding, and onViewCreated hands off
 * to setupView. binding is non-null only between onCreateView and onDestroyView.
 */
package callfragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * 通话界面 Fragment 基类
 */
abstract class BaseCallFragment<VB : ViewBinding> : Fragment() {
    /** 宿主 CallScreen 引用 */
    @JvmField
    public var presenter: KeypadPresenter? = null
    /** ViewBinding 实例 */
    public var binding: VB? = null

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // 尚未设置时，将上下文转为 CallScreen
        if (presenter == null) {
            // Throws ClassCastException if the host does not implement KeypadPresenter.
            presenter = context as KeypadPresenter
        }
        Log.d("BaseCallFragment", "onAttach: $presenter")
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (presenter == null) {
            presenter = activity as KeypadPresenter
        }
        Log.d("BaseCallFragment", "onCreate: $presenter")
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initBinding(container)
        // initBinding must assign binding; if it leaves it null, this line throws.
        return binding!!.root
    }

    /** 指定具体的 ViewBinding */
    abstract public fun initBinding(parent: ViewGroup?)

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view, savedInstanceState)
    }

    /**
     * 视图创建后进行初始化
     */
    abstract public fun setupView(view: View, savedInstanceState: Bundle?)

}
