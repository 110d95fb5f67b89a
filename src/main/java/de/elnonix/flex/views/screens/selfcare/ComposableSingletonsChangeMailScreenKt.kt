/*
 * Gathers seven composable lambdas under one object. Each is taken from the `content` property of
 * the shared `instance` of a matching numbered ChangeMail class.
 */
package de.elnonix.flex.views.screens.selfcare

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

@Suppress("ReplaceSingleLineLet")
internal object ComposableSingletonsChangeMailScreenKt {
  /**
   * All seven initializers run together the first time the object is touched, so reading any one
   * property loads every numbered class. Later reads return the same reference.
   */
  val `lambda1`: @Composable () -> Unit =
    ComposableSingletonsChangeMailScreenKt1 .
      instance.content

  val `lambda2`: @Composable () -> Unit =
    ComposableSingletonsChangeMailScreenKt2 .
      instance.content

  val `lambda3`: @Composable (PaddingValues) -> Unit =
    ComposableSingletonsChangeMailScreenKt3 .
      instance.content

  val `lambda4`: @Composable () -> Unit =
    ComposableSingletonsChangeMailScreenKt4 .
      instance.content

  val `lambda5`: @Composable () -> Unit =
    ComposableSingletonsChangeMailScreenKt5 .
      instance.content

  val `lambda6`: @Composable () -> Unit =
    ComposableSingletonsChangeMailScreenKt6 .
      instance.content

  val `lambda7`: @Composable () -> Unit =
    ComposableSingletonsChangeMailScreenKt7 .
      instance.content
}
