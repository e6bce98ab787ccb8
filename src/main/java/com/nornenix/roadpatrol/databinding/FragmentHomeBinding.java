/*
 * Binds the home fragment's layout: two image actions, a search text view, four legend labels and
 * a StatusBarHeightView from this app's widget package. Either inflate overload inflates
 * fragment_home without attaching it and then calls bind. bind also serves a tree the fragment has
 * already inflated. It searches the root's subtree for eight IDs in declaration order and builds
 * the binding only when all are present; otherwise it throws with the first missing name.
 */
package com.nornenix.roadpatrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.widget.StatusBarHeightView;

/**
 * View binding for layout file fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddReport;

  @NonNull
  public final ImageView ivPicList;

  /**
   * Typed as the app's own StatusBarHeightView, so the layout must use that class for this ID or
   * the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final StatusBarHeightView sbView;

  @NonNull
  public final TextView tvHomeSearch;

  @NonNull
  public final TextView tvLegend1;

  @NonNull
  public final TextView tvLegend2;

  @NonNull
  public final TextView tvLegend3;

  @NonNull
  public final TextView tvLegend4;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddReport,
      @NonNull ImageView ivPicList, @NonNull StatusBarHeightView sbView,
      @NonNull TextView tvHomeSearch, @NonNull TextView tvLegend1, @NonNull TextView tvLegend2,
      @NonNull TextView tvLegend3, @NonNull TextView tvLegend4) {
    this.rootView = rootView;
    this.ivAddReport = ivAddReport;
    this.ivPicList = ivPicList;
    this.sbView = sbView;
    this.tvHomeSearch = tvHomeSearch;
    this.tvLegend1 = tvLegend1;
    this.tvLegend2 = tvLegend2;
    this.tvLegend3 = tvLegend3;
    this.tvLegend4 = tvLegend4;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a fragment's onCreateView the flag should stay false, because the fragment machinery
    // adds the returned root itself and a view can have only one parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_add_report;
      ImageView ivAddReport = ViewBindings.findChildViewById(rootView, id);
      if (ivAddReport == null) {
        break missingId;
      }

      id = R.id.iv_pic_list;
      ImageView ivPicList = ViewBindings.findChildViewById(rootView, id);
      if (ivPicList == null) {
        break missingId;
      }

      id = R.id.sb_view;
      StatusBarHeightView sbView = ViewBindings.findChildViewById(rootView, id);
      if (sbView == null) {
        break missingId;
      }

      id = R.id.tv_home_search;
      TextView tvHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeSearch == null) {
        break missingId;
      }

      // The four legend lookups run in numeric order, so with tv_legend_2 and tv_legend_4 both
      // absent the message names only tv_legend_2.
      id = R.id.tv_legend_1;
      TextView tvLegend1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend1 == null) {
        break missingId;
      }

      id = R.id.tv_legend_2;
      TextView tvLegend2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend2 == null) {
        break missingId;
      }

      id = R.id.tv_legend_3;
      TextView tvLegend3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend3 == null) {
        break missingId;
      }

      id = R.id.tv_legend_4;
      TextView tvLegend4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLegend4 == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, ivAddReport, ivPicList, sbView,
          tvHomeSearch, tvLegend1, tvLegend2, tvLegend3, tvLegend4);
    }
    // The name is resolved through the root's Resources, so the message shows the layout's ID
    // entry rather than a raw integer, and this lookup runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
