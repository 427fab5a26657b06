// Stands in for Play services' Api.Client (play-services-base is not served): a connection to a
// Play services API that can be dropped, with the reason logged.
package app.client

interface ServiceClient {
    fun disconnect()
    fun disconnect(reason: String)
}
