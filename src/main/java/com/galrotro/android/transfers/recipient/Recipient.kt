/*
 * Models a transfer's addressee as a sealed, parcelable hierarchy: nobody, an app user, a raw
 * email or phone number, or a device contact with id, image and name. Local lets callers read one
 * handle for either contact kind.
 */
package com.galrotro.android.transfers.recipient

import android.net.Uri
import android.os.Parcelable
import com.galrotro.domain.common.model.SgUser
import kotlinx.parcelize.Parcelize

sealed class Recipient : Parcelable {

  @Parcelize
  object None : Recipient()

  @Parcelize
  data class User(
    val user: SgUser
  ) : Recipient()

  @Parcelize
  data class Email(
    val address: String,
  ) : Recipient()

  @Parcelize
  data class Phone(
    val number: String,
  ) : Recipient()

  sealed class Local : Recipient(), Parcelable {
    abstract val id: Long
    abstract val imageUri: Uri?
    abstract val name: String

    /**
     * Inside Local, Email and Phone name the nested Local types, so this when is exhaustive
     * without an else branch.
     */
    val handle: String
      get() = when (this) {
        is Email -> address
        is Phone -> number
      }

    @Parcelize
    data class Email(
      override val id: Long,
      override val imageUri: Uri?,
      override val name: String,
      val address: String
    ) : Local()

    @Parcelize
    data class Phone(
      override val id: Long,
      override val imageUri: Uri?,
      override val name: String,
      val number: String
    ) : Local()
  }
}
