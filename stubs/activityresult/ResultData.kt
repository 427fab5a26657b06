// Stands in for the renamed activity result (code and data) inside the served fragment library.
package activityresult

import android.content.Intent

class ResultData(@JvmField val code: Int, @JvmField val data: Intent?)
