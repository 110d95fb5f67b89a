/*
 * Renders IdentificationVerificationScreen for a given document from a composable function held in
 * a singleton object.
 */
package de.elnonix.flex.compose.nav

import androidx.compose.runtime.Composable
import de.elnonix.flex.models.IdentificationDocument
import de.elnonix.flex.views.screens.identification.IdentificationVerificationScreen

object ComposableSingletonsFunkNavigationKt22 {
    @Composable
    fun renderIdentificationVerification(document: IdentificationDocument) {
        // Passes the document on without transforming it.
        IdentificationVerificationScreen(document)
    }
}
