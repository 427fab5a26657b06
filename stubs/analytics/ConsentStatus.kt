// Stands in for the analytics SDK's consent state (Firebase Analytics is not served).
package analytics

enum class ConsentStatus { UNINITIALIZED, POLICY, DENIED, GRANTED }
