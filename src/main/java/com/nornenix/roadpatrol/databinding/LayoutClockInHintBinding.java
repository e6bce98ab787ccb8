/*
 * Binds the layout_clock_in_hint layout to typed final fields: a ConstraintLayout root with one
 * ImageView and three TextViews. The inflate overloads create the hierarchy and pass its root to
 * bind. bind resolves the four ids in a fixed order and returns an instance only when all are
 * present; otherwise it throws with the first missing id's resource name.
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

public final class LayoutClockInHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvClockInTitle;

  @NonNull
  public final TextView tvGoClockInTitle;

  private LayoutClockInHintBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvClockIn, @NonNull TextView tvClockInTitle,
      @NonNull TextView tvGoClockInTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvClockIn = tvClockIn;
    this.tvClockInTitle = tvClockInTitle;
    this.tvGoClockInTitle = tvGoClockInTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClockInHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockInHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout's root, not parent, which bind
    // requires. parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.layout_clock_in_hint, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockInHintBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was not found.
    // If tv_clock_in_title is absent, tv_go_clock_in_title is never looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_clock_in;
      TextView tvClockIn = ViewBindings.findChildViewById(rootView, id);
      if (tvClockIn == null) {
        break missingId;
      }

      id = R.id.tv_clock_in_title;
      TextView tvClockInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClockInTitle == null) {
        break missingId;
      }

      id = R.id.tv_go_clock_in_title;
      TextView tvGoClockInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoClockInTitle == null) {
        break missingId;
      }

      return new LayoutClockInHintBinding((ConstraintLayout) rootView, ivClose, tvClockIn,
          tvClockInTitle, tvGoClockInTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
