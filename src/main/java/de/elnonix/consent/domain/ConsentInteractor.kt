/*
 * Decides whether the consent prompt must be shown and stores the user's choice for each item.
 * Reads combine the configured tracker items with the stored ConsentStoreModel. saveVendorSettings
 * writes that model, derives a TC model when TCF is enabled, runs the tracker callbacks and then
 * uploads the model in the background.
 */
package de.elnonix.consent.domain

import de.elnonix.consent.BuildConfig
import de.elnonix.consent.ConsentTracker
import de.elnonix.consent.tcf.TCModel
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConsentInteractor internal constructor(
    private val tracker: ConsentTracker,
    private val apiRepository: ApiRepository,
    private val localRepository: LocalRepository,
    val stringsProvider: StringsProvider,
) {

    internal val consentConfiguration: ConsentConfiguration
        get() {
            val storedTrackers = localRepository.trackerConfig
            val trackerSettings = tracker.items.map { ConsentItemSetting(it, storedTrackers.isEnabled(it.id)) }
            return ConsentConfiguration(storedTrackers.lastUpdate, trackerSettings)
        }

    /**
     * Reading this property overwrites the stored version with the current one, so a version bump
     * triggers showOnVersionUpdate only on the first read after the update; the checks
     * short-circuit in the order shown.
     */
    internal val shouldDisplayConsentNotification: Boolean
        get() {
            val storedTrackers = localRepository.trackerConfig
            val storedVersion = localRepository.storedVersion
            val currentVersion = BuildConfig.LIB_VERSION
            localRepository.storedVersion = currentVersion
            return isAfterSetTime(storedTrackers) ||
                newTrackerAdded(storedTrackers) ||
                showOnVersionUpdate(storedTrackers, storedVersion, currentVersion) ||
                isTCFOutDated()
        }

    /**
     * The allAccepted delay applies only when every setting is enabled, and an empty list counts
     * as all enabled; otherwise partiallyAccepted is added to the current time.
     */
    private fun getUpdateAfter(trackers: List<ConsentItemSetting>): Date {
        val delay = if (trackers.all { it.enabled }) {
            tracker.delayConfig.allAccepted
        } else {
            tracker.delayConfig.partiallyAccepted
        }
        val date = Calendar.getInstance()
        date.add(delay.field, delay.value)
        return date.time
    }

    private fun isAfterSetTime(trackerStoreModel: ConsentStoreModel) =
        Calendar.getInstance().time.time > trackerStoreModel.updateAfter.time

    /**
     * With TCF on, a missing TC string means outdated and a missing current list means not
     * outdated; otherwise any enabled item whose vendors differ between the last saved and current
     * list counts, including when nothing was saved.
     */
    private fun isTCFOutDated(): Boolean {
        if (!tracker.enableTCF) {
            return false
        }
        if (!localRepository.hasTCString) {
            return true
        }
        val lastVendorList = localRepository.lastSavedVendorList
        val currentVendorList = localRepository.currentVendorList ?: return false
        return consentConfiguration.settings
            .any { it.enabled && lastVendorList?.getVendors(it.id) != currentVendorList.getVendors(it.id) }
    }

    /**
     * Compares id sets, so removed items also return true, while order and duplicates are ignored.
     */
    private fun newTrackerAdded(storedTrackers: ConsentStoreModel): Boolean {
        val storedTrackerIds = storedTrackers.entries.map { it.itemId }.toSet()
        val configTrackerIds = tracker.items.map { it.id }.toSet()
        return storedTrackerIds != configTrackerIds
    }

    /**
     * The vendors are the union over enabled items from the current or fallback list; that list is
     * then recorded as last saved for isTCFOutDated.
     */
    private fun saveTCFConsent(settings: List<ConsentItemSetting>, updateDate: Date) {
        if (!tracker.enableTCF) {
            removeTCF()
            return
        }
        val vendorList = localRepository.currentVendorList ?: VendorList.fallback
        val transparencyVendors = settings
            .filter { it.enabled }
            .flatMap { vendorList.getVendors(it.id) }
            .toSet()
        val tcModel = TCModel(
            updateDate,
            transparencyVendors,
            vendorList.vendorListVersion
        )
        localRepository.save(tcModel)
        localRepository.lastSavedVendorList = vendorList
    }

    /**
     * True only when the version increased and at least one stored entry was declined.
     */
    private fun showOnVersionUpdate(
        storedTrackers: ConsentStoreModel,
        localVersion: Int,
        currentVersion: Int,
    ) = currentVersion > localVersion && storedTrackers.entries.any { !it.enabled }

    internal fun getVendors(itemId: ConsentItem.Id) =
        (localRepository.currentVendorList ?: VendorList.fallback).getVendors(itemId)

    internal suspend fun refreshVendorList() {
        if (!tracker.enableTCF) {
            return
        }
        val vendorList = localRepository.currentVendorList
        if (vendorList == null || vendorList.isOutDated()) {
            apiRepository.refreshVendorList()
        }
    }

    /**
     * Saving all items as declined may write a TC model first; removeTCF then clears it.
     */
    internal fun removeConsent() {
        saveVendorSettings(tracker.items.map { ConsentItemSetting(it, false) })
        removeTCF()
    }

    internal fun removeTCF() {
        localRepository.removeTCF()
    }

    /**
     * The opt-in time also dates the TC model; storage and TCF are written before callbacks, and
     * the upload is launched without being awaited.
     */
    internal fun saveVendorSettings(settings: List<ConsentItemSetting>) {
        val vendorOptIn = Calendar.getInstance().time
        val updateAfter = getUpdateAfter(settings)
        val entries = settings.map { ConsentStoreEntry(it.id, it.enabled) }
        val storeModel = ConsentStoreModel(vendorOptIn, updateAfter, entries)
        localRepository.trackerConfig = storeModel
        saveTCFConsent(settings, vendorOptIn)
        tracker.performCallbacks(settings)
        scope.launch { apiRepository.sendUpdateTrackers(storeModel) }
    }

    internal suspend fun sendCurrentConsent() {
        apiRepository.sendUpdateTrackers(localRepository.trackerConfig)
    }

    internal val scope = CoroutineScope(Dispatchers.Default)
}
