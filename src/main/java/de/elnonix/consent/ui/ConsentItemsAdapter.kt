/*
 * Builds the consent screen's RecyclerView list, where position 0 is a header and each later
 * position shows one ConsentItemSetting from settings, shifted by one. The header fills its views
 * once when created: an optional last-updated timestamp, texts from stringsProvider, an info box
 * that calls onHeaderInfoBoxClick, and a footer that opens ConsentDataPolicyActivity. Each item
 * row shows a switch and a partner count. Toggling the switch writes enabled back into the same
 * setting object held in settings and then calls onPartnerSwitchToogle. Tapping the partner
 * overview passes the item's name and partner set to onDisplayPartnerListClick.
 */
package de.elnonix.consent.ui

import android.content.Intent
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import de.elnonix.consent.ConsentDataPolicyActivity
import de.elnonix.consent.R
import de.elnonix.consent.domain.ConsentItemSetting
import de.elnonix.consent.domain.StringsProvider
import de.elnonix.consent.tcf.Vendor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ConsentItemsAdapter(
    val lastUpdated: Date?,
    val onDisplayPartnerListClick: (String, Set<Vendor>) -> Unit,
    val onHeaderInfoBoxClick: () -> Unit,
    val onPartnerSwitchToogle: () -> Unit,
    val settings: List<ConsentItemSetting>,
    val stringsProvider: StringsProvider
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Type 0 (header) is used only for position 0, and every other position gets type 1, which
     * onCreateViewHolder turns into an ItemHolder.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    /**
     * One extra slot for the header: three settings give a count of 4, and an empty settings list
     * still shows the header alone.
     */
    override fun getItemCount(): Int = settings.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header holders are not bound here because they fill their views in init; items are
        // offset by the header, so position 1 shows settings[0].
        if (holder is ItemHolder) {
            holder.bind(settings[position - 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val header = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_consent_header, parent, false)
            return HeaderHolder(header)
        }
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_consent_line, parent, false)

        return ItemHolder(itemView)
    }

    /**
     * All header content comes from adapter fields rather than from a position, so it is set once
     * in init, and lastUpdated is read only when the holder is created.
     */
    inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val timestamp = itemView.findViewById<TextView>(R.id.timestamp)
        private val title = itemView.findViewById<TextView>(R.id.title)
        private val body = itemView.findViewById<TextView>(R.id.body)
        private val infoBox = itemView.findViewById<CardView>(R.id.header_info_box)
        private val footer = itemView.findViewById<TextView>(R.id.footer)

        init {
            // Two-digit day, month and year with 24-hour time, using the device's default locale.
            val dateFormat = SimpleDateFormat("dd.MM.yy HH:mm", Locale.getDefault())
            // Without a last-updated date the timestamp row is removed from the layout rather than
            // shown empty.
            if (lastUpdated == null) {
                timestamp.visibility = View.GONE
            } else {
                timestamp.visibility = View.VISIBLE
                timestamp.text = timestamp.context.getString(
                    R.string.consent_timestamp,
                    dateFormat.format(lastUpdated)
                )
            }

            title.text = stringsProvider.getString(R.string.consent_header_title)
            body.text = stringsProvider.getString(R.string.consent_header_body)
            infoBox.setOnClickListener {
                onHeaderInfoBoxClick()
            }
            footer.text = stringsProvider.getString(R.string.consent_header_footer)
            // LinkMovementMethod makes links in the footer text respond to taps, alongside the
            // click listener below.
            footer.movementMethod = LinkMovementMethod.getInstance()
            footer.setOnClickListener {
                footer.context.startActivity(
                    Intent(footer.context, ConsentDataPolicyActivity::class.java)
                )
            }
        }
    }

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val switch = view.findViewById<SwitchCompat>(R.id.consent_switch)
        private val title = view.findViewById<TextView>(R.id.title)
        private val body = view.findViewById<TextView>(R.id.body)
        private val partnerOverviewContainer =
            view.findViewById<LinearLayout>(R.id.patner_overview_container)
        private val partnerOverviewLabel = view.findViewById<TextView>(R.id.partner_overview_label)
        private val partnerAmount = view.findViewById<TextView>(R.id.partner_overview_amount)

        fun bind(state: ConsentItemSetting) {
            title.text = state.name
            body.text = state.description
            // Detach the listener of a recycled holder so it does not change the previous item
            switch.setOnCheckedChangeListener(null)
            switch.isChecked = state.enabled
            // An empty partner set marks a row without partners: the label and count are hidden,
            // but the container's click listener is still set.
            val isSpecialPartnerTab = state.partners.isEmpty()
            partnerOverviewLabel.visibility = if (isSpecialPartnerTab) View.GONE else View.VISIBLE
            partnerAmount.visibility = if (isSpecialPartnerTab) View.GONE else View.VISIBLE
            partnerOverviewContainer.setOnClickListener {
                onDisplayPartnerListClick(state.name, state.partners)
            }
            partnerAmount.text = state.partners.size.toString()
            // The listener is attached only after isChecked is set, so binding neither changes
            // state.enabled nor calls onPartnerSwitchToogle. A user toggle changes the shared
            // setting before the callback runs.
            switch.setOnCheckedChangeListener { _, isChecked ->
                state.enabled = isChecked
                onPartnerSwitchToogle()
            }
        }
    }
}
