package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.UrlDocument
import de.elnonix.flex.views.screens.DocumentFromUrlScreen

object FunkNavigationDocumentation {
    /**
     * The UrlDocument is handed to DocumentFromUrlScreen unchanged, with nothing checked first.
     */
    @Composable
    fun renderDocumentation(it: UrlDocument) = DocumentFromUrlScreen(it)
}
