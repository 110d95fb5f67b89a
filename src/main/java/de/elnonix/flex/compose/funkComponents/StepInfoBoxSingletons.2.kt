/*
 * Holds four composable lambdas, each rendering StepInfoBox with a fixed set of arguments: plain
 * content, a slide-in animation, a title, and then all of these options together. Content comes
 * from separate INSTANCE lambdas, except in lambda4.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object StepInfoBoxSingletons {
    val lambda1: @Composable () -> Unit = @Composable {
        StepInfoBox(
            content = StepInfoBoxLambda1.INSTANCE,
        )
    }

    val lambda2: @Composable () -> Unit = @Composable {
        StepInfoBox(
            showSlideInAnimation = true,
            content = StepInfoBoxLambda2.INSTANCE,
        )
    }

    val lambda3: @Composable () -> Unit = @Composable {
        StepInfoBox(
            title = "Title for Infobox",
            content = StepInfoBoxLambda3.INSTANCE,
        )
    }

    /**
     * Passes lambda3 as content, so this box renders a second, titled StepInfoBox nested inside
     * itself.
     */
    val lambda4: @Composable () -> Unit = @Composable {
        StepInfoBox(
            modifier = Modifier.fillMaxWidth(),
            showSlideInAnimation = true,
            onClick = StepInfoBoxLambda4_1.INSTANCE,
            title = "Title for Infobox",
            content = lambda3,
        )
    }
}
