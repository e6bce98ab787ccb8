/*
 * Binds the main screen layout, exposing its frame container and a radio group with two radio
 * buttons as typed fields. Instances come only from bind, reached directly or through either
 * inflate overload. bind fails fast with a NullPointerException naming the first required view it
 * cannot find. The root view is held privately and returned by getRoot.
 */
package com.nornenix.roadpatrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.roadpatrol.R;

/**
 * View binding for layout file activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout activityMainFl;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMy;

  @NonNull
  public final RadioGroup rgMain;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout activityMainFl, @NonNull RadioButton rbHome, @NonNull RadioButton rbMy,
      @NonNull RadioGroup rgMain) {
    this.rootView = rootView;
    this.activityMainFl = activityMainFl;
    this.rbHome = rbHome;
    this.rbMy = rbMy;
    this.rgMain = rgMain;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, at this point it only shapes the inflated root's layout parameters;
    // the view joins the parent solely through the addView call below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_main_fl;
      FrameLayout activityMainFl = ViewBindings.findChildViewById(rootView, id);
      if (activityMainFl == null) {
        break missingId;
      }

      // The radio buttons are searched from the root, not from rgMain, so each is found wherever
      // it sits below the root. rg_main is checked only after both buttons, so a missing group is
      // reported only when they exist.
      id = R.id.rb_home;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_my;
      RadioButton rbMy = ViewBindings.findChildViewById(rootView, id);
      if (rbMy == null) {
        break missingId;
      }

      id = R.id.rg_main;
      RadioGroup rgMain = ViewBindings.findChildViewById(rootView, id);
      if (rgMain == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, activityMainFl, rbHome, rbMy,
          rgMain);
    }
    // id holds the ID from the step that failed; for example, it is rb_my when rb_home was found
    // but rb_my was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
