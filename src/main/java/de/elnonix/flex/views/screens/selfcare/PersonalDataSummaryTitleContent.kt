/*
 * Shows the personal data title as Text read from a string resource, so the wording follows the
 * current locale's resources.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

object PersonalDataSummaryTitleContent{
    @Composable
    fun titleContent() {
        Text(text = stringResource(id = R.string.selfcare_user_account_personal_data))
    }
}
