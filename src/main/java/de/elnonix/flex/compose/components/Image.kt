package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.Coil
import coil.compose.AsyncImage

/**
 * Renders an [AsyncImage] where the image gets cached on the disk
 *
 * @param modifier The modifier that can be applied to the Compose.
 * @param contentDescription The content description of the image.
 * @param scale The scale of the image, usually a center crop.
 * @param model The url of the image or a file to use for the disk cached image.
 */
@Composable
fun DiskCachedImage(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    scale: ContentScale = ContentScale.Crop,
    model: String?
) {
    // The shared loader from Coil.imageLoader lets every call reuse the same memory and disk
    // caches instead of each image building its own.
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        imageLoader = Coil.imageLoader(LocalContext.current),
        modifier = modifier,
        contentScale = scale
    )
}
