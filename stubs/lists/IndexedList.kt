// The shrunk name of Kotlin's List (indexOf, subList).
package lists

typealias IndexedList<T> = List<T>
