/*
 * Searches the device's Android contacts provider for contacts that match a text query, and reads
 * a single contact from a given URI, exposing both as RxJava observables. queryForMatching picks
 * one or more per-kind provider queries by SearchType. Each query maps cursor rows into Contact
 * objects, and the rows that share a contact id are merged and emitted as one sorted list. Name
 * matches get extra email and phone lookups per contact. All provider access goes through the held
 * Context's content resolver.
 */
package com.galrotro.android.social.contacts;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.galrotro.android.rx.RxUtils;
import com.galrotro.java.util.SgTextUtils;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class AndroidContactsDatabase
    implements ContactsDatabase
{
  /**
   * Column order matters: toPhoneContact reads id, name, photo and number by positions 0 to 3.
   */
  private final static String[] PHONE_PROJECTION = {
      ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
      ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
      ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
      ContactsContract.CommonDataKinds.Phone.NUMBER
  };

  /**
   * toEmailContact reads by position, so the order here must stay id, name, photo, address.
   */
  private final static String[] EMAIL_PROJECTION = {
      ContactsContract.CommonDataKinds.Email.CONTACT_ID,
      ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
      ContactsContract.CommonDataKinds.Email.PHOTO_URI,
      ContactsContract.CommonDataKinds.Email.DATA
  };

  /**
   * toBaseContact reads only positions 0 to 2, giving id, name and photo.
   */
  private final static String[] BASE_PROJECTION = {
      android.provider.BaseColumns._ID,
      ContactsContract.Contacts.DISPLAY_NAME,
      ContactsContract.Contacts.PHOTO_URI
  };

  final Context context;

  public AndroidContactsDatabase(final Context context)
  {
    this.context = context;
  }

  @Override public Observable<List<Contact>> queryForMatching(final String query, final SearchType searchType)
  {
    // A null or empty query short-circuits to a single empty list without touching the provider.
    if (TextUtils.isEmpty(query)) {
      return Observable.just(Collections.<Contact> emptyList());
    }

    // Rows for one contact can come from several queries, so they are merged by id first;
    // toSortedList then orders the result by Contact's natural ordering and emits it once, on
    // completion.
    return queryProvider(query, searchType)
        .compose(mergeByContactId())
        .toSortedList();
  }

  @Override public Observable<Contact> queryByUri(final Uri uri)
  {
    // fromCallable defers the query until subscription and turns the thrown exception into
    // onError.
    return Observable.fromCallable(() -> {
      final Contact[] contact = { null };
      final Cursor cursor = context.getContentResolver()
          .query(uri, null, null, null, null);

      try {
        // A null cursor or a cursor with no rows both fail the observable; only the first row is
        // ever read.
        if (cursor == null || !cursor.moveToFirst()) {
          throw new IllegalArgumentException("Data could not be parsed");
        }

        final int lookUpKeyColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DISPLAY_NAME);
        final int dataColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
        final int imageThumbUrl = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI);

        final String id = cursor.getString(lookUpKeyColumn);
        final String email = cursor.getString(dataColumn);
        final String thumbUri;

        // The thumbnail column may be absent from the URI's result set, so a -1 index yields no
        // image instead of a read error.
        if (imageThumbUrl > -1) {
          thumbUri = cursor.getString(imageThumbUrl);
        }
        else {
          thumbUri = null;
        }

        final Uri imageUrl = SgTextUtils.isEmpty(thumbUri) ? null : Uri.parse(thumbUri);

        contact[0] = new Contact();
        contact[0].name = id;
        contact[0].emails.add(email);
        contact[0].imageUri = imageUrl;
      }
      finally {
        // Runs on both the success and the throwing path, so the cursor is closed even when
        // parsing fails.
        if (cursor != null) {
          cursor.close();
        }
      }

      return contact[0];
    });
  }

  private Observable<Contact> queryProvider(
      final String rawQuery,
      final SearchType searchType)
  {
    // A null searchType throws NullPointerException here; any value not listed explicitly searches
    // all three kinds at once.
    switch (searchType) {
      case EMAIL:
        return queryByEmail(rawQuery);
      case PHONE:
        return queryByPhone(rawQuery);
      case NAME:
        return queryByName(rawQuery);
      case EMAIL_OR_NAME:
        return Observable.merge(queryByEmail(rawQuery), queryByName(rawQuery));
      default:
        return Observable.merge(queryByEmail(rawQuery), queryByPhone(rawQuery), queryByName(rawQuery));
    }
  }

  private Observable<Contact> queryByEmail(final String rawQuery)
  {
    // Whitespace is stripped and the text is wrapped for a substring LIKE, so "jo hn@x" becomes
    // "%john@x%".
    final String encodedQuery = "%" + rawQuery.replaceAll("[\\s]", "") + "%";

    return RxUtils.abstractCursorQuery(() -> context.getContentResolver()
        .query(getEmailContentUri(),
            EMAIL_PROJECTION,
            ContactsContract.CommonDataKinds.Email.DATA + " LIKE ?",
            new String[] { encodedQuery },
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID),
        this::toEmailContact)
        .flatMap(Observable::from)
        .distinct(contact -> contact.emails.get(0));
  }

  private Observable<Contact> queryByPhone(final String rawQuery)
  {
    // Punctuation, plus signs and whitespace are removed before matching against the normalized
    // number column, so "+1 (555) 123" becomes "%1555123%".
    final String encodedQuery = "%" + rawQuery.replaceAll("[\\p{Punct}+\\s]", "") + "%";

    return RxUtils.abstractCursorQuery(() -> context.getContentResolver()
        .query(getPhoneContentUri(),
            PHONE_PROJECTION,
            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER + " LIKE ?",
            new String[] { encodedQuery },
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID),
        this::toPhoneContact)
        .flatMap(Observable::from)
        .distinct(contact -> contact.phones.get(0));
  }

  private Observable<Contact> queryByName(final String rawQuery)
  {
    // The name is matched as given, with no stripping, as a substring of the display name.
    final String encodedQuery = "%" + rawQuery + "%";

    return RxUtils.abstractCursorQuery(() -> context.getContentResolver()
        .query(getContactsContentUri(),
            BASE_PROJECTION,
            ContactsContract.Contacts.DISPLAY_NAME + " LIKE ?",
            new String[] { encodedQuery },
            ContactsContract.Contacts.DISPLAY_NAME),
        this::toBaseContact)
        .flatMap(Observable::from)
        .flatMap(addEmails())
        .flatMap(addPhones());
  }

  /**
   * Appends each phone row of the contact to the same Contact object and emits that object once
   * per row; mergeByContactId later folds these repeats together.
   */
  private Func1<Contact, Observable<Contact>> addPhones()
  {
    return contact -> RxUtils.abstractCursorQuery(() -> context.getContentResolver()
        .query(getPhoneContentUri(),
            new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER },
            ContactsContract.CommonDataKinds.Email.CONTACT_ID + "=?",
            new String[] { String.valueOf(contact.id) },
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID),
        cursor -> {
          contact.phones.add(cursor.getString(0));
          return contact;
        })
        .flatMap(Observable::from);
  }

  /**
   * Works like addPhones, but for email addresses; because the same object is mutated, later
   * emissions already carry the earlier addresses.
   */
  private Func1<Contact, Observable<Contact>> addEmails()
  {
    return contact -> RxUtils.abstractCursorQuery(() -> context.getContentResolver()
        .query(getEmailContentUri(),
            new String[] { ContactsContract.CommonDataKinds.Email.DATA },
            ContactsContract.CommonDataKinds.Email.CONTACT_ID + "=?",
            new String[] { String.valueOf(contact.id) },
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID),
        cursor -> {
          contact.emails.add(cursor.getString(0));
          return contact;
        })
        .flatMap(Observable::from);
  }

  /**
   * A new URI is built per call, carrying the remove_duplicate_entries=true query parameter for
   * the provider.
   */
  private Uri getEmailContentUri()
  {
    return ContactsContract.CommonDataKinds.Email.CONTENT_URI.buildUpon()
        .appendQueryParameter("remove_duplicate_entries", Boolean.TRUE.toString())
        .build();
  }

  private Uri getPhoneContentUri()
  {
    return ContactsContract.CommonDataKinds.Phone.CONTENT_URI.buildUpon()
        .appendQueryParameter("remove_duplicate_entries", Boolean.TRUE.toString())
        .build();
  }

  private Uri getContactsContentUri()
  {
    return ContactsContract.Contacts.CONTENT_URI.buildUpon()
        .appendQueryParameter("remove_duplicate_entries", Boolean.TRUE.toString())
        .build();
  }

  private Contact toEmailContact(final Cursor cursor)
  {
    final long id = cursor.getLong(0);
    final String name = cursor.getString(1);
    final String imageUriRaw = cursor.getString(2);
    // A null or empty photo string becomes a null Uri, so callers test imageUri for null only.
    final Uri imageUri = SgTextUtils.isEmpty(imageUriRaw) ? null : Uri.parse(imageUriRaw);
    final String email = cursor.getString(3);

    final Contact contact = new Contact();
    contact.id = id;
    contact.name = name;
    contact.imageUri = imageUri;
    contact.emails.add(email);
    return contact;
  }

  private Contact toPhoneContact(final Cursor cursor)
  {
    final long id = cursor.getLong(0);
    final String name = cursor.getString(1);
    final String imageUriRaw = cursor.getString(2);
    final Uri imageUri = SgTextUtils.isEmpty(imageUriRaw) ? null : Uri.parse(imageUriRaw);
    final String phone = cursor.getString(3);

    final Contact contact = new Contact();
    contact.id = id;
    contact.name = name;
    contact.imageUri = imageUri;
    contact.phones.add(phone);

    return contact;
  }

  private Contact toBaseContact(final Cursor cursor)
  {
    final long id = cursor.getLong(0);
    final String name = cursor.getString(1);
    final String imageUriRaw = cursor.getString(2);
    final Uri imageUri = SgTextUtils.isEmpty(imageUriRaw) ? null : Uri.parse(imageUriRaw);

    final Contact contact = new Contact();
    contact.id = id;
    contact.name = name;
    contact.imageUri = imageUri;

    return contact;
  }

  /**
   * Groups contacts by id and collects each group into a fresh Contact. Emails and phones are
   * unioned in arrival order without duplicates. The first non-null image and the first non-empty
   * name are kept. For example, rows (7, "Ann", a@x) and (7, "", b@x) become one contact with id
   * 7, named Ann, with [a@x, b@x].
   */
  private Observable.Transformer<Contact, Contact> mergeByContactId()
  {
    return contactObservable -> contactObservable
        .groupBy(contact -> contact.id)
        .flatMap(contactGroup -> contactGroup.collect(Contact::new, (out, next) -> {
          out.id = next.id;

          for (String nextEmail : next.emails) {
            if (!out.emails.contains(nextEmail)) {
              out.emails.add(nextEmail);
            }
          }

          for (String nextPhone : next.phones) {
            if (!out.phones.contains(nextPhone)) {
              out.phones.add(nextPhone);
            }
          }

          if (out.imageUri == null) {
            out.imageUri = next.imageUri;
          }

          // A blank name from an earlier row is replaced, so a named row can fill it in whatever
          // order the rows arrive.
          if (SgTextUtils.isEmpty(out.name)) {
            out.name = next.name;
          }
        }));
  }
}
