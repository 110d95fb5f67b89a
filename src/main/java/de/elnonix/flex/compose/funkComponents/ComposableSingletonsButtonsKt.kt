/*
 * Holds six shared lambdas of type (Composer?, Int) -> Unit. Each is built once, when the object
 * is first used, by wrapping one of the ComposableSingletonsButtonsKt1 to 6 objects with
 * composableLambdaInstance under its own integer key.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each cast below narrows a generic function type that erasure stops the runtime from checking, so
 * the unchecked warning is silenced.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsButtonsKt {
    /**
     * Because these are vals, callers get the same lambda object on every read rather than a new
     * one.
     */
    val buttonLambda1: Function2<Composer?, Int, Unit> =
        composableLambdaInstance(-1576782540, false, ComposableSingletonsButtonsKt1) as Function2<Composer?, Int, Unit>
    val buttonLambda2: Function2<Composer?, Int, Unit> =
        composableLambdaInstance(-1094765593, false, ComposableSingletonsButtonsKt2) as Function2<Composer?, Int, Unit>
    val buttonLambda3: Function2<Composer?, Int, Unit> =
        composableLambdaInstance(-1760623568, false, ComposableSingletonsButtonsKt3) as Function2<Composer?, Int, Unit>
    val buttonLambda4: Function2<Composer?, Int, Unit> =
        composableLambdaInstance(838320369, false, ComposableSingletonsButtonsKt4) as Function2<Composer?, Int, Unit>
    val buttonLambda5: Function2<Composer?, Int, Unit> =
        composableLambdaInstance(-704053392, false, ComposableSingletonsButtonsKt5) as Function2<Composer?, Int, Unit>
    val buttonLambda6: Function2<Composer?, Int, Unit> =
        composableLambdaInstance(-2065427549, false, ComposableSingletonsButtonsKt6) as Function2<Composer?, Int, Unit>
}
