/*
 * Draws BackTopAppBar with the caller's padding and lambda2 as its trailing content, which renders
 * the change mail title text.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.funkComponents.BackTopAppBar

@Composable
internal fun invokeLambda3(
    paddingValues: PaddingValues
) {
    BackTopAppBar(contentPadding = paddingValues) { ComposableSingletonsChangeMailScreenKt.lambda2() }
}
