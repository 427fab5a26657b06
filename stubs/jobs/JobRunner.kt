// Stands in for a shrunk Mobile Ads SDK job interface (SDK internals, not served).
package jobs

interface JobRunner {
    fun runJob(s: String?): JobResult
}
