/*
 * Binds the activity_clocking layout to typed fields: four ConstraintLayout sections, the title
 * include and ten TextViews, chClockInTimer among them. Callers either inflate through one of the
 * two overloads or pass an existing root to bind. bind walks fifteen ids under the root, sorted by
 * id name, and creates the binding through the private constructor only after every one is found.
 * Otherwise it throws a NullPointerException naming the first absent id. The instance holds
 * nothing except these view references and the root.
 */
package com.nornenix.roadpatrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.roadpatrol.R;

public final class ActivityClockingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the view under ch_clock_in_timer must be a TextView or a subclass,
   * or the lookup's cast throws.
   */
  @NonNull
  public final TextView chClockInTimer;

  /**
   * These four containers are found beneath the root, so they are distinct from rootView even
   * though they share its type.
   */
  @NonNull
  public final ConstraintLayout clClockIn;

  @NonNull
  public final ConstraintLayout clDownTime;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clUpDate;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDownStatus;

  @NonNull
  public final TextView tvDownTime;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvShowTrack;

  @NonNull
  public final TextView tvUpTime;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWorkStatus;

  /**
   * Arguments are stored as given, because bind passes them in lookup order and has already ruled
   * out null for each.
   */
  private ActivityClockingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chClockInTimer, @NonNull ConstraintLayout clClockIn,
      @NonNull ConstraintLayout clDownTime, @NonNull ConstraintLayout clHead,
      @NonNull ConstraintLayout clUpDate, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull TextView tvClockIn, @NonNull TextView tvDepartment, @NonNull TextView tvDownStatus,
      @NonNull TextView tvDownTime, @NonNull TextView tvRule, @NonNull TextView tvShowTrack,
      @NonNull TextView tvUpTime, @NonNull TextView tvUsername, @NonNull TextView tvWorkStatus) {
    this.rootView = rootView;
    this.chClockInTimer = chClockInTimer;
    this.clClockIn = clClockIn;
    this.clDownTime = clDownTime;
    this.clHead = clHead;
    this.clUpDate = clUpDate;
    this.layoutTitle = layoutTitle;
    this.tvClockIn = tvClockIn;
    this.tvDepartment = tvDepartment;
    this.tvDownStatus = tvDownStatus;
    this.tvDownTime = tvDownTime;
    this.tvRule = tvRule;
    this.tvShowTrack = tvShowTrack;
    this.tvUpTime = tvUpTime;
    this.tvUsername = tvUsername;
    this.tvWorkStatus = tvWorkStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false regardless of attachToParent, so the parent supplies only
    // layout params. An attach that is asked for happens through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_clocking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share bind, so a layout missing a view fails the same way whichever path
    // the caller used.
    return bind(root);
  }

  @NonNull
  public static ActivityClockingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ch_clock_in_timer;
      // Lookup returns null both when the id is absent and when rootView is not a ViewGroup. A
      // bare View passed as the root therefore stops at this first id.
      TextView chClockInTimer = ViewBindings.findChildViewById(rootView, id);
      if (chClockInTimer == null) {
        break missingId;
      }

      id = R.id.cl_clock_in;
      ConstraintLayout clClockIn = ViewBindings.findChildViewById(rootView, id);
      if (clClockIn == null) {
        break missingId;
      }

      id = R.id.cl_down_time;
      ConstraintLayout clDownTime = ViewBindings.findChildViewById(rootView, id);
      if (clDownTime == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_up_date;
      ConstraintLayout clUpDate = ViewBindings.findChildViewById(rootView, id);
      if (clUpDate == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The include is looked up as a plain View and wrapped by LayoutTitleBinding.bind before the
      // next id is tried.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tv_clock_in;
      TextView tvClockIn = ViewBindings.findChildViewById(rootView, id);
      if (tvClockIn == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_down_status;
      TextView tvDownStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownStatus == null) {
        break missingId;
      }

      id = R.id.tv_down_time;
      TextView tvDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTime == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_show_track;
      TextView tvShowTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTrack == null) {
        break missingId;
      }

      id = R.id.tv_up_time;
      TextView tvUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_work_status;
      TextView tvWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkStatus == null) {
        break missingId;
      }

      // All fifteen references are non-null here. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityClockingBinding((ConstraintLayout) rootView, chClockInTimer, clClockIn,
          clDownTime, clHead, clUpDate, binding_layoutTitle, tvClockIn, tvDepartment, tvDownStatus,
          tvDownTime, tvRule, tvShowTrack, tvUpTime, tvUsername, tvWorkStatus);
    }
    // For example, with only the work status label absent, this names
    // "com.nornenix.roadpatrol:id/tv_work_status".
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the raw integer id, so it can be matched
    // against the layout's id attributes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
