// Stands in for the Mobile Ads SDK's wrapper of an initialization listener (TaskRunner kind 6).
package adlisteners

class InitListenerWrapper(@JvmField val listener: (Any?) -> Any?)
