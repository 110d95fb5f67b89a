/*
 * Builds the app's top bars as thin wrappers that all delegate to one private layout function.
 * That function stacks an insets-aware app bar, with a centered title drawn over it, above a
 * full-width strip. The strip shows a progress indicator while loading and a fixed-height spacer
 * otherwise. The public variants differ only in their navigation icon: back, close or none. The
 * back variant also reads the current flow and navigation access from composition locals to choose
 * its default back behavior and actions.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.ui.TopAppBar

import de.elnonix.flex.compose.nav.FlowIdentifier
import de.elnonix.flex.compose.nav.LocalFlowIdentifier
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.nav.onboarding
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.theme.black

/**
 * Shows a back arrow only when a back action exists. When no actions are passed, it adds a
 * back-to-overview action inside the onboarding flow.
 */
@Composable
fun BackTopAppBar(
    modifier: Modifier = Modifier,
    actions: @Composable (RowScope.() -> Unit)? = null,
    backgroundColor: Color = black,
    title: @Composable () -> Unit = {},
    contentColor: Color = MaterialTheme.colors.primary,
    contentPadding: PaddingValues,
    elevation: Dp = 0.dp,
    onBackPressed: (() -> Unit)? = null,
    isLoading: Boolean = false,
    content: @Composable () -> Unit = {}
) {
    // Both locals are read while composing, so the lambdas below capture the navigation access and
    // flow of the surrounding composition.
    val navigationAccess = LocalNavigationAccess.current
    val currentFlow = LocalFlowIdentifier.current
    // Without own actions, the onboarding flow offers a way back to its origin
    val actionSlot: @Composable RowScope.() -> Unit = actions ?: {
        if (currentFlow == FlowIdentifier.onboarding) {
            BackToOverviewAction { navigationAccess.popToOrigin() }
        }
    }
    // An explicit onBackPressed wins over the navigation's goBackAction(). If both are null, the
    // navigation slot stays empty and no arrow is drawn.
    val navIcon: @Composable () -> Unit = {
        val backAction = onBackPressed ?: navigationAccess.goBackAction()
        backAction?.let {
            IconButton(onClick = it) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = ""
                )
            }
        }
    }
    DebugTopAppBar(
        modifier = modifier,
        actions = actionSlot,
        backgroundColor = backgroundColor,
        title = title,
        contentColor = contentColor,
        navigationIcon = navIcon,
        elevation = elevation,
        contentPadding = contentPadding,
        isLoading = isLoading,
        content = content
    )
}

/**
 * Always shows a close icon, because onClosePressed is required and is wired straight to the icon
 * button.
 */
@Composable
fun CloseTopAppBar(
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = black,
    title: @Composable () -> Unit = {},
    contentColor: Color = MaterialTheme.colors.primary,
    contentPadding: PaddingValues,
    elevation: Dp = 0.dp,
    onClosePressed: () -> Unit,
    isLoading: Boolean = false,
    content: @Composable () -> Unit = {}
) {
    DebugTopAppBar(
        modifier = modifier,
        actions = actions,
        backgroundColor = backgroundColor,
        title = title,
        contentColor = contentColor,
        navigationIcon = {
            IconButton(onClick = onClosePressed) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = ""
                )
            }
        },
        elevation = elevation,
        contentPadding = contentPadding,
        isLoading = isLoading,
        content = content
    )
}

/**
 * Shared layout behind every public bar. The content lambda fills the app bar's own title slot,
 * while title is drawn separately in a centered box on top. This keeps the title centered
 * regardless of the navigation icon and actions.
 */
@Composable
private fun DebugTopAppBar(
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = black,
    title: @Composable () -> Unit = {},
    contentColor: Color = MaterialTheme.colors.primary,
    contentPadding: PaddingValues,
    elevation: Dp = 0.dp,
    navigationIcon: @Composable (() -> Unit)? = null,
    isLoading: Boolean = false,
    content: @Composable () -> Unit = {}
) {
    Column(modifier = modifier) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The call passes navigationIcon, which the same-named composable below lacks, so it
            // resolves to the imported insets TopAppBar.
            TopAppBar(
                title = content,
                contentPadding = contentPadding,
                navigationIcon = navigationIcon,
                actions = actions,
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                elevation = elevation
            )
            // The title is laid over the app bar, centered
            Box(modifier = Modifier.align(Alignment.Center)) {
                title()
            }
        }
        // The indicator and the spacer share the row below the bar. When not loading, the spacer
        // reserves smallLinearIndicatorHeight from the theme dimensions in place of the indicator.
        if (isLoading) {
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth()
            )
        } else {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(LocalAppDimens.current.smallLinearIndicatorHeight)
            )
        }
    }
}

/**
 * Plain variant whose name matches the imported insets bar. Callers in other files reach this one
 * unless they import the other.
 */
@Composable
fun TopAppBar(
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = black,
    title: @Composable () -> Unit = {},
    contentColor: Color = MaterialTheme.colors.primary,
    contentPadding: PaddingValues,
    elevation: Dp = 0.dp,
    isLoading: Boolean = false,
    content: @Composable () -> Unit = {}
) {
    // No navigationIcon is passed, so the null default leaves the bar without a navigation icon.
    DebugTopAppBar(
        modifier = modifier,
        actions = actions,
        backgroundColor = backgroundColor,
        title = title,
        contentColor = contentColor,
        contentPadding = contentPadding,
        elevation = elevation,
        isLoading = isLoading,
        content = content
    )
}
