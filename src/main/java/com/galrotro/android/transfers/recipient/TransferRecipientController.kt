/*
 * Turns the view model's recipient suggestions into an Epoxy list and passes taps on any recipient
 * row to the supplied listener. Assigning suggestions triggers a rebuild. buildModels then emits
 * the parsed recipient first, followed by recents, friends, contacts and strangers, each under its
 * own header and only when that list is non-empty. Item ids are offset per section, so a recipient
 * listed in two sections keeps two distinct ids.
 */
package com.galrotro.android.transfers.recipient

import com.airbnb.epoxy.EpoxyController
import com.galrotro.android.transfers.R
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import kotlin.properties.Delegates

internal class TransferRecipientController(
  private val itemClickListener: ((Recipient) -> Unit),
) : EpoxyController() {

  /**
   * Constant order matters: the ordinal sets each section's id offset, so reordering the constants
   * changes every row id.
   */
  private enum class Category {
    RECENTS,
    PARSED,
    CONTACTS,
    FRIENDS,
    STRANGERS
  }

  /**
   * Only reassigning the property calls requestModelBuild; the initial value is a
   * default-constructed Suggestions.
   */
  var suggestions: TransferRecipientViewModel.Suggestions by Delegates.observable(TransferRecipientViewModel.Suggestions()) { _, _, _ ->
    requestModelBuild()
  }

  override fun buildModels() {

    val parsed = suggestions.parsed
    // None means no recipient was parsed, so no row is added.
    if (parsed !is Recipient.None) {
      TransferRecipientParsedItemViewModel_()
        .id(uniqueRecipientId(parsed, Category.PARSED))
        .recipient(parsed)
        .clickListener(itemClickListener)
        .addTo(this)
    }

    val recents = suggestions.recents
    // A null or empty list drops the section's header as well.
    if (recents.isNotNullOrEmpty()) {

      TransferRecipientHeaderItemViewModel_()
        .id(R.string.sg_recents)
        .titleResId(R.string.sg_recents)
        .addTo(this)

      recents.forEach {
        TransferRecipientItemViewModel_()
          .id(uniqueRecipientId(it, Category.RECENTS))
          .recipient(it)
          .clickListener(itemClickListener)
          .addTo(this)
      }
    }

    val friends = suggestions.friends
    if (friends.isNotNullOrEmpty()) {

      TransferRecipientHeaderItemViewModel_()
        .id(R.string.sg_friends)
        .titleResId(R.string.sg_friends)
        .addTo(this)

      friends.forEach {
        TransferRecipientItemViewModel_()
          .id(uniqueRecipientId(it, Category.FRIENDS))
          .recipient(it)
          .clickListener(itemClickListener)
          .addTo(this)
      }
    }

    val contacts = suggestions.contacts
    if (contacts.isNotNullOrEmpty()) {

      TransferRecipientHeaderItemViewModel_()
        .id(R.string.sg_contacts)
        .titleResId(R.string.sg_contacts)
        .addTo(this)

      contacts.forEach {
        TransferRecipientItemViewModel_()
          .id(uniqueRecipientId(it, Category.CONTACTS))
          .recipient(it)
          .clickListener(itemClickListener)
          .addTo(this)
      }
    }

    val strangers = suggestions.strangers
    if (strangers.isNotNullOrEmpty()) {

      TransferRecipientHeaderItemViewModel_()
        .id(R.string.sg_strangers)
        .titleResId(R.string.sg_strangers)
        .addTo(this)

      strangers.forEach {
        TransferRecipientItemViewModel_()
          .id(uniqueRecipientId(it, Category.STRANGERS))
          .recipient(it)
          .clickListener(itemClickListener)
          .addTo(this)
      }
    }
  }

  // Offsets the id by category so the same recipient can appear in several sections
  private fun uniqueRecipientId(recipient: Recipient, category: Category): Long {
    // For example, a friend whose hashCode is 42 gets 3 × 10_000_000_000 + 42 = 30_000_000_042. An
    // Int hash stays within about ±2.2 billion, so the id ranges of different sections never
    // overlap.
    return 10_000_000_000L * (category.ordinal) + recipient.hashCode()
  }
}
