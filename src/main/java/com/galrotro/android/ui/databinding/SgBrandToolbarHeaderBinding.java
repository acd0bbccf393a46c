/*
 * Binds a toolbar header layout that is inflated into a caller-supplied parent. It covers a
 * navigation image, two action images, title and subtitle ReflowTextViews, a Space inset and a
 * divider view. inflate attaches the layout's views to the parent and binds the parent, so all
 * seven lookups search the parent's subtree. bind needs every one of the seven and stops at the
 * first missing id.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.ReflowTextView;

import java.util.Objects;

public final class SgBrandToolbarHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageAction;

  @NonNull
  public final ImageView imageActionTwo;

  @NonNull
  public final ImageView imageNavigation;

  @NonNull
  public final Space spaceInset;

  @NonNull
  public final ReflowTextView textSubtitle;

  @NonNull
  public final ReflowTextView textTitle;

  @NonNull
  public final View viewDivider;

  private SgBrandToolbarHeaderBinding(@NonNull View rootView, @NonNull ImageView imageAction,
      @NonNull ImageView imageActionTwo, @NonNull ImageView imageNavigation,
      @NonNull Space spaceInset, @NonNull ReflowTextView textSubtitle,
      @NonNull ReflowTextView textTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageAction = imageAction;
    this.imageActionTwo = imageActionTwo;
    this.imageNavigation = imageNavigation;
    this.spaceInset = spaceInset;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgBrandToolbarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check comes first so a null parent fails with a message naming it, rather than failing
    // somewhere inside the inflater.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sg_brand_toolbar_header, parent);
    return bind(parent);
  }

  @NonNull
  public static SgBrandToolbarHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in this fixed order, and the first null breaks out of the block. For example, if
    // image_action and image_action_two are present but image_navigation is missing, id is left at
    // R.id.image_navigation and the later ids are never searched.
    missingId: {
      id = R.id.image_action;
      ImageView imageAction = rootView.findViewById(id);
      if (imageAction == null) {
        break missingId;
      }

      id = R.id.image_action_two;
      ImageView imageActionTwo = rootView.findViewById(id);
      if (imageActionTwo == null) {
        break missingId;
      }

      id = R.id.image_navigation;
      ImageView imageNavigation = rootView.findViewById(id);
      if (imageNavigation == null) {
        break missingId;
      }

      id = R.id.space_inset;
      Space spaceInset = rootView.findViewById(id);
      if (spaceInset == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      ReflowTextView textSubtitle = rootView.findViewById(id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      ReflowTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // The field is typed as a plain View, so a view of any class with this id satisfies the
      // lookup; only its absence fails.
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups returned non-null.
      return new SgBrandToolbarHeaderBinding(rootView, imageAction, imageActionTwo, imageNavigation,
          spaceInset, textSubtitle, textTitle, viewDivider);
    }
    // Converts the id captured at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
