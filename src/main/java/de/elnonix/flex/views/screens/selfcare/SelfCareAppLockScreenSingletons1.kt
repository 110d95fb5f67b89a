/*
 * Holds four composable lambdas in one object: three call Content with no arguments, and one
 * passes the caller's PaddingValues on to Content.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal object PersonalDataSummaryScreenSingletons {
    
    @JvmField
    val contentOne: @Composable () -> Unit = {
        Content()
    }
    @JvmField
    val paddedContent: @Composable (PaddingValues) -> Unit = { paddingValues: PaddingValues ->
        Content(paddingValues)
    }
    @JvmField
    val contentThree: @Composable () -> Unit = {
        Content()
    }
    @JvmField
    val contentFour: @Composable () -> Unit = {
        Content()
    }
        
}
