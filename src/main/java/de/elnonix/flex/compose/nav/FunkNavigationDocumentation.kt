package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.UrlDocument
import de.elnonix.flex.views.screens.documentFromUrlScreen

object FunkNavigationDocumentation {
    /**
     * The UrlDocument is handed to documentFromUrlScreen unchanged, with nothing checked first.
     */
    @Composable
    fun renderDocumentation(it: UrlDocument) = documentFromUrlScreen(it)
}
