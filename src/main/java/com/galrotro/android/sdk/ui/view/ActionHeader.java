/*
 * Vertical header view that inflates its own layout with an icon, a label and a loading indicator,
 * and fills them from SgActionHeader XML attributes. Callers can later replace the label text and
 * show or hide the progress indicator.
 */
package com.galrotro.android.sdk.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;
import com.galrotro.android.view.paymentcard.util.Utils;

public class ActionHeader extends LinearLayoutCompat {

  ImageView imageAction;

  TextView textAction;

  GalroTroContentLoadingProgressBar progressAction;

  public ActionHeader(Context context) {
    super(context);
    initialize(null, 0);
  }

  public ActionHeader(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(attrs, 0);
  }

  public ActionHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize(attrs, 0);
  }

  public void initialize(AttributeSet attrs, int defStyleAttr) {
    setOrientation(VERTICAL);
    // Inflation must come before the findViewById calls below, since the child views only exist
    // once the layout is attached to this view.
    inflate(getContext(), R.layout.sge_action_header, this);

    imageAction = findViewById(R.id.image_action);
    textAction = findViewById(R.id.text_action);
    progressAction = findViewById(R.id.progress_action);

    // With null attrs, as from the code-only constructor, the lookups return their defaults: the
    // tint falls back to the brand primary color and the text to null.
    final TypedArray a =  getContext().obtainStyledAttributes(attrs, R.styleable.SgActionHeader, defStyleAttr, 0);

    Drawable actionDrawable = Utils.getDrawableCompat(a, R.styleable.SgActionHeader_sgActionDrawable, getContext());
    imageAction.setImageDrawable(actionDrawable);
    // SRC_IN keeps the drawable's shape but paints every visible pixel in the tint color.
    imageAction.setColorFilter(a.getColor(R.styleable.SgActionHeader_sgActionDrawableTint, ContextCompat.getColor(getContext(), R.color.sg_brand_primary)), PorterDuff.Mode.SRC_IN);
    textAction.setText(a.getString(R.styleable.SgActionHeader_sgActionText));

    // The TypedArray is recycled only after every attribute has been read, and it must not be
    // touched afterwards.
    a.recycle();
  }

  /**
   * Set the header text
   *
   * @param text text to set
   */
  public void setText(CharSequence text) {
    textAction.setText(text);
  }

  /**
   * Set the header text
   *
   * @param resId string resource id
   */
  public void setText(int resId) {
    // Resolves the string resource and delegates to the CharSequence overload.
    setText(getResources().getString(resId));
  }

  /**
   * Show or hide progress
   *
   * @param loading true if loading
   */
  public void setLoading(boolean loading) {
    if (loading) {
      progressAction.show();
    } else {
      progressAction.hide();
    }
  }
}
