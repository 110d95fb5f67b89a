/*
 * Builds three composable lambdas once, as object fields, each showing a dialog with fixed sample
 * text. The third uses the second as its body, so `lambda-2` must be set first; Kotlin initializes
 * object properties in declaration order, which makes this work.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$DialogsKt` {
    val `lambda-1` = composableLambdaInstance(
        1131029640, // <-- ComposableSingletons$DialogsKt.lambda-1
        false,
        @Composable { 
            InfoDialog(
                "This is an information to the user",
                {},
                null,
                "Relevant information"
            )
        }
    )
    val `lambda-2` = composableLambdaInstance(
        -1217560251, // <-- ComposableSingletons$DialogsKt.lambda-2
        false,
        @Composable { 
            Text("This is an information the user needs to decide upon")
        }
    )
    val `lambda-3` = composableLambdaInstance(
        -1564059312, // <-- ComposableSingletons$DialogsKt.lambda-3
        false,
        @Composable { 
            // Gets its body text from `lambda-2`, and the empty lambdas in the callback positions
            // make any button press do nothing.
            OkCancelDialog(
                `lambda-2`,
                null,
                {},
                null,
                {},
                null,
                "Decision needed"
            )
        }
    )
}
