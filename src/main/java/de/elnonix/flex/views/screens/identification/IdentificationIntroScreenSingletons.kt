/*
 * Keeps the intro screen's title, app bar and body as composable lambdas in a singleton, so each
 * is built only once. The app bar reuses the title lambda.
 */
package de.elnonix.flex.views.screens.identification

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.funkComponents.BackTopAppBar

internal object IdentificationIntroScreenSingletons {
    val titleLambda = @Composable {
        Text(text = stringResource(de.elnonix.funk.R.string.identification_intro_screen_title))
    }

    val appBarLambda = @Composable { paddingValues: PaddingValues ->
        BackTopAppBar(
            contentPadding = paddingValues,
            title = titleLambda,
        )
    }

    val bodyLambda = @Composable {
        // The start callback is a no-op, so nothing happens when the content invokes it.
        IdentificationIntroScreenContentEntry(
            startIdentification = {},
        )
    }
}
