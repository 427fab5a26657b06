// Stands in for the User Messaging Platform's consent manager delegate (SDK internals, not served).
package components

class ManagerDelegate
