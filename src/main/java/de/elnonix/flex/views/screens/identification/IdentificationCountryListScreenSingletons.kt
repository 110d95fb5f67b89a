/*
 * Holds the country list screen's composable pieces as properties of a singleton object. Each
 * lambda is created once, and every use gets the same instance. The app bar embeds the shared
 * title lambda. The header, divider and list lambdas stand alone.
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

object IdentificationCountryListScreenSingletons {
    val titleLambda = @Composable {
        Text(
            text = stringResource(R.string.id_countries_title),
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
            title = stringResource(R.string.id_countries_headline),
            subtitle = stringResource(R.string.id_countries_subline),
        )
    }

    val dividerLambda = @Composable {
        gradientDivider()
    }

    val listLambda = @Composable {
        // Every argument is fixed: an empty list, nulls, two false flags and callbacks that do
        // nothing. The list gets no data, and any event it reports through those callbacks has no
        // effect.
        showContent(
            listOf(),
            null,
            false,
            false,
            {},
            {},
            null,
        )
    }
}
