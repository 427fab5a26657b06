package app.input

import android.util.Log
import android.widget.Toast
import app.magazine.MagazingFragment
import app.ui.util.hide
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.rendanex.myphotodialer.dialcolor.R

/**
 * Hears the end of a page's catalogue load from storage; kind 3 is the magazine page (target is
 * the MagazingFragment): the fresh list fills the grid, a failure is reported. Either way the
 * progress bar goes, and nothing happens once the page's view is gone.
 */
class PageCallback(@JvmField val kind: Int, @JvmField val target: Any?) : OnSuccessListener<Any?>, OnFailureListener {
    override fun onSuccess(result: Any?) {
        val fragment = target as MagazingFragment
        // A load can end after the view is destroyed; both checks return before the binding or
        // context is touched.
        val binding = fragment.binding ?: return
        if (!fragment.isAdded) return
        binding.adNativeProgress.hide()
        @Suppress("UNCHECKED_CAST")
        fragment.fillData(result as List<Any>)
    }

    override fun onFailure(e: Exception) {
        val fragment = target as MagazingFragment
        // Logged before the checks, so the failure is recorded even when the page is gone.
        Log.d("MangazingPage", "load failed: $e")
        val binding = fragment.binding ?: return
        if (!fragment.isAdded) return
        binding.adNativeProgress.hide()
        Toast.makeText(fragment.requireContext(), R.string.msg_unknow_error, Toast.LENGTH_SHORT).show()
    }
}
