/*
 * Wraps an inflated report-details header layout and gives typed references to its four text
 * views, so callers avoid repeated id lookups. Both inflate overloads end in bind, which does the
 * lookups once and builds the immutable holder. Callers can also call bind directly on a view they
 * inflated themselves.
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

public final class LayoutReportDetailsHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvReportTime;

  @NonNull
  public final TextView tvReportTimeTitle;

  private LayoutReportDetailsHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCode, @NonNull TextView tvCodeTitle, @NonNull TextView tvReportTime,
      @NonNull TextView tvReportTimeTitle) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvCodeTitle = tvCodeTitle;
    this.tvReportTime = tvReportTime;
    this.tvReportTimeTitle = tvReportTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters for the root.
    // Attaching is done separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_report_details_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in order and stops at the first one that is absent.
   * For example, if tv_code exists but tv_code_title does not, the block breaks with id set to
   * tv_code_title, and that name appears in the exception. rootView itself must be a
   * ConstraintLayout, or the cast when building the binding throws.
   */
  @NonNull
  public static LayoutReportDetailsHeadBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_title;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_time;
      TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.tv_report_time_title;
      TextView tvReportTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTimeTitle == null) {
        break missingId;
      }

      return new LayoutReportDetailsHeadBinding((ConstraintLayout) rootView, tvCode, tvCodeTitle,
          tvReportTime, tvReportTimeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
