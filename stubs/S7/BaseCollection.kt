// The shrunk base collection type: a read-only Collection.
package S7

typealias BaseCollection<T> = Collection<T>
