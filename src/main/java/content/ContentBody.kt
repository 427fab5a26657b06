package content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** The themed scaffold's body: [body] inside the scaffold's [padding] (clear of the top bar). */
@Composable
fun ContentBody(body: ComposableLambda, padding: PaddingValues) {
    Box(Modifier.fillMaxSize().padding(padding)) {
        // Changed bits 0 mark nothing as known unchanged, so body gets no skipping hints from
        // here.
        body.invoke(currentComposer, 0)
    }
}
