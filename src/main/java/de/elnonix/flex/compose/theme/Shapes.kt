/*
 * Corner shapes provided through LocalAppShapes, each a rounded rectangle with one radius on all
 * four corners, ranging from 4 to 16 dp.
 */
package de.elnonix.flex.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

class Shapes(
    val progressDialog: Shape = RoundedCornerShape(size = 14.dp),
    val textBox: Shape = RoundedCornerShape(4.dp),
    val teaserBox: Shape = RoundedCornerShape(8.dp),
    val stackItemBox: Shape = RoundedCornerShape(16.dp),
    val shape: Shape = RoundedCornerShape(8.dp),
    val labelShape: Shape = RoundedCornerShape(4.dp)
)
