/*
 * Builds nested composable lambdas for previews. topBar supplies the bar of the Scaffold in
 * searchScreen, and searchScreenSurface sets that screen on a Surface with the theme's background
 * color. The last pair does the same for a SearchBar on its own.
 */
package de.elnonix.flex.compose.funkComponents

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.elnonix.funk.R

// Composable content shared by the search bar previews.
@Suppress("unused")
object SearchBarSingletons {
  val topBar: @Composable (() -> Unit) = { TopAppBar(title = { Text(text = "TopAppBar") }) }

  val searchScreen: @Composable (() -> Unit) = {
    Scaffold(topBar = topBar) { innerPadding ->
      Column(modifier = Modifier.padding(innerPadding)) {
        SearchBar(hint = stringResource(R.string.search_hint)) { }
      }
    }
  }

  /**
   * Only forwards to searchScreen, so the Surface below can take it as its content lambda.
   */
  val searchScreenContent: @Composable (() -> Unit) = { searchScreen() }

  val searchScreenSurface: @Composable (() -> Unit) = {
    Surface(color = MaterialTheme.colors.background, content = searchScreenContent)
  }

  val searchBarContent: @Composable (() -> Unit) = {
    SearchBar(hint = stringResource(R.string.search_hint)) { }
  }

  val searchBarSurface: @Composable (() -> Unit) = {
    Surface(color = MaterialTheme.colors.background, content = searchBarContent)
  }
}
