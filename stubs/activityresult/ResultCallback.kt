// Stands in for the renamed activity-result callback inside the served fragment library.
package activityresult

interface ResultCallback {
    fun onActivityResult(o: Any?)
}
