// The shrunk name of foundation's MutableInteractionSource.
package app.interaction

typealias InteractionHolder = androidx.compose.foundation.interaction.MutableInteractionSource
