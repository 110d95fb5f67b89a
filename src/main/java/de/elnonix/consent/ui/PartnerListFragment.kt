/*
 * Shows the partners of one consent category as a titled list with a back button. onCreate reads
 * the title and the vendor list from the fragment arguments into fields. onCreateView and
 * onViewCreated run after it, so the toolbar title and the list adapter both see those fields
 * already filled. The back button pops the activity's fragment back stack.
 */
package de.elnonix.consent.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.elnonix.consent.R
import de.elnonix.consent.tcf.Vendor

class PartnerListFragment : Fragment() {

    companion object {
        /**
         * Argument key for the vendor list; VENDOR_NAME is the key for the toolbar title.
         */
        const val PARTNER_LIST_TAG = "PARTNER_LIST"
        const val VENDOR_NAME = "VENDOR_NAME"
    }

    /**
     * Stays empty when no arguments are given, as does partners.
     */
    private var vendorName: String = ""

    private var partners: List<Vendor> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            vendorName = bundle.getString(VENDOR_NAME, "")
            // If the key is missing or does not hold a List, the safe cast gives null and the list
            // stays empty. Generic types are erased, so the element type is not checked.
            partners = bundle[PARTNER_LIST_TAG] as? List<Vendor> ?: listOf()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_partner_list, container, false)

        val buttonBack: ImageView = view.findViewById(R.id.partner_list_back_button)
        val header: TextView = view.findViewById(R.id.partner_list_toolbar_text)
        header.text = vendorName
        buttonBack.setOnClickListener {
            // Pops the fragment back stack instead of finishing the activity.
            requireActivity().supportFragmentManager.popBackStack()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val partnerList: RecyclerView = view.findViewById(R.id.partner_list)
        // A vertical linear layout with a divider between rows.
        partnerList.layoutManager = LinearLayoutManager(requireContext())
        partnerList.addItemDecoration(
            DividerItemDecoration(
                partnerList.context,
                DividerItemDecoration.VERTICAL
            )
        )
        // Uses the list read from the arguments in onCreate.
        val adapter = PartnerListAdapter(partners)
        partnerList.adapter = adapter
    }
}
