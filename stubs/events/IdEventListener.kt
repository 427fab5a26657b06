// Stands in for a shrunk library listener told of an id at a position.
package events

interface IdEventListener {
    fun onIdEvent(i: Int, id: String)
}
