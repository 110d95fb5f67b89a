/*
 * Holds a named FAQ category with its items, made Parcelable through Parcelize.
 */
package de.elnonix.flex.models

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.android.parcel.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class FAQCategory(
  val name: String,
  val items: List<FAQItem>
) : Parcelable
