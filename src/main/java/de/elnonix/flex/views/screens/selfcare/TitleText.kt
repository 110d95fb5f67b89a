/*
 * Shows the billing_title resource as Text with no style set, so the ambient text style applies.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.elnonix.funk.R

@Composable
internal fun titleText() {
    Text(
        text = stringResource(id = R.string.billing_title),
    )
}
