/*
 * Holds one shared composable lambda that receives padding values but ignores them and emits only
 * a spacer. Each use gets this same single instance.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.n
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.b

internal object ComposableSingletonsScreenTemplatesKt {
    val lambda1: @Composable (PaddingValues) -> Unit = {
        // Spacer sized by the system bar insets
        Spacer(
            Modifier.b().n()
        )
    }
}
