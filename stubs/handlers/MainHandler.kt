// Stands in for the Play services main-thread handler (zau/zzi) that the copied lifecycle
// fragment (TaskCompletion.addCallback) posts to.
package handlers

import android.os.Handler
import android.os.Looper

class MainHandler(looper: Looper, @JvmField val kind: Int) : Handler(looper)
