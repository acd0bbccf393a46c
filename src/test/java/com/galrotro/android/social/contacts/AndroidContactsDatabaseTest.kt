/*
 * Checks AndroidContactsDatabase.queryForMatching against a fake provider registered under
 * ContactsContract.AUTHORITY. The provider holds three people in memory and answers URIs whose
 * path ends in emails, phones or contacts. A selection ending in =? returns one person's values by
 * id; any other selection returns id and name rows filtered by the first argument. The test
 * expects matches by name and by phone, each person merged into one Contact, and an empty list for
 * an empty query.
 */
package com.galrotro.android.social.contacts

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AndroidContactsDatabaseTest {

    /** The device's contacts: id, name, emails, phone numbers (as typed, and normalized). */
    class ContactsProvider : ContentProvider() {
        /**
         * Each phone pairs the number as typed with its normalized form. Searches match on the
         * normalized form, but rows return the typed one.
         */
        private class Person(val id: Long, val name: String, val emails: List<String>, val phones: List<Pair<String, String>>)

        private val people = listOf(
            Person(1, "Sam Patel", listOf("sam@example.com"), listOf("(412) 555-0100" to "+14125550100")),
            Person(2, "Samantha Lee", listOf("samantha@example.com"), emptyList()),
            Person(3, "Dana Kim", listOf("dana@example.com"), listOf("412 555 0177" to "+14125550177")),
        )

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
            val cursor = MatrixCursor(projection)
            // Strips % wildcards from the first argument and lowercases it. With no arguments it
            // is empty, and an empty string is contained in every string, so such a search matches
            // everyone.
            val like = args?.firstOrNull()?.trim('%').orEmpty().lowercase()
            // A selection ending in =? is read as a lookup by contact id, with the id in args[0].
            // Any other selection is a text search.
            val byContact = selection?.endsWith("=?") == true
            val path = uri.path.orEmpty()
            people.forEach { person ->
                when {
                    // Id lookups return a one-column row with just the address. Searches return
                    // id, name, a null column and the address.
                    path.endsWith("emails") -> person.emails
                        .filter { if (byContact) person.id.toString() == args!![0] else it.contains(like) }
                        .forEach { cursor.addRow(if (byContact) arrayOf(it) else arrayOf(person.id, person.name, null, it)) }
                    // Searches test the normalized number, but the row carries the number as
                    // typed.
                    path.endsWith("phones") -> person.phones
                        .filter { (_, normalized) -> if (byContact) person.id.toString() == args!![0] else normalized.contains(like) }
                        .forEach { (typed, _) -> cursor.addRow(if (byContact) arrayOf(typed) else arrayOf(person.id, person.name, null, typed)) }
                    // Contact rows are id, name and a null column, matched case-insensitively on
                    // the name.
                    path.endsWith("contacts") -> if (person.name.lowercase().contains(like)) cursor.addRow(arrayOf(person.id, person.name, null))
                }
            }
            return cursor
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    @Before
    fun registerContacts() {
        // Runs before each test so the database's queries on the contacts authority reach
        // ContactsProvider.
        Robolectric.setupContentProvider(ContactsProvider::class.java, ContactsContract.AUTHORITY)
    }

    /**
     * Builds an expected Contact by filling a fresh instance. assertEquals compares these values
     * with equals.
     */
    private fun contact(id: Long, name: String, emails: List<String>, phones: List<String>) = Contact().apply {
        this.id = id
        this.name = name
        this.emails += emails
        this.phones += phones
    }

    @Test
    fun matchesByEmailNameOrPhoneAndMergesEachPersonIntoOneContact() {
        val database = AndroidContactsDatabase(RuntimeEnvironment.getApplication())

        // toBlocking().single() waits for the one emission and fails if there is none or more than
        // one.
        val byName = database.queryForMatching("sam", ContactsDatabase.SearchType.ALL).toBlocking().single()
        val byPhone = database.queryForMatching("(412) 555-0177", ContactsDatabase.SearchType.ALL).toBlocking().single()
        val empty = database.queryForMatching("", ContactsDatabase.SearchType.ALL).toBlocking().single()

        // "sam" is contained in both names, so both people come back in provider order.
        assertEquals(
            listOf(
                contact(1, "Sam Patel", listOf("sam@example.com"), listOf("(412) 555-0100")),
                contact(2, "Samantha Lee", listOf("samantha@example.com"), emptyList()),
            ),
            byName,
        )
        // The typed phone number finds only the person whose number it is.
        assertEquals(listOf(contact(3, "Dana Kim", emptyList(), listOf("412 555 0177"))), byPhone)
        assertEquals(emptyList<Contact>(), empty)
    }
}
