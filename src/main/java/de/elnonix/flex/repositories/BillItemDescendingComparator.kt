/*
 * Sorts bill items by date, newest first, by swapping the compareValues arguments; because
 * compareValues ranks null lowest, any null dates come last.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.BillItem

class BillItemDescendingComparator: Comparator<BillItem> {
    override fun compare(left: BillItem, right: BillItem): Int {
       return compareValues(right.date, left.date)
    }
}
