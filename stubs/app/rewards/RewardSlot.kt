// Stands in for the User Messaging Platform's response reader (SDK internals, not served).
package app.rewards

class RewardSlot {
    fun resolve(): RewardSlot = this
}
