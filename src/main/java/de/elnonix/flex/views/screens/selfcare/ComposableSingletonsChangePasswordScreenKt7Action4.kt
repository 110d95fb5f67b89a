/*
 * Holds the empty no-argument action bound as onDismissChangePasswordFailure in the Kt7
 * change-password sample, reached through its companion `instance`.
 */
package de.elnonix.flex.views.screens.selfcare

@Suppress("NestedLambdaShadowedImplicitParameter", "ReplaceSingleLineLet", "SpellCheckingInspection")
internal class ComposableSingletonsChangePasswordScreenKt7Action4 {
  fun action() {
  }

  companion object {
    val instance: ComposableSingletonsChangePasswordScreenKt7Action4 =
        ComposableSingletonsChangePasswordScreenKt7Action4()
  }
}
