/*
 * Binds the picture list screen: a title include, a RecyclerView, a SmartRefreshLayout and three
 * text views for camera, report creation and deletion actions. Control runs from an inflate
 * overload or a direct call into bind. bind resolves six children below the root in a fixed order
 * and constructs the binding only when every one is found. The first missing ID stops the search
 * and is reported through a NullPointerException with its resource name.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for layout file activity_pic_list.
 */
public final class ActivityPicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Comes from the third-party SmartRefreshLayout library, so the layout must declare that exact
   * class for the typed lookup to succeed.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCreateReport;

  @NonNull
  public final TextView tvDel;

  private ActivityPicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvCamera,
      @NonNull TextView tvCreateReport, @NonNull TextView tvDel) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvCamera = tvCamera;
    this.tvCreateReport = tvCreateReport;
    this.tvDel = tvDel;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is separate from inflation: the parent shapes layout parameters here, and addView
    // runs only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.rv_list;
      // rv_list is searched before srl_refresh, so if both are absent the message names rv_list.
      // Each search covers the whole subtree, so the list is found whether or not it sits inside
      // the refresh layout.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_create_report;
      TextView tvCreateReport = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateReport == null) {
        break missingId;
      }

      id = R.id.tv_del;
      // tv_del is the last check; reaching the constructor below means all six lookups succeeded
      // and no field can be null.
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      return new ActivityPicListBinding((ConstraintLayout) rootView, binding_layoutTitle, rvList,
          srlRefresh, tvCamera, tvCreateReport, tvDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
