/*
 * Defines the app's shared colours, gradient brushes, sizes, corner shapes and text styles as
 * package-level values, and builds a Material theme from some of them. AppTheme wraps its content
 * in MaterialTheme, using either the caller's Colors or the default palette in colors, together
 * with typography. It then passes the content and the shared dimensions on to AppThemeSetup.
 */
package de.elnonix.flex.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Colors

val white = Color.White
val black = Color.Black
val transparent = Color.Transparent

val primaryDark = Color(0xFF1E1F24)
val primary = Color(0xFF333333)

val secondaryText = Color(0xFF747474)
val accent = Color(0xFFA3A3A3)

/**
 * Despite its name, this value becomes the Material primary colour in colors, while primary below
 * becomes the Material surface.
 */
val surface = Color(0xFF2EE7B8)

// Gradients

val gradientStart = Color(0xFF29C664)
val gradientEnd = Color(0xFF33F8E3)

val divider = Color(0xFF3495F7)

val errorStart = Color(0xFFFF7878)
val errorEnd = Color(0xFFFF0031)

/**
 * The list puts gradientEnd first, so the brush runs from gradientEnd at the left edge to
 * gradientStart at the right edge.
 */
val primaryGradient = Brush.horizontalGradient(listOf(gradientEnd, gradientStart))
val errorGradient = Brush.horizontalGradient(listOf(errorStart, errorEnd))

/**
 * Both stops are accent, so this brush paints a single flat colour wherever a Brush is expected.
 */
val accentGradient = Brush.horizontalGradient(listOf(accent, accent))

/**
 * Runs top to bottom, from black to primaryDark.
 */
val backgroundGradient = Brush.verticalGradient(listOf(black, primaryDark))

// Dimensions

val mediumPadding = 14.dp
val hairline = 1.dp
val thinBorder = 2.dp

val horizontalPadding = 14.dp
val verticalPadding = 14.dp

val iconSize = 24.dp
val buttonHeight = 50.dp
val buttonPadding = 16.dp
val indicatorHeight = 2.dp

// Shapes

val mediumShape = RoundedCornerShape(mediumPadding)
val squareShape = RoundedCornerShape(0.dp)
val smallShape = RoundedCornerShape(8.dp)
val largeShape = RoundedCornerShape(16.dp)

// Layout

val dimensions = Dimensions(4.dp, 8.dp, 16.dp)

// Typography

val bodyStyle = TextStyle(
    color = accent,
    fontSize = 16.sp
)

val detailStyle = TextStyle(
    color = white,
    fontSize = 16.sp
)

val subheadingStyle = TextStyle(
    color = accent,
    fontSize = 16.sp
)

val hintStyle = TextStyle(
    color = primaryDark,
    fontSize = 16.sp
)

val smallStyle = TextStyle(
    color = accent,
    fontSize = 16.sp
)

val headlineStyle = TextStyle(
    color = surface,
    fontSize = 16.sp
)

val captionStyle = TextStyle(
    color = secondaryText,
    fontSize = 14.sp
)

/**
 * Color.Unspecified leaves the colour open, so text using this style takes its colour from the
 * surrounding style or content colour.
 */
val titleStyle = TextStyle(
    color = Color.Unspecified,
    fontSize = 16.sp,
    fontWeight = FontWeight.Bold
)

val subtitleStyle = TextStyle(
    color = secondaryText,
    fontSize = 16.sp,
    fontWeight = FontWeight.Bold
)

val labelStyle = TextStyle(
    color = Color.Unspecified,
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium
)

/**
 * Styles not listed keep Material's defaults, and every style that has no font family of its own
 * gets SansSerif.
 */
val typography = Typography(
    defaultFontFamily = FontFamily.SansSerif,
    h5 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 20.sp,
        color = white,
    ),
    subtitle1 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        color = white,
    ),
    body2 = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        letterSpacing = 0.5.sp,
        color = white,
    ))

// Theme

val colors = lightColors(
    primary = surface,
    secondary = accent,
    background = primaryDark,
    surface = primary,
    error = errorEnd,
    onPrimary = primaryDark,
    onBackground = white,
    onSurface = white,
    onError = white
)

/**
 * The default palette is referenced by its fully qualified name because the colors parameter
 * shadows the package-level colors value.
 */
@Composable
fun AppTheme(
    colors: Colors? = null,
    content: @Composable () -> Unit
) = MaterialTheme(
    colors = colors ?: de.elnonix.flex.compose.theme.colors,
    typography = typography,
) {
    // Inside the MaterialTheme, so the content colour AppThemeSetup reads is the app's onSurface.
    AppThemeSetup(dimensions, content = content)
}
