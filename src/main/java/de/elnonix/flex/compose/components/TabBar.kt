package de.elnonix.flex.compose.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

/**
 * A composable that displays a row of tabs.
 *
 * @param modifier The modifier to apply to the TabRow.
 * @param enabled Whether clicks on the tabs are handled or not.
 * @param initialIndex The initial selected tab index.
 * @param tabList The list of tabs to display.
 * @param contentColor The color to use for tab content.
 * @param onTabClick The callback to be invoked when a tab is clicked.
 * @param style The style to use for the tab text.
 */
@Composable
fun TabBar(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    initialIndex: Int,
    tabList: List<String>,
    contentColor: Color = MaterialTheme.colors.onSurface,
    onTabClick: (Int) -> Unit,
    style: TextStyle = TextStyle.Default,
) {
    // Keyed on initialIndex: a new value from the caller resets the selection, while clicks change
    // it locally in between.
    val selectedIndex = remember(initialIndex) { mutableStateOf(initialIndex) }
    // initialIndex should be a valid position in tabList, since TabRow places its indicator at
    // selectedTabIndex.
    TabRow(
        selectedTabIndex = selectedIndex.value, modifier = modifier,
        backgroundColor = MaterialTheme.colors.primary,
        contentColor = contentColor,
    ) {
        tabList.forEachIndexed { index, tabText ->
            val isSelected = selectedIndex.value == index
            Tab(
                selected = isSelected, onClick = {
                    if (enabled) {
                        // The local selection moves before the callback, so the indicator follows
                        // the click even if the caller keeps passing the same initialIndex.
                        selectedIndex.value = index
                        onTabClick(index)
                    }
                },
                text = {
                    Text(
                        text = tabText,
                        style = style,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            )
        }
    }
}

@Preview
@Composable
private fun TabBarPreview() {
    // onTabClick is empty here, so selectedTab stays 0 and clicks only move TabBar's own
    // selection.
    val selectedTab = remember { mutableStateOf(0) }
    TabBar(
        initialIndex = selectedTab.value, tabList = listOf("TAB 1", "TAB 2", "TAB 3"),
        onTabClick = {}
    )
}
