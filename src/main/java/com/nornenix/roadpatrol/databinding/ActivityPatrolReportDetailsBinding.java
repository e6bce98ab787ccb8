/*
 * Binds the patrol report details screen: an included title layout, a RecyclerView for report
 * entries and two text views. bind looks them up below the root in a fixed order, wrapping the
 * title view in a LayoutTitleBinding as soon as it is found. It creates the instance only when all
 * four are present. Both inflate overloads end in bind, so a layout missing any of these views
 * fails the same way however the binding is made.
 */
package com.nornenix.roadpatrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.roadpatrol.R;

/**
 * View binding for layout file activity_patrol_report_details.
 */
public final class ActivityPatrolReportDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvReportInfo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvUploadInfo;

  private ActivityPatrolReportDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView rvReportInfo,
      @NonNull TextView tvLocation, @NonNull TextView tvUploadInfo) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvReportInfo = rvReportInfo;
    this.tvLocation = tvLocation;
    this.tvUploadInfo = tvUploadInfo;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatrolReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatrolReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_patrol_report_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatrolReportDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title is bound before rv_report_info is searched, so its nested binding is built even
      // when a later lookup fails and the whole call throws.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.rv_report_info;
      // Only presence and type are checked. The RecyclerView gets no adapter or layout manager
      // here, so callers must set those before it shows rows.
      RecyclerView rvReportInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvReportInfo == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_upload_info;
      TextView tvUploadInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadInfo == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind must receive the layout's top element itself.
      // Passing an inner view throws ClassCastException unless that view is also a
      // ConstraintLayout.
      return new ActivityPatrolReportDetailsBinding((ConstraintLayout) rootView,
          binding_layoutTitle, rvReportInfo, tvLocation, tvUploadInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
