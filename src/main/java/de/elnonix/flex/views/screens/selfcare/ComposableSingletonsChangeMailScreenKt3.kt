/*
 * Renders the change mail title string as Material Text; lambda2 calls it, and lambda3 passes it
 * into BackTopAppBar.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

@Composable
internal fun invokeLambda2() {
    Text(
        text = stringResource(id = R.string.settings_change_mail_title)
    )
}
