/*
 * Builds one composable lambda once, which shows gradientDivider centered in a column 180 dp wide.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$DividerKt` {
    val `lambda-1` = composableLambdaInstance(
        -1137237987, // <-- ComposableSingletons$DividerKt.lambda-1
        false,
        @Composable { 
            Column(
                modifier = Modifier.width(180.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The spacers add 10 dp above and below, so the column is 20 dp taller than the
                // divider.
                Spacer(Modifier.height(10.dp),)
                gradientDivider()
                Spacer(Modifier.height(10.dp),)
            }
        }
    )
}
