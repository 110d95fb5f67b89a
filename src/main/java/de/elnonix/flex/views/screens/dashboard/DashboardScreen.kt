/*
 * Builds the dashboard screen. DashboardScreen gets a DashboardViewModel from Koin and starts one
 * refresh when it first enters composition. It then gathers composable lambdas for the info boxes
 * and the always-shown elements and passes them, with loading flags and callbacks, to
 * DashboardScreenContent. That function wraps everything in swipe-to-refresh, draws the header
 * over a cropped background image, lists the info boxes, and then the indexed elements, numbered
 * on from the boxes. It also overlays a share dialog while its flag is true. The helpers at the
 * end turn a nullable value or a boolean into a composable lambda, or into null when the value is
 * null or the condition is false.
 */
package de.elnonix.flex.views.screens.dashboard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import de.elnonix.flex.compose.components.DraggableColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.rememberAvailableTariffs
import de.elnonix.flex.compose.funkComponents.OkCancelDialog
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.DashboardViewModel
import de.elnonix.flex.views.screens.dashboard.sections.DashboardHeader
import de.elnonix.flex.views.screens.dashboard.sections.rememberDataUsageElements
import de.elnonix.flex.views.screens.dashboard.sections.rememberDashboardInfoBoxes
import de.elnonix.flex.views.screens.dashboard.sections.rememberStaticElements
import de.elnonix.flex.views.screens.dashboard.sections.rememberTerminationButton
import de.elnonix.funk.R
import org.koin.androidx.compose.koinViewModel

@Composable
fun DashboardScreen() {
    val viewModel = koinViewModel<DashboardViewModel>()
    val isLoading by viewModel.isLoading.collectAsState()
    // Despite its name, this flag is passed below as showShareTheFunkDialog and only controls the
    // dialog. The refresh indicator is driven by the loading flags instead.
    val isRefreshing by viewModel.shouldDisplayFriendLauncherIconDialog.collectAsState()
    TrackScreen(ScreenName.dashboard)

    // Keyed on Unit, the effect runs refresh once when the screen enters composition, not on later
    // recompositions. Leaving and re-entering the screen runs it again.
    LaunchedEffect(key1 = Unit) {
        viewModel.refresh()
    }
    val mainElements = rememberDashboardInfoBoxes()
    // Order matters here: each element's index comes from its position in this flattened list plus
    // the number of info boxes.
    val alwaysShownElements = listOf(
        rememberDataUsageElements(),
        rememberStaticElements(),
        rememberTerminationButton()
    ).flatten()

    val state by rememberAvailableTariffs()

    // The spinner shows while either the view model or the tariff state is loading. A pull reloads
    // both sources.
    DashboardScreenContent(
        content = { DashboardHeader() },
        infoBoxes = mainElements,
        isRefreshing = isLoading || state.isLoading,
        onRefresh = {
            viewModel.refresh()
            state.onReload()
        },
        indexedElements = alwaysShownElements,
        onNegative = { viewModel.updateFunkShareIconAsked() },
        showShareTheFunkDialog = isRefreshing,
        onPositive = { viewModel.updateFunkShareIconEnabled() }
    )
}

@Composable
private fun DashboardScreenContent(
    content: @Composable BoxScope.() -> Unit,
    infoBoxes: List<@Composable () -> Unit>,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    indexedElements: List<@Composable (index: Int) -> Unit>,
    onNegative: () -> Unit,
    onPositive: () -> Unit,
    showShareTheFunkDialog: Boolean
) {
    // The indicator state is recreated from isRefreshing, so the spinner only stops once both
    // loading flags turn false.
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing),
        onRefresh = onRefresh
    ) {
        ScreenTemplate(
            MaterialTheme.colors.background,
            content = { contentPadding ->
                DraggableColumn(
                    values = PaddingValues(
                        top = 0.dp,
                        bottom = contentPadding.calculateBottomPadding()
                    ),
                ) {
                    // Because the image uses matchParentSize, the header content sets the box size
                    // and the background is cropped to fit it.
                    Box(contentAlignment = Alignment.Center) {
                        Image(
                            bitmap = ImageBitmap.imageResource(id = R.drawable.img_dashboard_background),
                            contentDescription = stringResource(id = R.string.header_background_description),
                            modifier = Modifier.matchParentSize(),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Crop,
                        )
                        content()
                    }
                    // The column is animated out when there are no info boxes. Indexed elements
                    // still start at infoBoxes.size, so with 2 boxes the first indexed element
                    // gets index 2, and with none it gets 0.
                    AnimatedVisibility(visible = infoBoxes.isNotEmpty()) {
                        val appDimens = LocalAppDimens.current
                        Column(
                            modifier = Modifier
                                .padding(horizontal = 0.dp, vertical = appDimens.verticalPadding)
                                .animateContentSize(),
                            verticalArrangement = Arrangement.spacedBy(appDimens.spacing),
                            horizontalAlignment = Alignment.Start
                        ) {
                            infoBoxes.forEach { content -> content() }
                        }
                    }
                    // indexed elements are positioned after the info boxes
                    indexedElements.forEachIndexed { index, element -> element(index + infoBoxes.size) }
                }
            }
        )
    }

    // The dialog sits outside SwipeRefresh and stays on screen for as long as the flag is true.
    // The title string is used both as the title and as the body text.
    if (showShareTheFunkDialog) {
        val title = stringResource(id = R.string.dashboard_share_the_funk_icon_dialog_title)
        val negative =
            stringResource(id = R.string.dashboard_share_the_funk_icon_dialog_negative)
        val positive =
            stringResource(id = R.string.dashboard_share_the_funk_icon_dialog_positive)

        OkCancelDialog(
            content = {
                Text(stringResource(id = R.string.dashboard_share_the_funk_icon_dialog_title))
            },
            title = title,
            cancelButtonText = negative,
            onNegativeClick = onNegative,
            okButtonText = positive,
            onPositiveClick = onPositive,
        )
    }
}

/**
 * A null value gives null. Otherwise it returns a lambda that captures the non-null value and
 * forwards the index to content along with it.
 */
fun <T> conditionalListElement(
    value: T?,
    content: @Composable (index: Int, value: T) -> Unit
): (@Composable (index: Int) -> Unit)? = value?.let { { index -> content(index, it) } }

/**
 * Same as above without an index. The captured non-null value is passed to content each time the
 * lambda is composed.
 */
fun <T> conditionalElement(
    value: T?,
    content: @Composable (value: T) -> Unit
): (@Composable () -> Unit)? = value?.let { { content(it) } }

/**
 * When the condition is true, the given lambda itself is returned unchanged; when false, the
 * result is null.
 */
fun conditionalElement(
    condition: Boolean,
    content: @Composable () -> Unit
): (@Composable () -> Unit)? = if (!condition) null else content

/**
 * Boolean variant of the indexed helper. It returns content as is when the condition holds,
 * otherwise null.
 */
fun conditionalListElement(
    condition: Boolean,
    content: @Composable (index: Int) -> Unit
): (@Composable (index: Int) -> Unit)? = if (!condition) null else content
