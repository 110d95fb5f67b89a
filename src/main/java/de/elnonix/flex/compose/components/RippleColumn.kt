@file:Suppress("DEPRECATION_ERROR")

package de.elnonix.flex.compose.components

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Custom Column with capability to show an optional ripple effect when clicked.
 *
 * @param modifier Modifier to be applied to the Column.
 * @param key The key passed to [Modifier.pointerInput].
 * @param onClick Callback to be called when the column is clicked.
 * @param color Color to be used for the ripple effect. If null, the default ripple theme is used.
 * @param content The content of the Column.
 */
@Composable
fun RippleColumn(
    modifier: Modifier = Modifier,
    key: Any?,
    onClick: (() -> Unit)?,
    color: Color? = null,
    content: @Composable () -> Unit,
) {

    val interactionSource = remember { MutableInteractionSource() }
    // The pointer-input block is keyed only on the interaction source and key, so it reads onClick
    // through this state to call the latest lambda without restarting gesture detection.
    val currentOnClick = rememberUpdatedState(onClick)
    val rippleTheme =
        if (color == null) LocalRippleTheme.current else object : RippleTheme {
            @Composable
            override fun defaultColor(): Color = RippleTheme.defaultRippleColor(color, MaterialTheme.colors.isLight)

            @Composable
            override fun rippleAlpha(): RippleAlpha = RippleTheme.defaultRippleAlpha(color, MaterialTheme.colors.isLight)
        }

    // rememberRipple reads this local, so a given color overrides the ripple's color and alpha.
    CompositionLocalProvider(LocalRippleTheme provides rippleTheme) {
        Column(
            modifier = if (currentOnClick.action == null) modifier else
                modifier
                    .pointerInput(interactionSource, key) {
                        forEachGesture {
                            // This scope waits for its launched children, so the next gesture is
                            // only handled after the 200 ms delay and the click callback finish.
                            coroutineScope {
                                awaitPointerEventScope {
                                    // Wait for at least one pointer to press down, and set first contact position
                                    val down: PointerInputChange = awaitFirstDown(requireUnconsumed = false)
                                    val pressInteraction = PressInteraction.Press(down.position)

                                    // emit in the surrounding coroutine scope
                                    launch {
                                        interactionSource.emit(pressInteraction)
                                    }

                                    // Wait for release or cancel
                                    val upOrCancel: PointerInputChange? = waitForUpOrCancellation()

                                    // Release on up, Cancel when the gesture was cancelled
                                    val finishInteraction =
                                        if (upOrCancel != null) {
                                            PressInteraction.Release(pressInteraction)
                                        } else {
                                            PressInteraction.Cancel(pressInteraction)
                                        }

                                    // emit in the surrounding coroutine scope
                                    launch {
                                        interactionSource.emit(finishInteraction)

                                        // short delay before the callback
                                        delay(200)
                                        // Only a release triggers the click; a cancel never does.
                                        if (finishInteraction is PressInteraction.Release) {
                                            currentOnClick.action?.invoke()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    .indication(
                        interactionSource,
                        rememberRipple()
                    )
        ) {
            content()
        }
    }
}

private val State<(() -> Unit)?>.action: (() -> Unit)?
    get() = this.value
