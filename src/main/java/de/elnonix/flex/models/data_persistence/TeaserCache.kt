/*
 * Persists a list of TeaserContent to a single file in the app cache directory using Java
 * serialization. store first deletes the old file, then writes the element count followed by each
 * object, so a reader must read one int and then that many objects. Failures are logged and
 * swallowed.
 */
package de.elnonix.flex.models.data_persistence

import android.content.Context
import android.util.Log
import de.elnonix.flex.models.TeaserContent
import java.io.File
import java.io.ObjectOutputStream

class TeaserCache(context: Context) {

  private val file: File = context.cacheDir.resolve("teaser_cache").path.run(::File)

  fun clear() {
    try {
      // Deletes only when the path is a regular file; a missing file is left as is.
      if (file.isFile) file.delete()
    } catch (e: Exception) {
      Log.e(TeaserCache::class.simpleName, "clear: $e")
    }
  }

  fun store(content: List<TeaserContent>) {
    clear()
    try {
      val stream = file.outputStream()
      // The count is written first, so two teasers produce the int 2 followed by two serialized
      // objects.
      stream.run(::ObjectOutputStream).use { out ->
        out.writeInt(content.size)
        content.forEach(out::writeObject)
      }
      stream.close()
    } catch (e: Exception) {
      Log.e(TeaserCache::class.simpleName, "store: $e")
    }
  }
}
