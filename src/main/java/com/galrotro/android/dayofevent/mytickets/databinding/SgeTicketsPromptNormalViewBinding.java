/*
 * Exposes the six views of the normal prompt layout as typed fields, including a vertical
 * guideline. inflate attaches the layout to a required parent and binds that parent, which then
 * serves as the root. bind alone works on any view that already contains the layout. The lookups
 * run in field order and stop at the first missing ID, which is reported in a
 * NullPointerException.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.mytickets.R;
import com.galrotro.android.ui.view.ForegroundConstraintLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.Objects;

public final class SgeTicketsPromptNormalViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The lookup result is cast to ForegroundConstraintLayout on assignment, so a view of another
   * class under this ID would throw ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final ForegroundConstraintLayout constraintLayout;

  /**
   * A guideline only positions other views, yet bind still requires it.
   */
  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final GalroTroTextView textDescription;

  @NonNull
  public final GalroTroTextView textTitle;

  private SgeTicketsPromptNormalViewBinding(@NonNull View rootView,
      @NonNull ForegroundConstraintLayout constraintLayout,
      @NonNull Guideline guidelineVertical, @NonNull ImageView image,
      @NonNull ImageView imageClose, @NonNull GalroTroTextView textDescription,
      @NonNull GalroTroTextView textTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.guidelineVertical = guidelineVertical;
    this.image = image;
    this.imageClose = imageClose;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsPromptNormalViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.sge_tickets_prompt_normal_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsPromptNormalViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it at the failing ID. For example, a
    // missing image_close means constraint_layout, guideline_vertical and image were found, and
    // the text views are never looked up.
    missingId: {
      id = R.id.constraint_layout;
      ForegroundConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = rootView.findViewById(id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.text_description;
      GalroTroTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      GalroTroTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new SgeTicketsPromptNormalViewBinding(rootView, constraintLayout, guidelineVertical,
          image, imageClose, textDescription, textTitle);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
