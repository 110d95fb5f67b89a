/*
 * Shows a plain list of Vendor names, one item_partner_list row per entry, in the same order as
 * dataSet.
 */
package de.elnonix.consent.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.elnonix.consent.R
import de.elnonix.consent.tcf.Vendor

class PartnerListAdapter(private val dataSet: List<Vendor>) :
    RecyclerView.Adapter<PartnerListAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView

        init {
            textView = view.findViewById(R.id.partner_item_text)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_partner_list, viewGroup, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The item count equals dataSet.size, so each position maps directly to the vendor at that
        // index.
        viewHolder.textView.text = dataSet[position].name
    }

    override fun getItemCount() = dataSet.size
}
