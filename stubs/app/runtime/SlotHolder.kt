// The shrunk name of Compose runtime's Composer.
package app.runtime

typealias SlotHolder = androidx.compose.runtime.Composer
