// Stands in for Play services' RemoteCall (play-services-base is not served): a call made on a
// connected client that completes a task source.
package app.task

interface TaskCall {
    fun accept(p1: Any?, p2: Any?)
}
