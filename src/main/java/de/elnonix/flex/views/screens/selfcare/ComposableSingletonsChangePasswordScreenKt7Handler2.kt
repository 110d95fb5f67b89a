/*
 * Holds the empty handler bound as onRetryEvent in the Kt7 sample, reached through its companion
 * `instance`.
 */
package de.elnonix.flex.views.screens.selfcare

@Suppress("NestedLambdaShadowedImplicitParameter", "ReplaceSingleLineLet", "SpellCheckingInspection")
internal class ComposableSingletonsChangePasswordScreenKt7Handler2 {
  /**
   * The String it receives is ignored.
   */
  fun handler(it: String) {
  }

  companion object {
    val instance: ComposableSingletonsChangePasswordScreenKt7Handler2 =
        ComposableSingletonsChangePasswordScreenKt7Handler2()
  }
}
