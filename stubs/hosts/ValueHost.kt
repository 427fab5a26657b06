// Stands in for a shrunk Compose-side holder of a tracked value.
package hosts

class ValueHost
