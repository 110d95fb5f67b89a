/*
 * Centers the data-protection and imprint block in a full-width box. The box is padded by the
 * theme's content padding, and the block's click is wired to a handler object that takes no
 * action.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.elnonix.flex.compose.theme.LocalAppDimens

internal object DataProtectionContent {

    @Composable
    fun content() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppDimens.current.contentPadding),
            contentAlignment = Alignment.Center,
        ) {
            // The handler is passed as the singleton object itself, so the same function instance
            // is supplied on every recomposition.
            DataProtectionAndImprint(
                dataProtectionClick = DataProtectionOnClick
            )
        }
    }

}
