/*
 * Wraps contentThree from PersonalDataSummaryScreenSingletons in a Surface coloured with
 * MaterialTheme.colors.c(), so that the content draws on that background.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

object PersonalDataSummarySurfaceContent{
    @Composable
    fun surfaceContent() {
        Surface(
            color = MaterialTheme.colors.c(),
        ) {
            PersonalDataSummaryScreenSingletons.contentThree()
        }
    }
}
