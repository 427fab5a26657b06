// The shrunk immutable list type of Compose callers: a read-only List.
package o8

typealias ImmutableItems<T> = List<T>
