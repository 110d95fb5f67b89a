/*
 * Builds a screen with a header band above a content area that takes the rest of the height, all
 * wrapped in ProvideWindowInsets. topBar goes straight to ScreenTemplate, and the background slot
 * holds the header and content. The value ScreenTemplate passes into that slot is forwarded
 * unchanged to both header and content.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.google.accompanist.insets.ProvideWindowInsets
import de.elnonix.flex.compose.components.ScreenTemplate

@Composable
fun FixedHeaderScreen(
    backgroundColor: Color = MaterialTheme.colors.background,
    headerColor: Color = MaterialTheme.colors.background,
    topBar: @Composable (PaddingValues) -> Unit,
    header: @Composable (PaddingValues) -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {

    ProvideWindowInsets {
        ScreenTemplate(
            topBar = topBar,
            background = {
                ConstraintLayout(Modifier.fillMaxSize()) {

                    // Two references let the header and content boxes constrain against each other
                    // rather than only against the parent.
                    val (headerRef, contentRef) = createRefs()

                    Box(Modifier
                        .background(headerColor)
                        .constrainAs(headerRef) {
                            // The header is pinned to the top and sized by its own content, so its
                            // height decides where the content box starts.
                            top.linkTo(parent.top)
                            bottom.linkTo(contentRef.top)
                        }) {
                        header(it)
                    }


                    Box(
                        Modifier
                            .background(backgroundColor)
                            .constrainAs(contentRef) {
                                top.linkTo(headerRef.bottom)
                                bottom.linkTo(parent.bottom)
                                // The content height becomes the space left between the header
                                // bottom and the parent bottom, e.g. 800 minus a 120 header gives
                                // 680.
                                height = Dimension.fillToConstraints
                            }
                    ) {
                        Box(
                            modifier = Modifier
                                .background(backgroundColor)
                                .fillMaxWidth()
                        )

                        // The content receives the same padding value as the header.
                        content(it)
                    }
                }
            }
        ) { }
    }
}
