package de.elnonix.flex.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * LocalAppDimens falls back to these defaults without AppThemeSetup.
 */
class Dimensions(
    val smallSystemPadding: Dp = 4.dp,
    val mediumSystemPadding: Dp = 6.dp,
    val largeSystemPadding: Dp = 8.dp,

    val buttonBorderWidth: Dp = 1.dp,

    val dialogMinSize: Dp = 100.dp,

    val smallLinearIndicatorHeight: Dp = 4.dp
)
