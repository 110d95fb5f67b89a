/*
 * Keeps the repository's push subscriptions in line with the current customer. register must run
 * first: it updates the push token, marks the interactor registered, then syncs; until then
 * syncSubscriptions does nothing. Syncing compares the wanted subscriptions with the repository's
 * last emitted list by parameter and sends only additions and removals, so a null customer id
 * removes every current subscription.
 */
package de.elnonix.flex.interactors

import de.elnonix.flex.models.Subscription
import de.elnonix.flex.models.app.AppStateProvider
import de.elnonix.flex.models.repositories.PushalotApiRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class PushalotInteractor(
  private val appStateProvider: AppStateProvider,
  externalScope: CoroutineScope,
  private val pushalotApiRepository: PushalotApiRepository,
) {
  private var registered: AtomicBoolean = AtomicBoolean(false)

  /**
   * Collected eagerly so that value holds the latest list when syncing; it is empty until the
   * repository emits.
   */
  private val subscriptions: StateFlow<List<Subscription>> = pushalotApiRepository
    .subscriptions
    .stateIn(externalScope, SharingStarted.Eagerly, emptyList())

  private fun buildSubscriptions(customerId: String?): List<Subscription> {
    return customerId?.let {
      listOf(Subscription("de.elnonix.funk.customerId", customerId))
    } ?: emptyList()
  }

  suspend fun register() {
    if (registered.get()) return
    pushalotApiRepository.updatePushToken()
    registered.set(true)

    val customerId = appStateProvider.appState.customerState.customer?.id?.value
    syncSubscriptions(customerId)
  }

  suspend fun syncSubscriptions(customerId: String?) {
    if (!registered.get()) return

    val freshSubscriptions = buildSubscriptions(customerId)
    val currentSubscriptions = subscriptions.value

    // Compared by parameter only, so a changed value under the same parameter is neither added nor
    // removed.
    val toAdd = freshSubscriptions.filter { s -> currentSubscriptions.none { it.parameter == s.parameter } }
    val toRemove = currentSubscriptions.filter { s -> freshSubscriptions.none { it.parameter == s.parameter } }
    if (toAdd.isEmpty() && toRemove.isEmpty()) return

    pushalotApiRepository.updateSubscriptions(toAdd, toRemove)
  }
}
