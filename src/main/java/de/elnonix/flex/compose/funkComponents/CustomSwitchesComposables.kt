/*
 * Exposes the two switch-row demos as stored composable lambdas, each delegating to its content
 * object.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.runtime.Composable

object CustomSwitchesComposables {

    val exampleSwitchRow: @Composable () -> Unit = {
        ExampleSwitchRowContent.content()
    }

    val statesSwitchRow: @Composable () -> Unit = {
        StatesSwitchRowContent.content()
    }

}
