/*
 * Gives typed access to the warning icon, the confirm text and the hint text of the reset-password
 * hint layout. The constructor is private, so instances come only from bind, called directly or
 * through either inflate overload after the layout is inflated.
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

public final class LayoutResetPswHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  private LayoutResetPswHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWarning, @NonNull TextView tvConfirm, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivWarning = ivWarning;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResetPswHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResetPswHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reset_psw_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves iv_warning, tv_confirm and tv_hint in that order. A null from any lookup jumps past
   * the return to the lines that turn the last tried id into its resource name and throw, so a
   * binding never holds a null view.
   */
  @NonNull
  public static LayoutResetPswHintBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new LayoutResetPswHintBinding((ConstraintLayout) rootView, ivWarning, tvConfirm,
          tvHint);
    }
    // getResourceName yields the full package:type/entry name, so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
