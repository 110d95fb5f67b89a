/*
 * Provides vertically scrolling column composables that clear keyboard focus whenever the user
 * starts dragging the list. Each composable reads the drag flag from its scroll state's
 * interaction source during composition, so it recomposes when a drag starts or ends.
 * DraggableColumn wraps a plain scrolling Column, and the first DraggableLazyColumn wraps a
 * LazyColumn. The vararg DraggableLazyColumn delegates to the LazyListScope version, turning each
 * lambda into one lazy item.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp

/**
 * Scrolls a non-lazy Column and drops focus while it is being dragged.
 */
@Composable
fun DraggableColumn(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(0.dp),
    horizontal: Alignment.Horizontal = Alignment.Start,
    vertical: Arrangement.Vertical = Arrangement.Top,
    state: ScrollState = rememberScrollState(),
    content: @Composable ColumnScope.() -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Reading the collected state here subscribes this composable to drag start and stop events.
    val isDragged = state.interactionSource.collectIsDraggedAsState().isDragged()

    if (isDragged) {
        focusManager.clearFocus()
    }

    Column(
        modifier = modifier
            .verticalScroll(state),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the top and bottom padding are applied. They are spacers inside the scrolled area,
        // so they scroll away with the content; for example, PaddingValues(top = 16.dp) adds a
        // 16dp box above the items.
        Box(modifier = Modifier.height(values.calculateTopPadding()))

        // The caller's arrangement and alignment apply only to this inner column, so the spacers
        // always stay at the outer edges.
        Column(
            verticalArrangement = vertical,
            horizontalAlignment = horizontal,
            content = content
        )

        Box(modifier = Modifier.height(values.calculateBottomPadding()))
    }
}

/**
 * Lazy version: padding is handed to LazyColumn as contentPadding instead of spacer boxes.
 */
@Composable
fun DraggableLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    values: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) {
        Arrangement.Top
    } else {
        Arrangement.Bottom
    },
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit
) {
    // Same drag-driven focus clearing as DraggableColumn, tied to the list state's interaction
    // source.
    val isDragged = state.interactionSource.collectIsDraggedAsState().isDragged()

    if (isDragged) {
        LocalFocusManager.current.clearFocus()
    }

    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = values,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        content = content
    )
}

@Composable
fun DraggableLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    values: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) {
        Arrangement.Top
    } else {
        Arrangement.Bottom
    },
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    vararg contents: @Composable LazyListState.() -> Unit
) {
    // Delegates to the LazyListScope overload, so focus clearing and padding behave the same as
    // there.
    DraggableLazyColumn(
        modifier = modifier,
        state = state,
        values = values,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
    ) {
        // Each vararg lambda becomes one lazy item, called with the shared list state as receiver.
        // Three lambdas give three items, and each is composed only while it is on screen.
        items(contents) {
            it(state)
        }
    }
}

/**
 * Unwraps the collected State so the call sites read as a Boolean.
 */
private fun State<Boolean>.isDragged() = value
