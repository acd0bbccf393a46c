/*
 * Supplies the loading-state view for a MultiStateView. It inflates a layout holding a
 * content-loading progress bar, applies the configured delay and minimum show time to that bar,
 * and restarts the bar each time the state is about to be shown. onCreateStateView must run before
 * onBeforeViewShown, because the latter uses the bar that the former stores.
 */
package com.galrotro.android.ui.view.multistateview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;

public class ContentLoadingStateViewProvider implements MultiStateView.StateViewProvider {
  GalroTroContentLoadingProgressBar progressLoading;
  
  /**
   * Both values default to 500 unless the two-argument constructor replaces them. They reach the
   * bar only when the view is created.
   */
  private int minDelayMs = 500;
  private int minShowtime = 500;
  
  public ContentLoadingStateViewProvider() {
  }
  public ContentLoadingStateViewProvider(int minDelayMs, int minShowtime) {
    this.minDelayMs = minDelayMs;
    this.minShowtime = minShowtime;
  }

  @Override
  public View onCreateStateView(Context context, ViewGroup parent, int state) {
    View view = LayoutInflater.from(context).inflate(R.layout.sg_msv_content_state_content_loading, parent, false);
    
    progressLoading = (GalroTroContentLoadingProgressBar) view.findViewById(R.id.progress_loading);
    
    progressLoading.setMinDelayMs(minDelayMs);
    progressLoading.setMinShowTime(minShowtime);
    
    return view;
  }

  @Override
  public void onBeforeViewShown(int state, View view) {
    // Hiding immediately before show makes each showing start from hidden, rather than continuing
    // an earlier show.
    progressLoading.hideImmediately();
    progressLoading.show();
  }
}
