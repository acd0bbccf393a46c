/*
 * Mutable contact record that can travel through a Parcel and be sorted by name. The parcel
 * constructor and writeToParcel must keep one field order, and CREATOR is what Android calls to
 * rebuild a contact from a Parcel.
 */
package com.galrotro.android.social.contacts;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A person from the device's contacts: the contact id, display name, photo and every email address
 * and phone number found for it. Contacts sort by name.
 */
public class Contact implements Parcelable, Comparable<Contact> {
    public long id;
    public String name;
    public Uri imageUri;
    /**
     * Final, so the parcel constructor fills these lists in place; a contact with no emails or
     * phones holds an empty list, never null.
     */
    public final List<String> emails = new ArrayList<>();
    public final List<String> phones = new ArrayList<>();

    public Contact() {
    }

    /**
     * Reads in writeToParcel's exact order: id, name, image uri, emails, phones; reordering either
     * side shifts every later field.
     */
    protected Contact(final Parcel in) {
        id = in.readLong();
        name = in.readString();
        imageUri = in.readParcelable(Uri.class.getClassLoader());
        in.readStringList(emails);
        in.readStringList(phones);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeParcelable(imageUri, flags);
        dest.writeStringList(emails);
        dest.writeStringList(phones);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(final Contact other) {
        // A null name sorts as an empty string, so unnamed contacts come first. Case is ignored:
        // "alice" sorts before "Bob", and "bob" against "Bob" gives 0 whatever the ids, while
        // equals still tells them apart.
        final String mine = name == null ? "" : name;
        final String theirs = other.name == null ? "" : other.name;
        return mine.compareToIgnoreCase(theirs);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof Contact)) return false;
        final Contact contact = (Contact) o;
        return id == contact.id
                && Objects.equals(name, contact.name)
                && Objects.equals(imageUri, contact.imageUri)
                && emails.equals(contact.emails)
                && phones.equals(contact.phones);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares, so equal contacts share a hash.
        return Objects.hash(id, name, imageUri, emails, phones);
    }

    @Override
    public String toString() {
        // Leaves out the image uri.
        return "Contact{id=" + id + ", name='" + name + "', emails=" + emails + ", phones=" + phones + '}';
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(final Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(final int size) {
            return new Contact[size];
        }
    };
}
