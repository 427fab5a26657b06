// The shrunk name of the lazy layouts' SaveableStateHolder (app.lazy.provide hands on its provider).
package app.slots

typealias MovableSlot = androidx.compose.runtime.saveable.SaveableStateHolder
