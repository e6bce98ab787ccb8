/*
 * Binds the activity_add_patrol_report layout to typed fields: the title include, a RecyclerView
 * and two TextViews. Both inflate overloads end in bind, and bind can also take an existing root
 * directly. bind looks up each id under the root, sorted by id name, and builds an instance only
 * when every view is found. Otherwise it throws, naming the first absent id.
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

public final class ActivityAddPatrolReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvUploadInfo;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked against null there.
   */
  private ActivityAddPatrolReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView rvReport,
      @NonNull TextView tvLocation, @NonNull TextView tvUploadInfo) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvReport = rvReport;
    this.tvLocation = tvLocation;
    this.tvUploadInfo = tvUploadInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPatrolReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated on its own, gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPatrolReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the parent only supplies layout params and attaching is left
    // to addView below. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_add_patrol_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPatrolReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_title;
      // findChildViewById searches the views beneath rootView, not rootView itself. If the id
      // belongs to a view of another type, the cast in the assignment throws ClassCastException
      // instead of taking the missing-view path.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The include comes back as a plain View and is wrapped by LayoutTitleBinding.bind, and that
      // result is what the field keeps.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.rv_report;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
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

      // The cast requires the root itself to be a ConstraintLayout.
      return new ActivityAddPatrolReportBinding((ConstraintLayout) rootView, binding_layoutTitle,
          rvReport, tvLocation, tvUploadInfo);
    }
    // For example, with only the list absent this names "com.nornenix.roadpatrol:id/rv_report".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
