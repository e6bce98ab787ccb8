/*
 * Holds typed references to the login screen's inputs, icons, labels and containers. The inflate
 * methods build the view tree from the activity_login layout and pass its root to bind, which is
 * also the entry point for a tree inflated elsewhere. bind looks up twelve views in a fixed order
 * and constructs the binding only when each one is found, so every public field is non-null. The
 * root itself must be a ConstraintLayout because bind casts it.
 */
package com.nornenix.roadpatrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.roadpatrol.R;

/**
 * View binding for layout file activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, not a
   * fresh lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final ImageView ivPhoneSelected;

  @NonNull
  public final ImageView ivPswSwitch;

  @NonNull
  public final TextView tvForgetPsw;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvPswTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the lookup accepts whatever widget carries v_help in the layout.
   */
  @NonNull
  public final View vHelp;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull EditText etPhone, @NonNull EditText etPsw,
      @NonNull ImageView ivPhoneClear, @NonNull ImageView ivPhoneSelected,
      @NonNull ImageView ivPswSwitch, @NonNull TextView tvForgetPsw, @NonNull TextView tvLogin,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvPswTitle, @NonNull TextView tvTitle,
      @NonNull View vHelp) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etPhone = etPhone;
    this.etPsw = etPsw;
    this.ivPhoneClear = ivPhoneClear;
    this.ivPhoneSelected = ivPhoneSelected;
    this.ivPswSwitch = ivPswSwitch;
    this.tvForgetPsw = tvForgetPsw;
    this.tvLogin = tvLogin;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPswTitle = tvPswTitle;
    this.tvTitle = tvTitle;
    this.vHelp = vHelp;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand, so the parent's layout
    // parameters apply either way. A true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step assigns its ID to id before searching, so when a lookup fails id still names that
    // view. For example, if et_psw is absent the exception names et_psw, and later views such as
    // iv_phone_clear are never searched.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // The typed local is filled through an unchecked generic cast. If a view with et_phone
      // exists but is not an EditText, the assignment fails with ClassCastException rather than
      // the missing-view message.
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_psw;
      EditText etPsw = ViewBindings.findChildViewById(rootView, id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.iv_phone_clear;
      ImageView ivPhoneClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneClear == null) {
        break missingId;
      }

      id = R.id.iv_phone_selected;
      ImageView ivPhoneSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneSelected == null) {
        break missingId;
      }

      id = R.id.iv_psw_switch;
      ImageView ivPswSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivPswSwitch == null) {
        break missingId;
      }

      id = R.id.tv_forget_psw;
      TextView tvForgetPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPsw == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_psw_title;
      TextView tvPswTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPswTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_help;
      View vHelp = ViewBindings.findChildViewById(rootView, id);
      if (vHelp == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a different root type
      // throws ClassCastException here even after all lookups have passed.
      return new ActivityLoginBinding((ConstraintLayout) rootView, clContent, etPhone, etPsw,
          ivPhoneClear, ivPhoneSelected, ivPswSwitch, tvForgetPsw, tvLogin, tvPhoneTitle,
          tvPswTitle, tvTitle, vHelp);
    }
    // getResourceName turns the numeric ID into the package:type/entry form, so the message shows
    // a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
