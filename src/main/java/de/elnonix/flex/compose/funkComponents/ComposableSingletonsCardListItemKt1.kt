/*
 * Draws a circular progress indicator sized to the Material button icon size and ignores both of
 * its parameters.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ComposableSingletonsCardListItemKt1 :
    Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        CircularProgressIndicator(
            Modifier.size(
                ButtonDefaults.IconSize
            )
        )
    }
}
