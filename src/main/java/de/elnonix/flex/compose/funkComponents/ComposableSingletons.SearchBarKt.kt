/*
 * Shares three composable lambdas: a search icon, a clear icon and a search bar. The icon
 * descriptions and the hint are all read from localized string resources when composed.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.elnonix.funk.R

internal object ComposableSingletonsSearchBarKt {
    val searchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = stringResource(R.string.search_icon_description)
        )
    }

    val clearIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(R.string.search_cancel_icon_description)
        )
    }

    /**
     * Sample search bar whose text-change callback discards every input, so typed text is never
     * reported anywhere.
     */
    val searchBarLambda3: @Composable () -> Unit = {
        SearchBar(
            hint = stringResource(R.string.search_hint),
            onTextChange = {},
        )
    }
}
