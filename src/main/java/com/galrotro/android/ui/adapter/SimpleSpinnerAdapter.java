/*
 * Concrete spinner adapter that shows each item as a string made by a caller-supplied Func1, one
 * for the closed view and one for the drop-down rows. The Builder creates the adapter up front and
 * writes data, padding, text appearance and colors straight into its fields, and build returns
 * that same instance. These fields are applied only when a holder is created, and a null field
 * leaves the inflated layout's own value. Binding the closed view also passes the enabled flag, so
 * its arrow icon can be hidden.
 */
package com.galrotro.android.ui.adapter;

import android.database.DataSetObserver;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.adapter.viewholders.ViewHolderData;

import java.util.List;

import kotlin.Pair;

import rx.functions.Func1;

/**
 * Simple spinner adapter
 */
public class SimpleSpinnerAdapter<DataType> extends MaterialSpinnerAdapter<DataType, SimpleSpinnerAdapter.ViewHolderNormal, SimpleSpinnerAdapter.ViewHolderDropDown> {

  /**
   * Pixel paddings for the closed view and the drop-down rows; null keeps the layout's padding on
   * that side.
   */
  private @Nullable Integer normalPaddingLeft;
  private @Nullable Integer normalPaddingTop;
  private @Nullable Integer normalPaddingRight;
  private @Nullable Integer normalPaddingBottom;
  private @Nullable Integer dropDownPaddingLeft;
  private @Nullable Integer dropDownPaddingTop;
  private @Nullable Integer dropDownPaddingRight;
  private @Nullable Integer dropDownPaddingBottom;
  /**
   * Style resource applied to the text in both view kinds.
   */
  private @Nullable Integer textAppearance;
  /**
   * Tint for the closed view's arrow; null clears any color filter.
   */
  private @Nullable Integer dropDownColor;
  private @Nullable Integer normalTextColor;
  private @Nullable Integer dropDownTextColor;

  /**
   * Turn an item into its label. They are called on every bind, so they run once per shown row.
   */
  private Func1<DataType, String> normalTextFunction;
  private Func1<DataType, String> dropDownTextFunction;

  /**
   * Private, so instances come only from Builder. Both functions are called at bind without a null
   * check.
   */
  private SimpleSpinnerAdapter(Func1<DataType, String> normalTextFunction, Func1<DataType, String> dropDownTextFunction) {
    this.normalTextFunction = normalTextFunction;
    this.dropDownTextFunction = dropDownTextFunction;
  }

  @Override
  public ViewHolderNormal onCreateNormalViewHolder(ViewGroup parent) {
    final ViewHolderNormal viewHolderNormal = new ViewHolderNormal(parent);
    // Styling runs once per new holder, and recycled views keep what was set here. The appearance
    // is applied before the color, so an explicit color wins over one from the style.
    viewHolderNormal.setTextAppearance(textAppearance);
    viewHolderNormal.setTextColor(normalTextColor);
    viewHolderNormal.setDropDownColor(dropDownColor);
    syncPadding(viewHolderNormal.itemView, normalPaddingLeft, normalPaddingTop, normalPaddingRight, normalPaddingBottom);
    return viewHolderNormal;
  }

  @Override
  public ViewHolderDropDown onCreateDropDownViewHolder(ViewGroup parent) {
    final ViewHolderDropDown viewHolderDropDown = new ViewHolderDropDown(parent);
    viewHolderDropDown.setTextAppearance(textAppearance);
    viewHolderDropDown.setTextColor(dropDownTextColor);
    // Drop-down rows get text styling and padding but no arrow tint.
    syncPadding(viewHolderDropDown.itemView, dropDownPaddingLeft, dropDownPaddingTop, dropDownPaddingRight, dropDownPaddingBottom);
    return viewHolderDropDown;
  }

  @Override
  public void onBindNormalViewHolder(ViewHolderNormal viewHolder, int position) {
    // The enabled flag travels with the label, so the bind can show or hide the arrow.
    viewHolder.bindData(new Pair<>(normalTextFunction.call(data.get(position)), enabled));
  }

  @Override
  public void onBindDropDownViewHolder(ViewHolderDropDown viewHolder, int position) {
    viewHolder.onBindData(dropDownTextFunction.call(data.get(position)));
  }

  /**
   * Each side uses its configured value, or the view's current padding when null. For example,
   * with only left set to 16 the result is (16, layout top, layout right, layout bottom).
   */
  private void syncPadding(View view, @Nullable Integer paddingLeft, @Nullable Integer paddingTop, @Nullable Integer paddingRight, @Nullable Integer paddingBottom) {
    view.setPadding(
        paddingLeft == null ? view.getPaddingLeft() : paddingLeft,
        paddingTop == null ? view.getPaddingTop() : paddingTop,
        paddingRight == null ? view.getPaddingRight() : paddingRight,
        paddingBottom == null ? view.getPaddingBottom() : paddingBottom);
  }

  @Override
  public int indexOf(DataType item) {
    return data.indexOf(item);
  }

  @Override
  public void registerDataSetObserver(DataSetObserver observer) {
    super.registerDataSetObserver(observer);
  }

  public static class ViewHolderDropDown extends ViewHolderData<String> {
    /**
     * Field initializers run after the super constructor has inflated the layout, so itemView is
     * already set here.
     */
    private TextView textItem = (TextView) itemView.findViewById(R.id.text_item);

    public ViewHolderDropDown(ViewGroup parent) {
      super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_item_spinner_drop_down, parent, false));
    }

    @Override
    protected void onBindData(String data) {
      textItem.setText(data);
    }

    public void setTextAppearance(@Nullable Integer textAppearance) {
      if (textAppearance != null) {
        TextViewCompat.setTextAppearance(textItem, textAppearance);
      }
    }

    public void setTextColor(@Nullable Integer textColor) {
      if (textColor != null) {
        textItem.setTextColor(textColor);
      }
    }
  }

  /**
   * Closed spinner view holding the label and a drop-down arrow, bound with a (label, enabled)
   * pair.
   */
  public static class ViewHolderNormal extends ViewHolderData<Pair<String, Boolean>> {
    private TextView textItem = (TextView) itemView.findViewById(R.id.text_item);
    private ImageView imageDropDown = (ImageView) itemView.findViewById(R.id.image_drop_down);

    public ViewHolderNormal(ViewGroup parent) {
      super(LayoutInflater.from(parent.getContext()).inflate(R.layout.sg_item_spinner_selection, parent, false));
    }

    @Override
    protected void onBindData(Pair<String, Boolean> textEnabledPair) {
      textItem.setText(textEnabledPair.getFirst());
      // the drop-down arrow is only shown while the spinner is enabled
      imageDropDown.setVisibility(textEnabledPair.getSecond() ? View.VISIBLE : View.GONE);
    }

    public void setTextAppearance(@Nullable Integer textAppearance) {
      if (textAppearance != null) {
        TextViewCompat.setTextAppearance(textItem, textAppearance);
      }
    }

    /**
     * Clearing on null also removes a filter set earlier on this holder.
     */
    public void setDropDownColor(@Nullable Integer dropDownColor) {
      if (dropDownColor == null) {
        imageDropDown.clearColorFilter();
      } else {
        imageDropDown.setColorFilter(dropDownColor, PorterDuff.Mode.SRC_IN);
      }
    }

    public void setTextColor(@Nullable Integer textColor) {
      if (textColor != null) {
        textItem.setTextColor(textColor);
      }
    }
  }

  public static class Builder<DataType> {
    private SimpleSpinnerAdapter<DataType> simpleSpinnerAdapter;

    /**
     * Uses one function for both the closed view and the drop-down rows.
     */
    public Builder(Func1<DataType, String> textFunction) {
      this(textFunction, textFunction);
    }

    public Builder(Func1<DataType, String> normalTextFunction, Func1<DataType, String> dropDownTextFunction) {
      this.simpleSpinnerAdapter = new SimpleSpinnerAdapter<>(normalTextFunction, dropDownTextFunction);
    }

    /**
     * Appends to whatever is already there without notifying, so repeated calls add up.
     */
    public Builder<DataType> setData(List<DataType> data) {
      this.simpleSpinnerAdapter.data.addAll(data);
      return this;
    }

    /**
     * Sets one side for both the closed view and the drop-down rows. A later per-view setter
     * overrides it for that view only.
     */
    public Builder<DataType> setPaddingLeft(int padding) {
      setNormalPaddingLeft(padding);
      setDropDownPaddingLeft(padding);
      return this;
    }

    public Builder<DataType> setPaddingTop(int padding) {
      setNormalPaddingTop(padding);
      setDropDownPaddingTop(padding);
      return this;
    }

    public Builder<DataType> setPaddingRight(int padding) {
      setNormalPaddingRight(padding);
      setDropDownPaddingRight(padding);
      return this;
    }

    public Builder<DataType> setPaddingBottom(int padding) {
      setNormalPaddingBottom(padding);
      setDropDownPaddingBottom(padding);
      return this;
    }

    public Builder<DataType> setNormalPaddingLeft(int padding) {
      this.simpleSpinnerAdapter.normalPaddingLeft = padding;
      return this;
    }

    public Builder<DataType> setNormalPaddingTop(int padding) {
      this.simpleSpinnerAdapter.normalPaddingTop = padding;
      return this;
    }

    public Builder<DataType> setNormalPaddingRight(int padding) {
      this.simpleSpinnerAdapter.normalPaddingRight = padding;
      return this;
    }

    public Builder<DataType> setNormalPaddingBottom(int padding) {
      this.simpleSpinnerAdapter.normalPaddingBottom = padding;
      return this;
    }

    public Builder<DataType> setDropDownPaddingLeft(int padding) {
      this.simpleSpinnerAdapter.dropDownPaddingLeft = padding;
      return this;
    }

    public Builder<DataType> setDropDownPaddingTop(int padding) {
      this.simpleSpinnerAdapter.dropDownPaddingTop = padding;
      return this;
    }

    public Builder<DataType> setDropDownPaddingRight(int padding) {
      this.simpleSpinnerAdapter.dropDownPaddingRight = padding;
      return this;
    }

    public Builder<DataType> setDropDownPaddingBottom(int padding) {
      this.simpleSpinnerAdapter.dropDownPaddingBottom = padding;
      return this;
    }

    public Builder<DataType> setTextAppearance(@StyleRes int textAppearance) {
      this.simpleSpinnerAdapter.textAppearance = textAppearance;
      return this;
    }

    public Builder<DataType> setDropDownColor(@ColorInt int dropDownColor) {
      this.simpleSpinnerAdapter.dropDownColor = dropDownColor;
      return this;
    }

    public Builder<DataType> setNormalTextColor(@ColorInt int normalTextColor) {
      this.simpleSpinnerAdapter.normalTextColor = normalTextColor;
      return this;
    }

    public Builder<DataType> setDropDownTextColor(@ColorInt int dropDownTextColor) {
      this.simpleSpinnerAdapter.dropDownTextColor = dropDownTextColor;
      return this;
    }

    /**
     * Returns the instance the builder has been filling, so later builder calls still change the
     * returned adapter.
     */
    public SimpleSpinnerAdapter<DataType> build() {
      return this.simpleSpinnerAdapter;
    }
  }
}
