/*
 * Holds composable lambdas as shared singletons for the SIM status screen; lambda6 renders its
 * content in the unlock-success state, wiring in the empty callback objects below.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.runtime.Composable

object ComposableSingletonsSimStatusScreenKt {
    /**
     * Every field is a mutable var, so reassigning one changes what all later readers get.
     */
    var lambda1 = SimStatusLambda1.instance
    var lambda2 = SimStatusLambda2.instance
    var lambda3 = SimStatusLambda3.instance
    var lambda4 = SimStatusLambda4.instance
    var lambda5 = SimStatusLambda5.instance

    // SIM status content in the unlock-success state with no-op callbacks
    var lambda6: @Composable () -> Unit = {
        showSimStatusScreenContent(
            SimState.SimUnlockSuccess, null, false, false, SimStatusLambda6_1, SimStatusLambda6_2, SimStatusLambda6_3, SimStatusLambda6_4, SimStatusLambda6_5, SimStatusLambda6_6, false
        )
    }
}
