/*
 * Lays out two tappable text links centred in one row. Each link only forwards its tap to a
 * callback, and both callbacks default to doing nothing.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

/**
 * The links to data protection and to the imprint, side by side.
 */
@Composable
fun DataProtectionAndImprint(
    modifier: Modifier = Modifier,
    dataProtectionClick: () -> Unit = {},
    onImprintReferenceClick: () -> Unit = {},
) {
    // Arrangement.Center packs both links together in the middle of the row, with no space between
    // them.
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center) {
        // The click handling goes in through the modifier that TextLinkStyle receives, and the
        // label comes from a string resource.
        TextLinkStyle(
            modifier = Modifier.clickable { dataProtectionClick() },
            text = stringResource(R.string.data_protection_link),
        )
        TextLinkStyle(
            modifier = Modifier.clickable { onImprintReferenceClick() },
            text = stringResource(R.string.imprint_link),
        )
    }
}
