// Stands in for a Play services binder proxy (play-services-base is not served): the remote
// binder and its interface descriptor.
package app.service

import android.os.IBinder

class ServiceProxy(@JvmField val binder: IBinder, @JvmField val descriptor: String)
