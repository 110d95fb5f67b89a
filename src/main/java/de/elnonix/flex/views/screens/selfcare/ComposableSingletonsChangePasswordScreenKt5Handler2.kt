/*
 * Holds the empty handler bound as onRetryEvent in the Kt5 sample, reached through its companion
 * `instance`.
 */
package de.elnonix.flex.views.screens.selfcare

@Suppress("NestedLambdaShadowedImplicitParameter", "ReplaceSingleLineLet", "SpellCheckingInspection")
internal class ComposableSingletonsChangePasswordScreenKt5Handler2 {
  /**
   * The String it receives is ignored.
   */
  fun handler(it: String) {
  }

  companion object {
    val instance: ComposableSingletonsChangePasswordScreenKt5Handler2 =
        ComposableSingletonsChangePasswordScreenKt5Handler2()
  }
}
