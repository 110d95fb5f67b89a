package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.Base64Document
import de.elnonix.flex.views.screens.DocumentFromBase64Screen

object ComposableSingletonsFunkNavigationKt3 {
    /**
     * Hands document to DocumentFromBase64Screen; may only be called within a composition.
     */
    @Composable
    fun renderDocumentation(document: Base64Document) {
        DocumentFromBase64Screen(document)
    }
}
