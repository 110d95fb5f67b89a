/*
 * Exposes seven composable lambdas, each forwarding to the invokeLambda function with its number.
 * lambda3 passes its padding to a top app bar. lambda5 and lambda7 wrap lambda4 and lambda6 in a
 * Surface, so each of those pairs has to change together.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/** Singleton composable lambdas used by the change mail screen and its previews. */
@Suppress("ObjectPropertyNaming")
internal object ComposableSingletonsChangeMailScreenKt {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        invokeLambda1()
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        invokeLambda2()
    }

    @JvmField
    val lambda3: @Composable (PaddingValues) -> Unit = { paddingValues: PaddingValues ->
        invokeLambda3(paddingValues)
    }

    @JvmField
    val lambda4: @Composable () -> Unit = {
        invokeLambda4()
    }

    @JvmField
    val lambda5: @Composable () -> Unit = {
        invokeLambda5()
    }

    @JvmField
    val lambda6: @Composable () -> Unit = {
        invokeLambda6()
    }

    @JvmField
    val lambda7: @Composable () -> Unit = {
        invokeLambda7()
    }
}
