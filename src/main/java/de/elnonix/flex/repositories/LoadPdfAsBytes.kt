/*
 * Reads the whole resource at url into a byte array on the IO dispatcher; a malformed URL or a
 * failed read propagates as an exception to the caller.
 */
package de.elnonix.flex.repositories

import java.net.URL
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun loadPdfAsBytes(url: String): ByteArray = withContext(IO) {
    URL(url).readBytes()
}
