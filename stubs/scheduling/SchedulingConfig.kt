// Stands in for a shrunk library's work scheduling configuration.
package scheduling

class SchedulingConfig(@JvmField val minDelayMillis: Long)
