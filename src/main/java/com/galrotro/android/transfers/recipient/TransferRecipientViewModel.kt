/*
 * Backs the transfer-recipient screen by turning typed text into grouped recipient suggestions.
 * Queries posted to a relay are debounced, and each one fetches server suggestions and, for
 * non-blank text, matching device contacts, zipping both into a Suggestions value kept in State. A
 * blank query gives only recents from the server's friends list, while other text is also parsed
 * as an email or phone number. The companion builds the first state from fragment args and gets
 * the Dagger component from the fragment's or activity's host.
 */
package com.galrotro.android.transfers.recipient

import android.util.Patterns
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.jakewharton.rxrelay.BehaviorRelay
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.social.contacts.Contact
import com.galrotro.android.social.contacts.ContactsDatabase
import com.galrotro.android.transfers.recipient.inject.TransferRecipientComponent
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import rx.Single
import androidx.fragment.app.Fragment
import com.galrotro.android.ui.utilities.ComponentProviderUtils.componentProvider
import com.airbnb.mvrx.FragmentViewModelContext
import com.galrotro.android.transfers.recipient.inject.TransferRecipientHost

class TransferRecipientViewModel @AssistedInject constructor(
  @Assisted initialState: State,
  private val galroTroApi: CoreGalroTroApi,
  private val contactsDatabase: ContactsDatabase,
  private val schedulerFactory: RxSchedulerFactory2,
) : SgMvRxViewModel<TransferRecipientViewModel.State, TransferRecipientViewModel.UiModel>(
  initialState = initialState,
) {
  /**
   * Holds the latest query so the init pipeline can react to each call of postQuery.
   */
  private val queryRelay = BehaviorRelay.create<String>()

  init {
    // Starting with a blank query loads recents before the user types, and the 100 ms debounce
    // means that typing "ab" then "abc" within that window triggers only one fetch, for "abc".
    queryRelay.startWith("")
      .debounce(100, TimeUnit.MILLISECONDS)
      .subscribe(::fetchSuggestions)
  }

  /**
   * The UI model is always a Success that wraps whatever suggestions the state currently holds, so
   * loading and failure never reach the UI as such.
   */
  override fun buildUiModel(state: State): Async<UiModel> =
    Success(UiModel(state.suggestions))

  fun postQuery(query: String) {
    queryRelay.call(query)
  }

  private fun fetchSuggestions(query: String) {
    val serverSuggestions = galroTroApi.userSuggestions(query)

    // A contact lookup error becomes an empty list so the zip still emits the server results, and
    // a blank query skips the database entirely.
    val localSuggestions = if (query.isNotBlank()) {
      contactsDatabase.queryForMatching(query, ContactsDatabase.SearchType.ALL)
        .map(::mapContacts)
        .onErrorReturn { emptyList() }
        .toSingle()
    } else Single.just(emptyList<Recipient.Local>())

    Single.zip(serverSuggestions, localSuggestions) { response, contacts ->
      if (query.isBlank()) {
        Suggestions(
          recents = response.suggestions?.friends.orEmpty().map(Recipient::User),
        )
      } else {
        Suggestions(
          parsed = parseRecipient(query),
          contacts = contacts,
          friends = response.suggestions?.friends.orEmpty().map(Recipient::User),
          strangers = response.suggestions?.strangers.orEmpty().map(Recipient::User),
        )
      }
    }.toV2()
      .subscribeOn(schedulerFactory.api())
      .execute { async -> copy(suggestions = async() ?: suggestions) }
  }

  private fun parseRecipient(query: String): Recipient {
    return when {
      // Email is checked before phone, so text matching both patterns becomes an email recipient.
      Patterns.EMAIL_ADDRESS.matcher(query).matches() -> Recipient.Email(query)
      Patterns.PHONE.matcher(query).matches() -> Recipient.Phone(query)
      else -> Recipient.None
    }
  }

  /**
   * Flattens each contact into one entry per non-blank phone, then one per non-blank email; a
   * contact with two phones and one email yields three entries, phones first.
   */
  private fun mapContacts(contacts: List<Contact>): List<Recipient.Local> {
    val result = mutableListOf<Recipient.Local>()

    contacts.forEach { contact ->
      val numbers = contact.phones.filter(String::isNotNullOrBlank).map { phoneNumber ->
        Recipient.Local.Phone(
          id = contact.id,
          imageUri = contact.imageUri,
          name = contact.name,
          number = phoneNumber,
        )
      }

      val emails = contact.emails.filter(String::isNotNullOrBlank).map { email ->
        Recipient.Local.Email(
          id = contact.id,
          imageUri = contact.imageUri,
          name = contact.name,
          address = email,
        )
      }

      result.addAll(numbers + emails)
    }

    return result
  }

  data class State(
    val eventId: Long,
    val ticketIds: Set<String>,
    val suggestions: Suggestions,
  ) : MvRxState

  data class UiModel(
    val suggestions: Suggestions,
  )

  data class Suggestions(
    val parsed: Recipient = Recipient.None,
    val recents: List<Recipient.User> = emptyList(),
    val contacts: List<Recipient.Local> = emptyList(),
    val friends: List<Recipient.User> = emptyList(),
    val strangers: List<Recipient.User> = emptyList(),
  ) {
    /**
     * Recents are left out, so the blank-query result reports no query results even when recents
     * exist.
     */
    val hasQueryResults = parsed !is Recipient.None || contacts.isNotEmpty() || friends.isNotEmpty() || strangers.isNotEmpty()
  }

  @AssistedFactory
  interface Factory : SgMvRxViewModel.Factory<State, UiModel, TransferRecipientViewModel> {

    override fun create(initialState: State): TransferRecipientViewModel
  }

  companion object : SgMvRxViewModelFactory<State, UiModel, TransferRecipientViewModel, TransferRecipientComponent, Factory>(
    true,
    componentProvider = { viewModelContext ->

      when {
        // A fragment context takes its component from the fragment's host; any other context needs
        // its activity to implement TransferRecipientHost, or the cast throws.
        viewModelContext is FragmentViewModelContext -> viewModelContext.componentProvider<TransferRecipientHost, Fragment>()
          .transferRecipientComponent()

        else -> (viewModelContext.activity as TransferRecipientHost)
          .transferRecipientComponent()
      }
    },
  ) {

    // Suggestions start empty until the first blank-query fetch fills in recents.
    override fun initialState(viewModelContext: ViewModelContext, injector: TransferRecipientComponent): State {
      val args = viewModelContext.args<TransferRecipientFragment.Args>()

      return State(
        eventId = args.eventId,
        ticketIds = args.ticketIds,
        suggestions = Suggestions(),
      )
    }
  }
}
