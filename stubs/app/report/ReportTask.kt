// Stand-in for a Mobile Ads SDK internal report upload (the SDK is not served): it keeps the result,
// the signal bytes and the code; execute() sends nothing.
package app.report

import com.google.android.gms.internal.ads.bt

class ReportTask(@JvmField val result: bt, @JvmField val bytes: ByteArray) {
    @JvmField var code = 0
    @JvmField var executed = false

    fun execute() {
        executed = true
    }
}
