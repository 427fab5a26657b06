// Stands in for Play services' GmsClient (play-services-base is not served): the connected
// service's binder proxy, none here.
package app.service

class ServiceClient(@JvmField val proxy: ServiceProxy?) {
    fun service(): Any? = proxy ?: throw IllegalStateException("Not connected")
}
