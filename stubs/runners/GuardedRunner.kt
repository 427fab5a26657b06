// Stands in for a copied task wrapper that is told when its task is over, thrown or not (kind 27).
package runners

fun interface GuardedRunner {
    fun onComplete()
}
