/*
 * Describes an error row for a list: an id, an icon resource with its tint color, an optional
 * message, two button labels and two no-argument callbacks. Builder fills one instance, setting
 * the icon and tint defaults in its constructor and resolving string resources through an
 * application context, and build hands out that same instance. The copy constructor copies field
 * references. equals and hashCode look only at the six text and number fields, so two instances
 * that differ only in their callbacks are equal.
 */
package com.galrotro.android.ui.model;

import android.content.Context;

import androidx.annotation.StringRes;

import com.google.android.material.color.MaterialColors;
import com.galrotro.android.ui.R;

import rx.functions.Action0;

/**
 * Metadata for determining how to setup an error item in a View/Epoxy List.
 * Built with {@link Builder}.
 */
public class ListErrorMetadata {

    /**
     * An identifier for the list, for example, 'favorites' or 'search'
     */
    public String listId;


    /**
     * The icon, represented by a drawable
     */
    public Integer errorIconResource;

    /**
     * Color int used as a color filter
     */
    public Integer colorFilterColor;


    /**
     * An optional error message
     */
    public String errorMessage;

    /**
     * The primary action pertaining to the error, as text
     */
    public String errorButtonTextOne;

    /**
     * The secondary action pertaining to the error, as text
     */
    public String errorButtonTextTwo;


    /**
     * An optional error action callback
     */
    public Action0 errorActionOne;

    /**
     * An optional error action callback
     */
    public Action0 errorActionTwo;

    public ListErrorMetadata() {
    }

    /**
     * Shallow copy: the strings and both Action0 callbacks are shared with the source, not
     * duplicated. A null source throws NullPointerException on the first field read.
     */
    public ListErrorMetadata(ListErrorMetadata metadata) {
        this.listId = metadata.listId;
        this.errorIconResource = metadata.errorIconResource;
        this.colorFilterColor = metadata.colorFilterColor;
        this.errorMessage = metadata.errorMessage;
        this.errorButtonTextOne = metadata.errorButtonTextOne;
        this.errorButtonTextTwo = metadata.errorButtonTextTwo;
        this.errorActionOne = metadata.errorActionOne;
        this.errorActionTwo = metadata.errorActionTwo;
    }

    @SuppressWarnings("ConstantConditions")
    public static class Builder {
        /**
         * Application context taken from the constructor argument. Only the int overloads of the
         * text setters use it, to look up string resources.
         */
        private Context context;
        /**
         * The single instance that every setter writes into and that build returns. A builder
         * therefore yields one object, and setter calls made after build change the object already
         * returned.
         */
        private ListErrorMetadata listErrorMetadata = new ListErrorMetadata();

        /**
         * The defaults are:
         * drawable: R.drawable.sg_ic_error_outline_white_48dp
         * color filter color int: MaterialColors.getColor(context, R.attr.sgColorActionTertiary, "attr not available in theme");
         *
         *
         * @param context Any context
         */
        public Builder(Context context) {
            this.context = context.getApplicationContext();
            listErrorMetadata.errorIconResource = R.drawable.sg_ic_error_outline_white_48dp;
            // The tint is resolved with the passed context, not the stored application context, so
            // the passed context's theme decides the color. If the attribute is missing from that
            // theme, MaterialColors fails with the given message rather than falling back to a
            // default.
            listErrorMetadata.colorFilterColor = MaterialColors.getColor(context, R.attr.sgColorActionTertiary, "attr not available in theme");
        }


        /**
         * See {@link ListErrorMetadata#listId}
         *
         * @param listId string format
         */
        public Builder setListId(String listId) {
            listErrorMetadata.listId = listId;
            return this;
        }

        /**
         * See {@link ListErrorMetadata#errorIconResource}.
         */
        public Builder setErrorIcon(Integer errorIcon) {
            // Null is accepted and clears the default icon set in the constructor.
            listErrorMetadata.errorIconResource = errorIcon;
            return this;
        }

        /**
         * See {@link ListErrorMetadata#colorFilterColor}
         */
        public Builder setColorFilterColor(Integer color) {
            listErrorMetadata.colorFilterColor = color;
            return this;
        }

        /**
         * See {@link ListErrorMetadata#errorMessage}
         */
        public Builder setErrorMessage(@StringRes int errorMessage) {
            // The resource id is turned into text at once, so a plain String is stored and later
            // configuration changes do not affect it.
            this.listErrorMetadata.errorMessage = context.getString(errorMessage);
            return this;
        }

        /**
         * See {@link ListErrorMetadata#errorMessage}
         */
        public Builder setErrorMessage(String errorMessage) {
            // Stored as given; null clears a message set earlier by either overload.
            this.listErrorMetadata.errorMessage = errorMessage;
            return this;
        }

        /**
         * See {@link ListErrorMetadata#errorButtonTextOne}
         */
        public Builder setErrorButtonTextOne(@StringRes int errorButtonTextOne) {
            this.listErrorMetadata.errorButtonTextOne = context.getString(errorButtonTextOne);
            return this;
        }

        /**
         * See {@link ListErrorMetadata#errorButtonTextOne}
         */
        public Builder setErrorButtonTextOne(String errorButtonTextOne) {
            this.listErrorMetadata.errorButtonTextOne = errorButtonTextOne;
            return this;
        }

        /**
         * See {@link ListErrorMetadata#errorButtonTextTwo}
         */
        public Builder setErrorButtonTextTwo(@StringRes int errorButtonTextTwo) {
            this.listErrorMetadata.errorButtonTextTwo = context.getString(errorButtonTextTwo);
            return this;
        }

        /**
         * See {@link ListErrorMetadata#errorButtonTextTwo}
         */
        public Builder setErrorButtonTextTwo(String errorButtonTextTwo) {
            this.listErrorMetadata.errorButtonTextTwo = errorButtonTextTwo;
            return this;
        }

        /**
         * See {@link ListErrorMetadata#errorActionOne}
         */
        public Builder setErrorActionOne(Action0 errorActionOne) {
            this.listErrorMetadata.errorActionOne = errorActionOne;
            return this;
        }

        /**
         * See {@link ListErrorMetadata#errorActionTwo}
         */
        public Builder setErrorActionTwo(Action0 errorActionTwo) {
            this.listErrorMetadata.errorActionTwo = errorActionTwo;
            return this;
        }

        /**
         * The built model
         *
         * @return ListErrorMetadata
         */
        public ListErrorMetadata build() {
            // Returns the builder's own instance without copying it; pass it to the copy
            // constructor when an independent object is needed.
            return listErrorMetadata;
        }
    }

    @Override
    public String toString() {
        return "ListErrorMetadata{" +
                "listId='" + listId + '\'' +
                ", errorIconResource=" + errorIconResource +
                ", colorFilterColor=" + colorFilterColor +
                ", errorMessage='" + errorMessage + '\'' +
                ", errorButtonTextOne='" + errorButtonTextOne + '\'' +
                ", errorButtonTextTwo='" + errorButtonTextTwo + '\'' +
                ", errorActionOne=" + errorActionOne +
                ", errorActionTwo=" + errorActionTwo +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ListErrorMetadata)) return false;

        ListErrorMetadata that = (ListErrorMetadata) o;

        // Every field follows the same null-aware pattern. Both null counts as equal and exactly
        // one null as unequal; otherwise String or Integer equals compares values, so two
        // different Integer objects holding the same number match.
        if (listId != null ? !listId.equals(that.listId) : that.listId != null) return false;
        if (errorIconResource != null ? !errorIconResource.equals(that.errorIconResource) : that.errorIconResource != null)
            return false;
        if (colorFilterColor != null ? !colorFilterColor.equals(that.colorFilterColor) : that.colorFilterColor != null)
            return false;
        if (errorMessage != null ? !errorMessage.equals(that.errorMessage) : that.errorMessage != null)
            return false;
        if (errorButtonTextOne != null ? !errorButtonTextOne.equals(that.errorButtonTextOne) : that.errorButtonTextOne != null)
            return false;
        // errorActionOne and errorActionTwo are not compared, so metadata that differs only in its
        // callbacks is equal.
        return errorButtonTextTwo != null ? errorButtonTextTwo.equals(that.errorButtonTextTwo) : that.errorButtonTextTwo == null;

    }

    @Override
    public int hashCode() {
        // A null field contributes 0, and each step multiplies the running result by 31 before
        // adding, with int overflow wrapping around. For example, if only errorButtonTextTwo is
        // set, to "a" (hash 97), every earlier step stays 0 and the result is 97. The callbacks
        // are left out, matching equals.
        int result = listId != null ? listId.hashCode() : 0;
        result = 31 * result + (errorIconResource != null ? errorIconResource.hashCode() : 0);
        result = 31 * result + (colorFilterColor != null ? colorFilterColor.hashCode() : 0);
        result = 31 * result + (errorMessage != null ? errorMessage.hashCode() : 0);
        result = 31 * result + (errorButtonTextOne != null ? errorButtonTextOne.hashCode() : 0);
        result = 31 * result + (errorButtonTextTwo != null ? errorButtonTextTwo.hashCode() : 0);
        return result;
    }
}
