package de.elnonix.flex.compose.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import kotlinx.coroutines.launch

/**
 * A simple wrapper for a [Composable] which scrolls to the visible position when the [Composable] is focused.
 *
 * @param modifier The [Modifier] that can be applied to the Compose.
 * @param content The [Composable] that should be wrapped.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImeAwareTextWrapper(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // Remembered so the requester attached to the modifier stays the same one across
    // recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Launched work is cancelled when this wrapper leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val myModifier =
        modifier
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusEvent {
                // Focus events fire on both gain and loss; only gaining focus scrolls the content
                // into view.
                if (it.isFocused) {
                    // bringIntoView suspends, so it needs a coroutine; the focus callback itself
                    // is not a suspend function.
                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                }
            }
    Box(
        modifier = myModifier,
        contentAlignment = Alignment.TopStart,
        content = content,
    )
}
