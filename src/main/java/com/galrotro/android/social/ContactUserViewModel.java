/*
 * Wraps a device contact as a UserViewModel that can be listed, sorted by display name and passed
 * between Android components as a Parcelable. Name, contact and image URI are fixed at
 * construction. First and last names are derived by splitting the display name on whitespace, and
 * transfer targets are rebuilt from the contact on each call.
 */
package com.galrotro.android.social;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galrotro.android.social.contacts.Contact;
import com.galrotro.android.transfer.PotentialTransferTarget;
import com.galrotro.android.transfer.UserViewModel;

import java.util.Objects;

public final class ContactUserViewModel implements UserViewModel {
    private final String name;
    private final Contact contact;
    private final Uri imageUri;

    public ContactUserViewModel(final String name, final Contact contact, final Uri imageUri) {
        this.name = name;
        this.contact = contact;
        this.imageUri = imageUri;
    }

    @Override
    public String displayName() {
        return name;
    }

    @Override
    public PotentialTransferTarget transferTargets() {
        return PotentialTransferTarget.fromContact(contact);
    }

    @Override
    public Uri userImage() {
        return imageUri;
    }

    @Override
    public String getFirstName() {
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        // Splits on single whitespace characters: "Ada King Lovelace" gives three parts and first
        // name "Ada"; a one-word name such as "Ada" is returned whole.
        final String[] split = name.split("\\s");
        final int length = split.length;
        if (length <= 1) {
            return name;

        } else {
            return split[0];
        }
    }

    @Override
    public String getLastName() {
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        final String[] split = name.split("\\s");
        final int length = split.length;
        // A one-word name yields no last name. For "Ada King Lovelace" the last part "Lovelace" is
        // returned, and middle words are dropped.
        if (length <= 1) {
            return null;

        } else {
            return split[length - 1];
        }
    }

    @Override
    public String getDefaultPhoto() {
        return imageUri.toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof ContactUserViewModel)) return false;

        final ContactUserViewModel model = (ContactUserViewModel) o;

        if (!Objects.equals(name, model.name)) return false;
        if (!Objects.equals(contact, model.contact)) return false;
        return Objects.equals(imageUri, model.imageUri);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, with a null field counted as 0, so equal objects
        // always hash alike.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (contact != null ? contact.hashCode() : 0);
        result = 31 * result + (imageUri != null ? imageUri.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ContactUserViewModel{" +
                "name='" + name + '\'' +
                ", contact=" + contact +
                ", imageUri=" + imageUri +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor's read order: name, contact, then image
        // URI.
        dest.writeString(this.name);
        dest.writeParcelable(this.contact, flags);
        dest.writeParcelable(this.imageUri, 0);
    }

    protected ContactUserViewModel(Parcel in) {
        this.name = in.readString();
        // Each Parcelable is read with its own class's loader so its type can be resolved when
        // unparcelling.
        this.contact = in.readParcelable(Contact.class.getClassLoader());
        this.imageUri = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public int compareTo(UserViewModel another) {
        // Orders by display name with String's case-sensitive natural order; the contacts lookup's
        // toSortedList depends on this ordering.
        return displayName().compareTo(another.displayName());
    }

    public static final Parcelable.Creator<ContactUserViewModel> CREATOR = new Parcelable.Creator<ContactUserViewModel>() {
        @Override
        public ContactUserViewModel createFromParcel(Parcel source) {
            return new ContactUserViewModel(source);
        }

        @Override
        public ContactUserViewModel[] newArray(int size) {
            return new ContactUserViewModel[size];
        }
    };
}
