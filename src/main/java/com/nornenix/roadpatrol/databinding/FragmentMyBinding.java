/*
 * Wraps the inflated fragment_my layout in a typed holder. inflate builds the view tree and may
 * add it to a parent. bind then looks up each required TextView by id, and only when all six are
 * found does it call the private constructor. A missing view stops binding with a
 * NullPointerException that names the resource, so no half-filled binding is ever returned.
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

/**
 * Binding for R.layout.fragment_my: user name, department, the logout, clock-in and
 * change-password entries and the version text, all required.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the given view to ConstraintLayout, so
   * a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvChangePsw;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvOutLogin;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind after every lookup succeeded, which is why each
   * public field can be marked non-null.
   */
  private FragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvChangePsw,
      @NonNull TextView tvDepartment, @NonNull TextView tvOutLogin, @NonNull TextView tvSignIn,
      @NonNull TextView tvUsername, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvChangePsw = tvChangePsw;
    this.tvDepartment = tvDepartment;
    this.tvOutLogin = tvOutLogin;
    this.tvSignIn = tvSignIn;
    this.tvUsername = tvUsername;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself, so inflate returns the layout's
    // own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that was not
    // found.
    int id;
    // Lookups run in a fixed order, and the first missing view breaks out, skipping the rest and
    // the constructor; e.g. if tv_department is absent, the block exits with id equal to
    // R.id.tv_department.
    missingId: {
      id = R.id.tv_change_psw;
      TextView tvChangePsw = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePsw == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_out_login;
      TextView tvOutLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOutLogin == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new FragmentMyBinding((ConstraintLayout) rootView, tvChangePsw, tvDepartment,
          tvOutLogin, tvSignIn, tvUsername, tvVersion);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
