/*
 * Gives fragments a view taken from a binding and a listener taken from the host. onAttach reads,
 * by reflection, the second type argument that the concrete subclass passes to this base, and
 * keeps the attaching context as listener only when it is an instance of that class; onDetach
 * clears it again. onCreateView has the subclass fill binding and returns its root, then
 * onViewCreated passes the view on to initViews. The loading and task helpers forward to the host
 * only when it is a BaseActivity.
 */
package app.base2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.base.BaseSuspendTask;

/**
 * Base of the screens' fragments: initBinding builds the binding whose root is the fragment's view,
 * initViews wires it. The host activity, when it is an L, is the fragment's listener.
 */
public abstract class BaseFragment<VB extends ViewBinding, L> extends Fragment {
    /**
     * initBinding must assign this before onCreateView reads getRoot, or that call throws a
     * NullPointerException.
     */
    public VB binding;
    public L listener;

    public abstract void initBinding(ViewGroup container);

    public abstract void initViews(View view, Bundle savedInstanceState);

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            Class<?> type = listenerType();
            // A null type means the listener class could not be read, and the context is then kept
            // as listener without any check.
            listener = type == null || type.isInstance(context) ? (L) context : null;
        } catch (ClassCastException e) {
            listener = null;
        }
    }

    private Class<?> listenerType() {
        Class<?> c = getClass();
        while (c.getSuperclass() != BaseFragment.class) c = c.getSuperclass();
        Type t = c.getGenericSuperclass();
        // A subclass that extends the raw type has no type arguments, so null is returned.
        if (!(t instanceof ParameterizedType)) return null;
        Type arg = ((ParameterizedType) t).getActualTypeArguments()[1];
        // A parameterized listener type such as Foo<Bar> is cut down to Foo for isInstance, and a
        // type variable is not a Class, so it gives null.
        if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
        return arg instanceof Class ? (Class<?>) arg : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initBinding(container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
    }

    public void showErrorMessage(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        // When the host is not a BaseActivity, or the fragment is detached and getActivity is
        // null, nothing happens.
        if (getActivity() instanceof BaseActivity) ((BaseActivity<?>) getActivity()).showLoading();
    }

    public void runTaskOnce(String key, BaseSuspendTask task) {
        if (getActivity() instanceof BaseActivity) ((BaseActivity<?>) getActivity()).runTaskOnce(key, task);
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity<?>) getActivity()).hideLoading();
    }
}
