/*
 * Holds the empty no-argument action bound as onBackPressed in the Kt7 change-password sample,
 * reached through its companion `instance`.
 */
package de.elnonix.flex.views.screens.selfcare

@Suppress("NestedLambdaShadowedImplicitParameter", "ReplaceSingleLineLet", "SpellCheckingInspection")
internal class ComposableSingletonsChangePasswordScreenKt7Action3 {
  fun action() {
  }

  companion object {
    val instance: ComposableSingletonsChangePasswordScreenKt7Action3 =
        ComposableSingletonsChangePasswordScreenKt7Action3()
  }
}
