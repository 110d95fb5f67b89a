/*
 * Converts GraphQL query results into the app's model types: identification countries, FAQ
 * categories, info and teaser content, invoice documents and lists, and SIM PIN/PUK data. Each
 * method stands alone and keeps no state, and several of them filter, sort or group while mapping.
 * The PIN/PUK mappers throw ReadableException when no data is found, while the invoice document
 * mappers return null.
 */
package de.elnonix.flex.models

import de.elnonix.flex.graphql.FAQQuery
import de.elnonix.flex.graphql.FNETInvoiceQuery
import de.elnonix.flex.graphql.FNETInvoicesQuery
import de.elnonix.flex.graphql.FNETSimPukQuery
import de.elnonix.flex.graphql.IdentificationDocumentCombinationsQuery
import de.elnonix.flex.graphql.InfoContentQuery
import de.elnonix.flex.graphql.MobileInvoiceQuery
import de.elnonix.flex.graphql.MobileInvoicesQuery
import de.elnonix.flex.graphql.MobileSIMPukQuery
import de.elnonix.flex.graphql.TeaserContentQuery
import de.elnonix.flex.graphql.fragment.InvoiceReference
import de.elnonix.flex.models.customer.Product
import de.elnonix.flex.models.onboarding.InfoContent
import de.elnonix.flex.models.onboarding.InvoiceDocument
import de.elnonix.flex.models.onboarding.PinPuk
import okhttp3.internal.toImmutableList

class APIModelMapper {
  companion object {}

  fun mapIdentificationCountries(identificationDocumentCombinations: List<IdentificationDocumentCombinationsQuery.IdentificationDocumentCombination>): List<IdentificationCountry> {
    // Only the exact label Personalausweis maps to ID, and any other label becomes Passport.
    return identificationDocumentCombinations.map { combination ->
      val documents = combination.documents.map { document ->
        IdentificationDocument(
          documentTypeId = document.documentTypeId,
          documentType = if (document.label == "Personalausweis") DocumentType.ID else DocumentType.Passport,
          label = document.label,
          imageURLs = document.imageURLs.map { url -> ImageUrl(url.label, url.url) }
        )
      }

      IdentificationCountry(combination.countryCode, combination.countryName, documents)
    }
  }

  /**
   * Sorting before grouping keeps the items in each category in ascending priority, and categories
   * follow the order of their lowest-priority item. Tags are split on semicolons and lowercased,
   * so an empty tags string yields one empty tag.
   */
  fun mapFaqCategories(all: List<FAQQuery.Entry>): List<FAQCategory> =
    all
      .sortedBy { it.priority }
      .groupBy { it.category }
      .map { (name, items) ->
        FAQCategory(
          name,
          items.map { i ->
            FAQItem(
              i.title,
              i.content,
              i.tags.split(";").map { t -> FAQTag(t.lowercase()) }.toSet(),
              i.priority,
              i.productIds.map { Product.Id(it) }.toSet()
            )
          }
        )
      }

  fun mapInfoContent(infoContentResponseList: InfoContentQuery.InfoContentList): List<InfoContent> {
    return infoContentResponseList.messages.mapNotNull { message ->
      // skip all messages which has iOS in keywords
      if (message.tags?.lowercase()?.contains("ios") == true) {
        // The match is case-insensitive and on a substring, so a tags value such as "iOS;android"
        // is dropped.
        return@mapNotNull null
      }

      // date filtering
      val fromInstant = CustomDateTime.parse(message.validFrom)
      val untilInstant = CustomDateTime.parse(message.validUntil)
      CustomDateTime.now().let {
        // A message is kept only if now lies within validFrom and validUntil, with both bounds
        // inclusive.
        if (it < fromInstant || it > untilInstant) return@mapNotNull null
      }

      return@mapNotNull InfoContent(
        message.title,
        message.content,
        fromInstant,
        untilInstant,
        message.tags ?: ""
      )
    }
  }

  fun mapFnetInvoiceDocument(customerProduct: FNETInvoiceQuery.FNETCustomerProduct): InvoiceDocument? =
    customerProduct
      .invoice
      ?.invoiceData
      ?.let { invoiceData -> InvoiceDocument(invoiceData.base64Data) }

  fun mapMobileInvoiceDocument(customerProduct: MobileInvoiceQuery.MobileCustomerProduct): InvoiceDocument? =
    customerProduct
      .invoice
      ?.invoiceData
      ?.let { invoiceData -> InvoiceDocument(invoiceData.base64Data) }

  /**
   * Builds a flat list for display: years newest first, each led by a Section header and then its
   * items by month descending. Example: invoices 2023/01, 2024/03 and 2024/11 give Section 2024,
   * Item 11/2024, Item 03/2024, Section 2023, Item 01/2023. Year and month are strings parsed with
   * toInt, so a non-numeric value throws NumberFormatException.
   */
  private fun groupInvoices(invoices: List<InvoiceReference>): List<InvoiceItem> = invoices
    .sortedByDescending { invoice -> invoice.year.toInt() }
    .groupBy { invoice -> invoice.year }
    .flatMap { (year, invoiceList) ->
      listOf<InvoiceItem>(InvoiceItem.Section(year)) + invoiceList
        .sortedByDescending { invoice -> invoice.month.toInt() }
        .map { invoice ->
          InvoiceItem.Item(Price(invoice.amount), invoice.name, invoice.month, invoice.year)
        }
    }
    .toImmutableList()

  /**
   * A null invoices list yields an empty result.
   */
  fun mapFnetInvoiceItems(customerProduct: FNETInvoicesQuery.FNETCustomerProduct): List<InvoiceItem> =
    groupInvoices(customerProduct.invoices?.map { invoice -> invoice.invoiceReference } ?: emptyList())

  fun mapMobileInvoiceItems(customerProduct: MobileInvoicesQuery.MobileCustomerProduct): List<InvoiceItem> =
    groupInvoices(customerProduct.invoices?.map { invoice -> invoice.invoiceReference } ?: emptyList())

  fun mapFnetPinPuk(customerProduct: FNETSimPukQuery.FNETCustomerProduct): PinPuk {
    // Only the first line is read; a missing line, a line without SIM service data or missing
    // PIN/PUK info all throw.
    return customerProduct
      .lines
      .firstOrNull()?.onSIMCustomerProductService
      ?.pinPukInfo
      ?.let { PinPuk(it.pin1, it.puk1) }
      ?: throw ReadableException()
  }

  fun mapMobilePinPuk(customerProduct: MobileSIMPukQuery.MobileCustomerProduct): PinPuk {
    return customerProduct
      .sims
      .firstOrNull()?.pinPukInfo
      ?.let { PinPuk(it.pin1, it.puk1) }
      ?: throw ReadableException()
  }

  fun mapTeaserContent(responseList: TeaserContentQuery.TeaserContentList): List<TeaserContent> {
    return responseList.messages.map {
      TeaserContent(it.darkIconURL, it.iconURL, it.priority, it.subject, it.text, it.tags, it.targetURL)
    }
  }
}
