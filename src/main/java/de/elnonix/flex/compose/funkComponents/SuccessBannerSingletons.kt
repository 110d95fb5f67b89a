/*
 * Holds one composable lambda that shows SuccessBanner with its default arguments inside a Column
 * that fills the available width and arranges its children at the vertical center.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object SuccessBannerSingletons {
    val lambda1: @Composable () -> Unit = @Composable {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center) {
            SuccessBanner()
        }
    }
}
