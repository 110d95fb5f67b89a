/*
 * Shows the product setup heading, read from string resources so it follows the device locale.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

@Composable
internal fun ProductSetupTitle() {
    Text(stringResource(R.string.product_setup_title))
}
