/*
 * Keeps thirteen app bar content lambdas as shared singletons, each built once when the object is
 * first used. Each value hands a separate implementation object to composableLambdaInstance with
 * its own integer key. It is then cast to the function type Compose calls with a Composer and an
 * Int. Ten take only those two arguments, and three, the fourth, eighth and twelfth, also take a
 * RowScope receiver.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Each content lambda is wrapped so that it can be recomposed on its own.
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsAppBar {
    /**
     * Every field has a different key. This lets Compose tell these lambdas apart in composition,
     * so a copied key would give two of them the same identity.
     */
    val appBarLambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1145276527, false, ComposableSingletonsAppBar1) as Function2<Composer, Int, Unit>

    val appBarLambda2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-753637761, false, ComposableSingletonsAppBar2) as Function2<Composer, Int, Unit>

    /**
     * The RowScope receiver comes before the Composer and the Int. So this value fits only where
     * row-scoped content is expected, not the two-argument slots the neighbouring fields fill.
     */
    val appBarLambda3: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1009269551, false, ComposableSingletonsAppBar3) as Function3<RowScope, Composer, Int, Unit>

    val appBarLambda4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1039080947, false, ComposableSingletonsAppBar4) as Function2<Composer, Int, Unit>

    val appBarLambda5: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1636792670, false, ComposableSingletonsAppBar5) as Function2<Composer, Int, Unit>

    val appBarLambda6: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-675119814, false, ComposableSingletonsAppBar6) as Function2<Composer, Int, Unit>

    val appBarLambda7: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1555514577, false, ComposableSingletonsAppBar7) as Function2<Composer, Int, Unit>

    /**
     * This is the second RowScope lambda, cast the same way as appBarLambda3.
     */
    val appBarLambda8: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-885193708, false, ComposableSingletonsAppBar8) as Function3<RowScope, Composer, Int, Unit>

    val appBarLambda9: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1361423090, false, ComposableSingletonsAppBar9) as Function2<Composer, Int, Unit>

    val appBarLambda10: Function2<Composer, Int, Unit> =
        composableLambdaInstance(763711367, false, ComposableSingletonsAppBar10) as Function2<Composer, Int, Unit>

    val appBarLambda11: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1397824255, false, ComposableSingletonsAppBar11) as Function2<Composer, Int, Unit>

    /**
     * This is the third and last RowScope lambda. Its shape matches appBarLambda3 and
     * appBarLambda8.
     */
    val appBarLambda12: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-253900398, false, ComposableSingletonsAppBar12) as Function3<RowScope, Composer, Int, Unit>

    /**
     * This is the last Function2 lambda. A new entry needs its own key and its own implementation
     * object, like the ones above.
     */
    val appBarLambda13: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-712768908, false, ComposableSingletonsAppBar13) as Function2<Composer, Int, Unit>
}
