/*
 * Stores the picker screen's pieces as composable lambdas on a singleton object: a title reused by
 * the back app bar, a header built from headline and subline strings, a gradient divider and the
 * document list. Object properties are initialized once, so callers always receive the same lambda
 * instances.
 */
package de.elnonix.flex.views.screens.identification

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.compose.funkComponents.BackTopAppBar
import de.elnonix.flex.compose.funkComponents.gradientDivider
import de.elnonix.flex.compose.funkComponents.ScreenHeader
import de.elnonix.funk.R

internal object IdentificationPickerScreenSingletons {
    val titleLambda = @Composable {
        Text(
            text = stringResource(R.string.id_check_options_title),
        )
    }

    val appBarLambda = @Composable { paddingValues: PaddingValues ->
        BackTopAppBar(
            contentPadding = paddingValues,
            title = titleLambda,
        )
    }

    val headerLambda = @Composable { paddingValues: PaddingValues ->
        ScreenHeader(
            title = stringResource(R.string.id_check_options_headline),
            subtitle = stringResource(R.string.id_check_options_subline),
        )
    }

    val dividerLambda = @Composable {
        gradientDivider()
    }

    val listLambda = @Composable {
        // Passes an empty document list and a selection callback that does nothing, so this lambda
        // supplies no documents and reacts to no selection.
        IdentificationPickerScreenContent(
            documentList = listOf(),
            onItemSelected = {},
        )
    }
}
