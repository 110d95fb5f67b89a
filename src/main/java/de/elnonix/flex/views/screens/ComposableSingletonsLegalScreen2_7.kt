/*
 * Shared File callback; invoke passes the file to onFileSelect, which ignores it.
 */
package de.elnonix.flex.views.screens

import java.io.File

object ComposableSingletonsLegalScreen2_7 : Function1<File, Unit> {
  override fun invoke(p1: File) {
    onFileSelect(p1)
  }

  public fun onFileSelect(it: File) {}
}
