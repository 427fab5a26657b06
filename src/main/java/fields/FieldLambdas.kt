package fields

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rendanex.myphotodialer.dialcolor.R

/** The label and placeholder of the blocked-number field (ChangeRecorder kind 5). */
object FieldLambdas {
    @JvmField val label: @Composable () -> Unit = { Text(stringResource(R.string.number)) }

    @JvmField val placeholder: @Composable () -> Unit = { Text(stringResource(R.string.add_a_blocked_number)) }
}
