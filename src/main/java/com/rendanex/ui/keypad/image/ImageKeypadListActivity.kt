/*
 * Builds the image keypad list screen. initView checks four views in a fixed order, keeps the tab
 * bar and pager in the binding, and throws with the first missing id's resource name. initData
 * attaches a ResourceLoader to this activity and queues a list load under the "load_cate" key.
 */
package com.rendanex.ui.keypad.image

import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import app.base2.BaseActivity
import com.bumptech.glide.h_2
import com.google.android.gms.internal.measurement.U1_2
import com.google.android.material.tabs.TabLayout
import com.rendanex.ad.view.NativeBanner
import com.rendanex.myphotodialer.dialcolor.R
import app.keypad.list.KeypadListHost as ActivityHooks
import app.resource.GetBackgroundDialog
import app.resource.ListLoader
import app.resources.ResourceLoader
import ui.binding.ImageKeypadBinding

class ImageKeypadListActivity : BaseActivity<ImageKeypadBinding>(), ActivityHooks {

  var presenter: ResourceLoader? = null
  val categories = ArrayList<Any>()
  var adapter: GetBackgroundDialog? = null

  /**
   * adManager!! throws if the base class has not set an ad manager; true is returned right after
   * the interstitial is requested, whatever the ad does.
   */
  override fun shouldExitOnBack(): Boolean {
    adManager!!.showInterstitial(this, h_2(6, this))
    return true
  }

  override fun initView() {
    val root = layoutInflater.inflate(R.layout.activity_keypad_list, null, false)
    // Id of the view currently being looked up, reported if it is missing
    var missingId = R.id.nativeBanner
    if (U1_2.i<NativeBanner>(R.id.nativeBanner, root) != null) {
      missingId = R.id.tabLayout
      val tabLayout: TabLayout? = U1_2.i(R.id.tabLayout, root)
      if (tabLayout != null) {
        missingId = R.id.tvTitle
        if (U1_2.i<AppCompatTextView>(R.id.tvTitle, root) != null) {
          missingId = R.id.viewPager
          val viewPager: ViewPager2? = U1_2.i(R.id.viewPager, root)
          if (viewPager != null) {
            // Only tabLayout and viewPager go into the binding; nativeBanner and tvTitle only have
            // to exist. The cast fails if the layout root is not a CoordinatorLayout.
            binding = ImageKeypadBinding(root as CoordinatorLayout, tabLayout, viewPager)
            return
          }
        }
      }
    }
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun initData() {
    // The loader is created once and kept across later initData calls.
    if (presenter == null) {
      presenter = ResourceLoader().apply { context = this@ImageKeypadListActivity }
    }
    runTaskOnce("load_cate", ListLoader(4, this))
  }
}
