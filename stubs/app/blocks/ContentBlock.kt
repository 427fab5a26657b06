// The shrunk name of Compose runtime's composable lambda (ComposableLambda).
package app.blocks

typealias ContentBlock = androidx.compose.runtime.internal.ComposableLambda
