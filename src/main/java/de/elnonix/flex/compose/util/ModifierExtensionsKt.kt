/*
 * Adds Compose modifiers for keyboard-aware scrolling, autofill registration, inner shadows and
 * tiled image backgrounds. The two composed modifiers keep per-call-site state through remember
 * and effects. One ties a focus callback to a bring-into-view requester keyed on the IME insets.
 * The other registers an autofill node in the shared tree and drives autofill requests from focus
 * changes. The two drawing modifiers paint straight onto the canvas: the shadow fills a layer and
 * punches a shifted shape out of it, and the pattern fills the area with a repeating shader.
 */
@file:JvmName("ModifierExtensionsKt")

package de.elnonix.flex.compose.util

import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageShader
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets

/**
 * Brings the focused composable into view once the IME is visible and no longer animating.
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.bringIntoViewAfterImeAnimation(): Modifier = composed {
    val ime = LocalWindowInsets.current.ime
    // Focus arrives through onFocusChanged below; keeping it as state restarts the effect on focus
    // changes, so a field focused after the keyboard has settled is still brought into view.
    var focusState: FocusState? by remember { mutableStateOf(null) }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    // The keys restart the coroutine on each change in IME visibility or animation. Only a run
    // where the keyboard is visible, its animation has ended and the field is focused actually
    // scrolls.
    LaunchedEffect(ime.isVisible, ime.animationInProgress, focusState, bringIntoViewRequester) {
        if (ime.isVisible && !ime.animationInProgress) {
            focusState?.takeIf { it.isFocused }?.apply { bringIntoViewRequester.bringIntoView() }
        }
    }

    // The requester can only scroll this element once it is attached here, and the focus callback
    // supplies the state the effect above reads.
    this.bringIntoViewRequester(bringIntoViewRequester).onFocusChanged { focusState = it }
}

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.autofill(
    autofillTypes: List<AutofillType>,
    onFill: ((String) -> Unit)?
): Modifier = composed {
    val autofill = LocalAutofill.current
    val autofillTree = LocalAutofillTree.current
    // One node per composition (and per types and callback); it leaves the shared tree when
    // replaced or when the composable leaves, so no stale nodes stay behind.
    val node = remember(autofillTypes, onFill) {
        AutofillNode(
            autofillTypes = autofillTypes,
            onFill = onFill
        )
    }
    DisposableEffect(autofillTree, node) {
        autofillTree += node
        onDispose { autofillTree.children.remove(node.id) }
    }
    this
        .onGloballyPositioned {
            // Window bounds are refreshed on each layout pass, so the autofill service always gets
            // the field's current position.
            node.boundingBox = it.boundsInWindow()
        }
        .onFocusChanged { focusState ->
            autofill?.run {
                if (focusState.isFocused) {
                    requestAutofillForNode(node)
                } else {
                    cancelAutofillForNode(node)
                }
            }
        }
}

fun Modifier.innerShadow(
    color: Color = Color.Black,
    cornerRadius: Dp,
    blurRadius: Dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    spread: Dp = 0.dp,
): Modifier {
    return then(
        Modifier.drawWithContent {
            drawContent()

            // The layer and the shadow fill both cover exactly the drawn size, starting at the
            // top-left corner.
            val rect = Rect(Offset.Zero, size)
            val paint = Paint().apply {
                this.color = color
                isAntiAlias = true
            }

            drawContext.canvas.apply {
                // Drawing in a separate layer means the DST_OUT pass below erases only the shadow
                // fill, not the content drawn earlier.
                saveLayer(rect, paint)
                drawRoundRect(
                    left = rect.left,
                    top = rect.top,
                    right = rect.right,
                    bottom = rect.bottom,
                    radiusX = cornerRadius.toPx(),
                    radiusY = cornerRadius.toPx(),
                    paint = paint
                )

                // Cut the shifted, optionally blurred shape out of the filled layer
                paint.asFrameworkPaint().apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                    if (blurRadius.toPx() > 0) {
                        maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
                    }

                    // A positive offset moves only the leading edge and a negative one only the
                    // trailing edge, so the cut-out shrinks instead of shifting. For example,
                    // offsetX = 4.dp at density 2 gives left = 8px with right unchanged, which
                    // leaves an 8px shadow strip along the left side.
                    val left = if (offsetX > 0.dp) rect.left + offsetX.toPx() else rect.left
                    val top = if (offsetY > 0.dp) rect.top + offsetY.toPx() else rect.top
                    val right = if (offsetX < 0.dp) rect.right + offsetX.toPx() else rect.right
                    val bottom = if (offsetY < 0.dp) rect.bottom + offsetY.toPx() else rect.bottom

                    // DST_OUT depends only on the source alpha, so the opaque black makes the cut
                    // full strength whatever shadow color was passed in.
                    paint.apply {
                        this.color = Color.Black
                    }
                    // Spread moves each edge inward by half its pixel value and widens the visible
                    // rim; a spread of 8px moves every edge 4px in.
                    drawRoundRect(
                        left + spread.toPx() / 2,
                        top + spread.toPx() / 2,
                        right - spread.toPx() / 2,
                        bottom - spread.toPx() / 2,
                        cornerRadius.toPx(),
                        cornerRadius.toPx(),
                        paint
                    )
                    xfermode = null
                    maskFilter = null
                }
                // Restoring composites the layer, a fill with its inner part removed, over the
                // content, and that is what appears as the inner shadow.
                restore()
            }
        }
    )
}

fun Modifier.backgroundPattern(image: ImageBitmap): Modifier {
    return then(
        Modifier.drawBehind {
            // Tile the image over the whole drawing area
            val paint = Paint().asFrameworkPaint().apply {
                isAntiAlias = true
                // With Repeated tiling on both axes, the bitmap repeats across the whole area
                // starting from its origin.
                shader = ImageShader(image, TileMode.Repeated, TileMode.Repeated)
            }
            drawContext.canvas.nativeCanvas.apply {
                // The native canvas is used because the shader was set on a framework paint.
                drawRect(0f, 0f, size.width, size.height, paint)
            }
            paint.reset()
        }
    )
}
