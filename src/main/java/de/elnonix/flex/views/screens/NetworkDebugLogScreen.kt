/*
 * Shows a list of recorded network debug log entries and lets the user open one or delete them
 * all. NetworkDebugLogScreen gets the view model from Koin and the navigation access from a
 * composition local, then passes plain data and callbacks into NetworkDebugLogContent. That
 * stateless layer draws the top bar, one row per entry and dividers, plus a message when the list
 * is empty. Tapping a row navigates to the details destination with the entry as its argument. The
 * preview renders the same content with made-up entries.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.ui.TopAppBar
import de.elnonix.flex.R
import androidx.compose.foundation.lazy.itemsIndexed
import de.elnonix.flex.compose.components.DraggableLazyColumn
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.nav.Destination
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.network.log.NetworkDebugLogEntry
import de.elnonix.flex.viewmodels.main_app.NetworkDebugLogViewModel
import kotlin.random.Random
import org.koin.androidx.compose.getViewModel

/**
 * Connects the view model and navigation to the stateless content, so the content itself never
 * touches Koin or navigation.
 */
@Composable
internal fun NetworkDebugLogScreen() {
    val navigationAccess = LocalNavigationAccess.current
    val viewModel = getViewModel<NetworkDebugLogViewModel>()
    // collectAsState subscribes to logEntries and recomposes with each newly emitted list, so the
    // rows follow the view model's state.
    NetworkDebugLogContent(
        entries = viewModel.logEntries.collectAsState().value,
        onBack = navigationAccess::goBack,
        onDelete = viewModel::deleteLogFiles,
        onEntryClick = { logEntry ->
            navigationAccess.navigateKeepingFlowWithArgument(
                destination = Destination.NetworkDebugLogDetails,
                argument = logEntry
            )
        }
    )
}

/**
 * Takes all data and actions as parameters, which is what lets the preview render it without a
 * view model.
 */
@Composable
private fun NetworkDebugLogContent(
    entries: List<NetworkDebugLogEntry>,
    onBack: () -> Unit,
    onDelete: () -> Unit,
    onEntryClick: (NetworkDebugLogEntry) -> Unit,
) {
    // ScreenTemplate supplies padding to both slots: the top bar gets it as it, and the list gets
    // it as contentPadding.
    ScreenTemplate(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.network_log_title)) },
                contentPadding = it,
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                actions = {
                    IconButton(onClick = onDelete) {
                        // The delete action only forwards to onDelete; the list changes only once
                        // the view model emits new entries.
                        Icon(
                            imageVector = Icons.Default.Delete,
                            contentDescription = null
                        )
                    }
                },
                backgroundColor = Color.Transparent,
                contentColor = MaterialTheme.colors.onBackground,
                elevation = 0.dp,
            )
        },
        content = { contentPadding ->
        DraggableLazyColumn(
            modifier = Modifier.fillMaxSize(),
            values = contentPadding
        ) {
            // itemsIndexed is used instead of items because the index is needed below to leave out
            // the divider after the last row.
            itemsIndexed(entries) { index, entry ->
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable { onEntryClick(entry) }
                        .padding(vertical = LocalAppDimens.current.verticalPadding)
                        .padding(horizontal = LocalAppDimens.current.horizontalPadding.times(2)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column {
                        Text(text = entry.operationName)
                        // Turns the entry's epoch milliseconds into a localized date-time string
                        // shown under the operation name.
                        Text(
                            text = CustomDateTime.fromEpochMillis(entry.dateMillis)
                                .formatLocalizedDateTime(),
                            style = MaterialTheme.typography.caption
                        )
                    }
                    Icon(
                        imageVector = Icons.Default.ChevronRight,
                        contentDescription = null,
                        tint = MaterialTheme.colors.onSurface
                    )
                }
                // Puts dividers only between rows: with three entries lastIndex is 2, so dividers
                // follow indexes 0 and 1 but not 2, and a single entry gets none.
                if (index < entries.lastIndex) {
                    Divider(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = LocalAppDimens.current.horizontalPadding.times(2)),
                        color = MaterialTheme.colors.onSurface,
                        thickness = 1.dp
                    )
                }
            }
        }

        if (entries.isEmpty()) {
            // Shown only when the list is empty, centred in the content area, and drawn in the
            // same content scope as the list.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = "No logs available yet."
            )
        }
    })
}

/**
 * Feeds three entries with the same operation name but different request text, so the rows and
 * dividers can be checked.
 */
@Preview
@Composable
private fun NetworkDebugLogPreview() {
    AppTheme {
        // Random.nextLong gives arbitrary, possibly negative, timestamps, so the dates shown
        // change on every preview render.
        NetworkDebugLogContent(
            entries = listOf(
                NetworkDebugLogEntry(
                    dateMillis = Random.nextLong(),
                    operationName = "Add reward",
                    request = "some content"
                ),
                NetworkDebugLogEntry(
                    dateMillis = Random.nextLong(),
                    operationName = "Add reward",
                    request = "some content 2"
                ),
                NetworkDebugLogEntry(
                    dateMillis = Random.nextLong(),
                    operationName = "Add reward",
                    request = "some content 3"
                ),
            ),
            onBack = {},
            onDelete = {},
            onEntryClick = {},
        )
    }
}
