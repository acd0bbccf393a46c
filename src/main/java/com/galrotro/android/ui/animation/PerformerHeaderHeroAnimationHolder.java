/*
 * Carries a view's on-screen position, its size, an optional colour and an image URL through a
 * Parcel, so the values can be placed in a Bundle or Intent. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because a Parcel is read back strictly in
 * sequence.
 */
package com.galrotro.android.ui.animation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class PerformerHeaderHeroAnimationHolder implements Parcelable {

    public int[] coordinates;
    public int width;
    public int height;
    public Integer targetColor;
    public String imageUrl;

    public PerformerHeaderHeroAnimationHolder(int[] coordinates, int width, int height, Integer targetColor, String imageUrl) {
        // Keeps exactly two entries: {10, 20, 30} becomes {10, 20} and {5} becomes {5, 0}; a null
        // array throws NullPointerException.
        this.coordinates = Arrays.copyOf(coordinates, 2);
        this.width = width;
        this.height = height;
        this.targetColor = targetColor;
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(this.coordinates);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        // writeValue tags the value with its type, which lets a null colour survive the round
        // trip; readValue reverses this.
        dest.writeValue(this.targetColor);
        dest.writeString(this.imageUrl);
    }

    protected PerformerHeaderHeroAnimationHolder(Parcel in) {
        this.coordinates = in.createIntArray();
        this.width = in.readInt();
        this.height = in.readInt();
        this.targetColor = (Integer) in.readValue(Integer.class.getClassLoader());
        this.imageUrl = in.readString();
    }

    public static final Creator<PerformerHeaderHeroAnimationHolder> CREATOR = new Creator<PerformerHeaderHeroAnimationHolder>() {
        public PerformerHeaderHeroAnimationHolder createFromParcel(Parcel source) {
            return new PerformerHeaderHeroAnimationHolder(source);
        }

        public PerformerHeaderHeroAnimationHolder[] newArray(int size) {
            return new PerformerHeaderHeroAnimationHolder[size];
        }
    };
}
