/*
 * Holds the spacing and size values in dp that the theme provides through LocalAppDimens. Any of
 * them can be overridden by passing a constructor argument.
 */
package de.elnonix.flex.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Many names share one value: defaultPadding, contentPadding, screenPadding and margin are all 16
 * dp. Changing one default therefore leaves the others as they are.
 */
class Dimensions(
    val smallSystemPadding: Dp = 4.dp,
    val mediumSystemPadding: Dp = 6.dp,
    val largeSystemPadding: Dp = 8.dp,

    val buttonBorderWidth: Dp = 1.dp,

    val dialogMinSize: Dp = 100.dp,

    val smallLinearIndicatorHeight: Dp = 4.dp,

    // The spacings the screens read
    val smallPadding: Dp = 4.dp,
    val spacing: Dp = 8.dp,
    val itemSpacing: Dp = 8.dp,
    val buttonSpacing: Dp = 8.dp,
    val iconPadding: Dp = 8.dp,
    val topPadding: Dp = 8.dp,
    val listTopPadding: Dp = 4.dp,
    val contentPaddingEnd: Dp = 8.dp,
    val horizontalPadding: Dp = 14.dp,
    val verticalPadding: Dp = 14.dp,
    val mediumPadding: Dp = 14.dp,
    val defaultPadding: Dp = 16.dp,
    val contentPadding: Dp = 16.dp,
    val contentPaddingStart: Dp = 16.dp,
    val screenPadding: Dp = 16.dp,
    val startPadding: Dp = 16.dp,
    val margin: Dp = 16.dp,
    val buttonPadding: Dp = 16.dp,
    val fieldSpacing: Dp = 16.dp,
    val sectionSpacing: Dp = 24.dp,
    val sectionPadding: Dp = 24.dp,
    val extraPadding: Dp = 24.dp,
    val spaceLarge: Dp = 24.dp,
    val largeSpacing: Dp = 32.dp,
    val spaceXXXLarge: Dp = 64.dp,
    val largeTargetSize: Dp = 48.dp,
    val dialogSize: Dp = 280.dp
)
