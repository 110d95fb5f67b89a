/*
 * Shows the user's consent settings in a list and saves their choices. The interactor from
 * ConsentTracker.Default supplies the configured settings, each filled with its vendors. These go
 * into ConsentItemsAdapter, which then holds the list the user edits. Both toolbar buttons read
 * the adapter's list, save it through the interactor and close the screen. Tapping to view
 * partners opens PartnerListFragment over the content. The back button only works while such a
 * fragment is shown.
 */
package de.elnonix.consent

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import de.elnonix.consent.databinding.ActivityConsentBinding
import de.elnonix.consent.domain.ConsentInteractor
import de.elnonix.consent.domain.ConsentItemSetting
import de.elnonix.consent.tcf.Vendor
import de.elnonix.consent.ui.ConsentItemsAdapter
import de.elnonix.consent.ui.PartnerListFragment

class ConsentActivity : AppCompatActivity() {

    /**
     * Holds the edited settings. acceptAll, save and setUpLabel all read its settings list, so it
     * must be set before setUpLabel first runs.
     */
    private lateinit var consentAdapter: ConsentItemsAdapter

    private lateinit var interactor: ConsentInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityConsentBinding.inflate(layoutInflater)
        setSupportActionBar(binding.toolbar)

        interactor = ConsentTracker.Default.getInteractor(this)
        val consentConfiguration = interactor.consentConfiguration
        // Each setting is copied with its item's partners replaced by the vendors the interactor
        // returns for that setting's id.
        val items = consentConfiguration.settings
            .map { item ->
                val tcfVendors = interactor.getVendors(item.id)
                item.copy(item = item.item.copy(partners = tcfVendors))
            }
        consentAdapter = ConsentItemsAdapter(
            lastUpdated = consentConfiguration.lastUpdate,
            onDisplayPartnerListClick = ::openPartnerListFragment,
            onHeaderInfoBoxClick = ::displayAlertDialog,
            onPartnerSwitchToogle = { setUpLabel(binding.toolbarSaveBtn) },
            settings = items,
            stringsProvider = interactor.stringsProvider
        )

        binding.run {
            itemsRv.run {
                setHasFixedSize(false)
                // The divider takes its direction from this layout manager, which is vertical by
                // default.
                LinearLayoutManager(this@ConsentActivity)
                    .also { layoutManager = it }
                    .let { addItemDecoration(DividerItemDecoration(context, it.orientation)) }
                adapter = consentAdapter
            }
            toolbarAcceptAll.setOnClickListener { acceptAll() }
            // apply runs setUpLabel at once to set the first label, which is why the adapter is
            // built before this block.
            toolbarSaveBtn
                .apply(::setUpLabel)
                .setOnClickListener { save() }
        }
        setContentView(binding.root)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With no fragment on screen, back is blocked and a warning is shown, so the user has to
        // leave through a toolbar button. Otherwise the default handling pops the partner list.
        if (supportFragmentManager.fragments.isEmpty()) {
            Toast.makeText(this, getString(R.string.consent_back_button_warning), Toast.LENGTH_LONG).show()
        } else {
            super.onBackPressed()
        }
    }

    private fun acceptAll() {
        // Only the saved copies are enabled. The adapter's own list is left as it is, and the
        // screen closes right after.
        val acceptedEntries = consentAdapter.settings.map { it.copy(enabled = true) }
        save(acceptedEntries)
        finish()
    }

    private fun displayAlertDialog() {
        val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.ConsentAlertDialog))
            .setCancelable(true)

        // Inflated with no parent because the dialog attaches the view itself.
        val dialogLayout = layoutInflater.inflate(R.layout.alert_dialog, null)
        dialogLayout.findViewById<TextView>(R.id.alert_dialog_text)
            .setText(getString(R.string.consent_header_info_box_expanded))

        builder.setView(dialogLayout).create()
            .show()
    }

    private fun openPartnerListFragment(
        vendorName: String,
        partnerList: Set<Vendor>
    ) {
        supportFragmentManager.beginTransaction().run {
            val fragment = PartnerListFragment::class.java
            val fragmentArgs = bundleOf(
                "VENDOR_NAME" to vendorName,
                "PARTNER_LIST" to partnerList.sortedBy { it.name.uppercase() }
            )
            // Replacing android.R.id.content covers the whole screen. addToBackStack lets back
            // remove the fragment again, which onBackPressed relies on.
            replace(android.R.id.content, fragment, fragmentArgs)
            addToBackStack("Back")
            commit()
        }
    }

    private fun save() {
        val adapterList = consentAdapter.settings
        save(adapterList)
        finish()
    }

    private fun save(adapterList: List<ConsentItemSetting>) {
        // Hands the full list to the interactor, which stores it.
        interactor.saveVendorSettings(adapterList)
    }

    private fun setUpLabel(activityConsentBinding: TextView) =
        with(activityConsentBinding) {
            val settings = consentAdapter.settings
            // The label reads "save" if at least one setting is enabled, otherwise "skip all". An
            // empty list gives "skip all".
            text = if (settings.any { it.enabled }) {
                getString(R.string.consent_toolbar_save)
            } else {
                getString(R.string.consent_toolbar_skip_all)
            }
        }
}
