/*
 * Holds the data-protection section as a stored composable lambda for callers.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.runtime.Composable

object DataProtectionAndImprintComposables {

    val dataProtectionContent: @Composable () -> Unit = {
        DataProtectionContent.content()
    }

}
