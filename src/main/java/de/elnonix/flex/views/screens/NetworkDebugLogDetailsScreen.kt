/*
 * Shows the details of one network debug log entry as tabs holding its variables, request and
 * response text, with a back button and a button that copies the visible text. The public screen
 * reformats all three texts once when it is first composed and keeps the selected index and the
 * shown text in state. A private stateless content composable draws them and reports clicks back
 * through callbacks. Two private formatters produce the text: a pretty printer for JSON and a
 * brace-based indenter for query strings.
 */
package de.elnonix.flex.views.screens

import android.content.Context
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.ui.TopAppBar
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TabBar
import de.elnonix.flex.compose.nav.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.theme.LocalAppDimens
import de.elnonix.flex.models.network.log.NetworkDebugLogEntry
import de.elnonix.flex.views.extensions.copyToClipboard
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Preview with sample tabs and index 1 selected, so the reformatted sample query is the visible
 * text.
 */
@Composable
@Preview
private fun NetworkDebugLogDetailsPreview() {
    AppTheme {
        NetworkDebugLogDetailsContent(
            tabs = listOf("Variables", "Query", "Response"),
            selectedIndex = 1,
            text = reformatQuery("query Test {test{me,too}}"),
            title = "https://example.com/graphql",
            onBack = {},
            onCopy = {},
            onTabSelected = {},
        )
    }
}

@Composable
fun NetworkDebugLogDetailsScreen(logEntry: NetworkDebugLogEntry) {
    val navigation = LocalNavigationAccess.current

    // The tab list comes from the DetailsTab entries in declaration order, so a tab's index maps
    // straight back to its enum value.
    val tabs = remember { DetailsTab.values().toList() }
    val tabTitles = tabs.map { it.title }
    // Starts at index 1, and the shown text below starts as the reformatted request to match that
    // tab.
    val selectedTabIndex = remember { mutableStateOf(1) }

    // Each text is formatted only once and reused on every tab switch; null or unparseable JSON
    // becomes null.
    val variablesText = remember { reformatJson(logEntry.variables) }
    val queryTest = remember { reformatQuery(logEntry.request) }
    val responseTest = remember { reformatJson(logEntry.response) }

    // Nullable because a tab with no text, or an index with no matching tab, shows nothing under
    // the tab bar.
    val shownText = remember { mutableStateOf<String?>(queryTest) }

    val context: Context = LocalContext.current

    // The copy action copies only the visible text and does nothing when it is null.
    NetworkDebugLogDetailsContent(
        tabs = tabTitles,
        selectedIndex = selectedTabIndex.value,
        text = shownText.value,
        title = logEntry.operationName,
        onBack = { navigation.goBack() },
        onCopy = {
            shownText.value?.let { context.copyToClipboard(it) }
        },
        onTabSelected = { index ->
            selectedTabIndex.value = index
            shownText.value = when (tabs.getOrNull(selectedTabIndex.value)) {
                DetailsTab.VARIABLES -> variablesText
                DetailsTab.REQUEST -> queryTest
                DetailsTab.RESPONSE -> responseTest
                // getOrNull returns null for an index outside the tab list, which clears the shown
                // text.
                null -> null
            }
        },
    )
}

@OptIn(ExperimentalSerializationApi::class)
private val json = Json {
    prettyPrint = true
    prettyPrintIndent = "  "
}

// Pretty-prints the given JSON; returns null if it can't be parsed.
private fun reformatJson(jsonString: String?): String? = jsonString?.let {
    // Any JSON text is parsed into a tree and encoded again, which yields two-space indentation.
    try {
        // A parse failure raises SerializationException, a subclass of IllegalArgumentException,
        // so the catch below handles it.
        json.encodeToString(json.parseToJsonElement(jsonString))
    } catch (e: IllegalArgumentException) {
        null
    }
}

// Puts each brace block of the query on its own lines, indented by nesting depth.
private fun reformatQuery(queryString: String): String {
    // Drops whitespace after an opening brace and around a closing brace, so the only line breaks
    // and indents are the ones added below.
    val compactString = queryString
        .replace("\\{\\s+".toRegex(), "{")
        .replace("\\s*\\}\\s*".toRegex(), "}")

    // Nesting depth, changed inside the fold as braces are met.
    var indent = 0

    // Example: "query Test {test{me,too}}" becomes five lines: "query Test {", "  test{", "
    // me,too", "  }" and "}".
    return compactString.foldIndexed(
        initial = "",
        operation = { index, acc, char ->
            val nextChar = compactString.getOrNull(index + 1)

            acc + when (char) {
                '{' -> "$char\n".also { indent++ } + "  ".repeat(indent)
                '}' -> "\n" + "  ".repeat(--indent).let { whitespace ->
                    "$whitespace$char" + when {
                        // A brace followed by another closing brace or by the end of the text gets
                        // no extra break, because the next brace adds its own newline. Any other
                        // character after it starts a new line at the same depth.
                        nextChar == null || nextChar == '}' -> ""
                        else -> "\n" + whitespace
                    }
                }
                else -> char
            }
        },
    )
}

@Composable
private fun NetworkDebugLogDetailsContent(
    tabs: List<String>,
    selectedIndex: Int,
    text: String?,
    title: String,
    onBack: () -> Unit,
    onCopy: () -> Unit,
    onTabSelected: (Int) -> Unit,
) {
    // Both scroll states are shared by every tab, since only one text is shown at a time.
    val horizontalScrollState = rememberScrollState()
    val verticalScrollState = rememberScrollState()

    // scrollTo suspends, so the reset on tab click needs a coroutine scope.
    val coroutineScope = rememberCoroutineScope()

    ScreenTemplate(
        content = { paddingValues ->
            Column {
                TabBar(
                    tabList = tabs,
                    initialIndex = selectedIndex,
                    onTabClick = {
                        // Reset both scroll positions when switching tabs.
                        coroutineScope.launch {
                            // Without this reset, a new tab would open at the previous tab's
                            // scroll offset.
                            horizontalScrollState.scrollTo(0)
                            verticalScrollState.scrollTo(0)
                        }
                        onTabSelected(it)
                    },
                )
                // When the text is null, only the tab bar is drawn.
                text?.let {
                    // The padding comes after the scroll modifiers, so it sits inside the
                    // scrollable area and scrolls with the text.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .horizontalScroll(horizontalScrollState)
                            .verticalScroll(verticalScrollState)
                            .padding(paddingValues)
                            .padding(horizontal = LocalAppDimens.current.mediumSystemPadding)
                            .padding(top = LocalAppDimens.current.mediumSystemPadding),
                        text = text,
                        fontFamily = FontFamily.Monospace,
                    )
                }
            }
        },
        topBar = { paddingValues ->
            TopAppBar(
                title = {
                    Text(text = title)
                },
                contentPadding = paddingValues,
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(imageVector = Icons.Rounded.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = onCopy) {
                        Icon(imageVector = Icons.Rounded.ContentCopy, contentDescription = null)
                    }
                },
                backgroundColor = Color.Transparent,
                contentColor = MaterialTheme.colors.onBackground,
                elevation = 0.dp,
            )
        },
    )
}
