/*
 * ScreenTemplate stacks background, content, bottom content and overlay in one padded box inside a
 * Scaffold, with each later layer drawn in front of the earlier ones. Each slot gets system-bar
 * padding values from windowPaddingValues. Each inner box adds its own status or navigation bar
 * padding only when the matching bar slot is absent, so insets are not applied twice. When the
 * build config enables it, a debug hit area is composed above the Scaffold.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import de.elnonix.flex.compose.nav.Destination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.models.BuildConfigProvider
import org.koin.compose.koinInject

/*
 a convenience composable which sets up the boxes to render children in front of each other.
 Tries to avoid doubling up paddings and provides debug flows.
 */
@Composable
fun ScreenTemplate(
    backgroundColor: Color = MaterialTheme.colors.background,
    bottomContent: @Composable BoxScope.(PaddingValues) -> Unit = {},
    background: @Composable BoxScope.(PaddingValues) -> Unit = {},
    overlay: @Composable BoxScope.() -> Unit = {},
    content: @Composable BoxScope.(PaddingValues) -> Unit = {},
    topBar: (@Composable (PaddingValues) -> Unit)? = null,
    bottomBar: (@Composable (PaddingValues) -> Unit)? = null
) {
    // Read here so the long-press lambda below can call startFlow on it.
    val navigationAccess = LocalNavigationAccess.current
    // Resolved through Koin; only its shouldEnableDebugMenu flag is used, to decide whether the
    // debug hit area is composed at all.
    val buildConfig: BuildConfigProvider = koinInject()

    // Because of TopCenter, the debug box, declared after the Scaffold, sits at the top center, in
    // front of the screen.
    Box(contentAlignment = Alignment.TopCenter) {
        Scaffold(
            topBar = {
                topBar?.invoke(windowPaddingValues(navigationBar = false))
            },
            content = { contentPadding ->
                Box(
                    modifier = Modifier.padding(contentPadding)
                ) {
                    // The background box itself has no inset padding, so it can draw behind the
                    // bars; it gets full system-bar values to use as it sees fit.
                    background(windowPaddingValues())
                    // Without a topBar nothing else keeps content below the status bar, so this
                    // box insets itself.
                    Box(modifier = if (topBar == null) Modifier.fillMaxSize().statusBarsPadding() else Modifier.fillMaxSize()) {
                        // With statusBar false and navigationBar left true, windowPaddingValues
                        // falls to its else branch and returns only navigation-bar values.
                        content(windowPaddingValues(statusBar = false))
                    }
                    Box(modifier = if (bottomBar == null) Modifier.fillMaxSize().navigationBarsPadding() else Modifier.fillMaxSize()) {
                        // With navigationBar false, this receives status-bar values only.
                        bottomContent(windowPaddingValues(navigationBar = false))
                    }
                    // The two checks are independent; for example, with a topBar and no bottomBar,
                    // only navigationBarsPadding is added.
                    Box(
                        modifier = Modifier.fillMaxSize()
                            .let {
                                if (topBar == null) {
                                    it.statusBarsPadding()
                                } else it
                            }
                            .let {
                                if (bottomBar == null) {
                                    it.navigationBarsPadding()
                                } else it
                            }
                    ) {
                        // Composed last in the box, so the overlay draws above all other layers.
                        overlay()
                    }
                }
            },
            bottomBar = {
                bottomBar?.invoke(windowPaddingValues(statusBar = false))
            },
            backgroundColor = backgroundColor
        )

        // Debug
        if (buildConfig.shouldEnableDebugMenu) {
            // It has no content or color, so it is invisible: a 120 by 50 dp target pushed below
            // the status bar.
            Box(
                modifier = Modifier
                    .padding(
                        windowPaddingValues(navigationBar = false)
                    )
                    .size(width = 120.dp, height = 50.dp)
                    .pointerInput(Unit) {
                        // Only a long press is handled, and it opens the Debug destination.
                        detectTapGestures(
                            onLongPress = {
                                navigationAccess.startFlow(Destination.Debug)
                            }
                        )
                    }
            )
        }
    }
}

/**
 * With both flags false, the else branch still returns navigation-bar values, so that call behaves
 * like passing statusBar false alone.
 */
@Composable
private fun windowPaddingValues(
    statusBar: Boolean = true,
    navigationBar: Boolean = true,
): PaddingValues {
    return if (statusBar && navigationBar) {
        WindowInsets.systemBars.asPaddingValues()
    } else if (statusBar) {
        WindowInsets.statusBars.asPaddingValues()
    } else {
        WindowInsets.navigationBars.asPaddingValues()
    }
}
