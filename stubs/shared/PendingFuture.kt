// The renamed future that Guava's Futures.getDone reads (java.util.concurrent.Future).
package shared

typealias PendingFuture = java.util.concurrent.Future<*>
