/*
 * Binds the title bar layout: a LinearLayout root holding a StatusBarHeightView, a RelativeLayout,
 * two image views and two text views. Callers either inflate through one of the inflate methods or
 * pass an existing root to bind. After that they work with the public final fields directly, and
 * getRoot returns the LinearLayout to display or attach.
 */
package com.nornenix.roadpatrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.widget.StatusBarHeightView;

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusBarHeightView statusView;

  @NonNull
  public final ImageView titleBackIv;

  @NonNull
  public final TextView titleContentTv;

  @NonNull
  public final ImageView titleRightIv;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView tvTitleRight;

  private LayoutTitleBinding(@NonNull LinearLayout rootView, @NonNull StatusBarHeightView statusView,
      @NonNull ImageView titleBackIv, @NonNull TextView titleContentTv,
      @NonNull ImageView titleRightIv, @NonNull RelativeLayout titleRl,
      @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.titleBackIv = titleBackIv;
    this.titleContentTv = titleContentTv;
    this.titleRightIv = titleRightIv;
    this.titleRl = titleRl;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so the view tree is
    // complete before bind runs in either case. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs six lookups in field order, and only when all of them succeed is the root cast to
   * LinearLayout and the binding built. If the layout lacked title_rl, for instance, the first
   * four lookups would succeed, id would be left at title_rl, and the exception would name that
   * resource.
   */
  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.status_view;
      // findChildViewById is generic, so the type comes from this assignment. A view of another
      // class under this id would fail here with a ClassCastException rather than a missing-view
      // error.
      StatusBarHeightView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title_back_iv;
      ImageView titleBackIv = ViewBindings.findChildViewById(rootView, id);
      if (titleBackIv == null) {
        break missingId;
      }

      id = R.id.title_content_tv;
      TextView titleContentTv = ViewBindings.findChildViewById(rootView, id);
      if (titleContentTv == null) {
        break missingId;
      }

      id = R.id.title_right_iv;
      ImageView titleRightIv = ViewBindings.findChildViewById(rootView, id);
      if (titleRightIv == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      return new LayoutTitleBinding((LinearLayout) rootView, statusView, titleBackIv,
          titleContentTv, titleRightIv, titleRl, tvTitleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
