/*
 * Holds four empty composable lambdas scoped to BoxScope and kept as static fields through
 * @JvmField. Three of them receive PaddingValues and ignore it, one takes no argument, and none of
 * them draws anything.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal object ComposableSingletonsScreenTemplates {
    @JvmField
    val lambda1: @Composable BoxScope.(PaddingValues) -> Unit = @Composable { padding ->
    }

    @JvmField
    val lambda2: @Composable BoxScope.(PaddingValues) -> Unit = @Composable { padding ->
    }

    @JvmField
    val lambda3: @Composable BoxScope.() -> Unit = @Composable {
    }

    @JvmField
    val lambda4: @Composable BoxScope.(PaddingValues) -> Unit = @Composable { padding ->
    }

}
