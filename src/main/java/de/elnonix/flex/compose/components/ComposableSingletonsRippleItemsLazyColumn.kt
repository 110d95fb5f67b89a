/*
 * Holds fixed composable lambdas that render RippleItemsLazyColumn and ListItem with sample string
 * data and click handlers that do nothing. Each lambda is created once, when the object
 * initializes, and @JvmField exposes it as a plain static field, so every caller gets the same
 * instance.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.AddCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsRippleItemsLazyColumn {
    @JvmField
    val lambda1: @Composable () -> Unit = @Composable {
        RippleItemsLazyColumn(items = listOf("Item 1"), onItemClick = { })
    }

    @JvmField
    val lambda2: @Composable () -> Unit = @Composable {
        RippleItemsLazyColumn(modifier = Modifier.padding(8.dp), items = listOf("Item 1", "Item 2", "Item 3", "Item 4"), onItemClick = { })
    }

    @JvmField
    val lambda3: @Composable () -> Unit = @Composable {
        // This lambda renders the same four items and 8.dp padding as lambda2, but it is kept as a
        // separate field.
        RippleItemsLazyColumn(modifier = Modifier.padding(8.dp), items = listOf("Item 1", "Item 2", "Item 3", "Item 4"), onItemClick = { })
    }

    @JvmField
    val lambda4: @Composable () -> Unit = @Composable {
        RippleItemsLazyColumn(headerTitle = "Test", items = listOf("Item 1"), onItemClick = { })
    }

    @JvmField
    val lambda5: @Composable () -> Unit = @Composable {
        LazyColumn(modifier = Modifier.padding(8.dp)) {
            val listItems = listOf(Triple("Item 1", "Subline 1", Icons.Sharp.AddCircle), Triple("Item 2", "Subline 2", Icons.Sharp.AddCircle), Triple("Item 3", "Subline 3", Icons.Sharp.AddCircle))
            // itemsIndexed supplies each Triple's position, so index runs from 0 to 2 across the
            // three rows and is passed to ListItem with the headline, subtitle and icon.
            itemsIndexed(listItems) { index, data ->
                ListItem(headline1 = data.first, subtitle = data.second, icon = data.third, contentColor = Color.Unspecified, index = index, onItemClick = { })
            }
        }
    }

}
