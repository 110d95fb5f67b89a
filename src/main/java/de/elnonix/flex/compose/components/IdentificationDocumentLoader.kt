package de.elnonix.flex.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import de.elnonix.flex.models.IdentificationDocument

/**
 * Renders the portrait hint [document] provided asynchronously.
 *
 * When the [document] hint URL is null, the [fallback] Composable is rendered instead.
 *
 * @param modifier The modifier used to be applied to the image.
 * @param document The identification document with the portrait hint image URL.
 * @param fallback The fallback Composable when the portrait hint image URL is null.
 */
@Composable
fun IdentificationDocumentLoader(
    modifier: Modifier = Modifier,
    document: IdentificationDocument,
    fallback: @Composable () -> Unit
) {
    // Copied into a local so the null check smart-casts it to a non-null String for the painter
    // below.
    val hintUrl = document.getHintUrl()
    if (hintUrl == null) {
        fallback()
        return
    }

    // The fixed 200 × 300 dp size comes after the caller's modifier, so it applies within that
    // modifier's constraints. A null contentDescription makes accessibility services skip the
    // image.
    Image(
        painter = rememberAsyncImagePainter(hintUrl),
        contentDescription = null,
        modifier = modifier
            .height(200.dp)
            .width(300.dp)
    )
}
