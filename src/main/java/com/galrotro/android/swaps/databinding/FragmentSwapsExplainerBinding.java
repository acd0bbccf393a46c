/*
 * Binds the views of the swaps explainer layout to typed fields. Either inflate overload loads the
 * layout and hands the root to bind. bind looks up the body, image, button and title views by id
 * and builds the binding only when all four are found; otherwise it throws, naming the first
 * missing id. The root passed to bind must be a ConstraintLayout, since bind casts it before
 * storing it for getRoot.
 */
package com.galrotro.android.swaps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.swaps.R;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.view.RoundedFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class FragmentSwapsExplainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MarkdownTextViewLayout body;

  @NonNull
  public final RoundedFrameLayout imageView;

  @NonNull
  public final GalroTroButton okGotIt;

  @NonNull
  public final GalroTroTextView title;

  private FragmentSwapsExplainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MarkdownTextViewLayout body, @NonNull RoundedFrameLayout imageView,
      @NonNull GalroTroButton okGotIt, @NonNull GalroTroTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.imageView = imageView;
    this.okGotIt = okGotIt;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapsExplainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapsExplainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params. Attachment happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_swaps_explainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapsExplainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out skips the return, so the code after this block runs only when some lookup came
    // back null, with id still holding that lookup's id.
    missingId: {
      id = R.id.body;
      MarkdownTextViewLayout body = (MarkdownTextViewLayout) rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.image_view;
      RoundedFrameLayout imageView = (RoundedFrameLayout) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ok_got_it;
      GalroTroButton okGotIt = (GalroTroButton) rootView.findViewById(id);
      if (okGotIt == null) {
        break missingId;
      }

      id = R.id.title;
      GalroTroTextView title = (GalroTroTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSwapsExplainerBinding((ConstraintLayout) rootView, body, imageView,
          okGotIt, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
