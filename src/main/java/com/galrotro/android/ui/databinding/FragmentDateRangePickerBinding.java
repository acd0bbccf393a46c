/*
 * Binds a date range picker layout whose CoordinatorLayout root holds a done button, start and end
 * DatePickers, a FrameLayout container and a TabLayout. Both inflate overloads end in bind, which
 * looks up each required child by id in a fixed order and throws on the first one that is absent.
 * The root itself serves as layoutCoordinator, so that field and getRoot return the same object.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class FragmentDateRangePickerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final GalroTroButton buttonDone;

  @NonNull
  public final DatePicker datePickerEnd;

  @NonNull
  public final DatePicker datePickerStart;

  @NonNull
  public final FrameLayout layoutContainer;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child
   * view.
   */
  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final TabLayout layoutTabs;

  private FragmentDateRangePickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GalroTroButton buttonDone, @NonNull DatePicker datePickerEnd,
      @NonNull DatePicker datePickerStart, @NonNull FrameLayout layoutContainer,
      @NonNull CoordinatorLayout layoutCoordinator, @NonNull TabLayout layoutTabs) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.datePickerEnd = datePickerEnd;
    this.datePickerStart = datePickerStart;
    this.layoutContainer = layoutContainer;
    this.layoutCoordinator = layoutCoordinator;
    this.layoutTabs = layoutTabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and the root is added by hand afterwards, so a non-null parent
    // still supplies layout params for the root. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_date_range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateRangePickerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each step sets id before its lookup, so a break reaches the error path with id naming the
    // view that was missing. For example, if date_picker_start is absent, the two earlier lookups
    // succeed, id is R.id.date_picker_start, and the message names that view.
    missingId: {
      id = R.id.button_done;
      GalroTroButton buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.date_picker_end;
      DatePicker datePickerEnd = rootView.findViewById(id);
      if (datePickerEnd == null) {
        break missingId;
      }

      id = R.id.date_picker_start;
      DatePicker datePickerStart = rootView.findViewById(id);
      if (datePickerStart == null) {
        break missingId;
      }

      id = R.id.layout_container;
      FrameLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If the layout root is not a CoordinatorLayout,
      // this throws ClassCastException before layout_tabs is ever checked.
      CoordinatorLayout layoutCoordinator = (CoordinatorLayout) rootView;

      id = R.id.layout_tabs;
      TabLayout layoutTabs = rootView.findViewById(id);
      if (layoutTabs == null) {
        break missingId;
      }

      return new FragmentDateRangePickerBinding((CoordinatorLayout) rootView, buttonDone,
          datePickerEnd, datePickerStart, layoutContainer, layoutCoordinator, layoutTabs);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
