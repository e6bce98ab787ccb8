/*
 * Binds the activity_change_psw layout to public final fields: three EditTexts, the title include
 * and six TextViews. Both inflate overloads funnel into bind, which checks the ten ids under the
 * root in order of id name. It calls the private constructor only once all ten are present.
 * Otherwise a NullPointerException carries the resource name of the earliest absent id, so no
 * partly bound instance ever exists.
 */
package com.nornenix.roadpatrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.roadpatrol.R;

public final class ActivityChangePswBinding implements ViewBinding {
  /**
   * The root that bind received, cast to ConstraintLayout, which getRoot returns unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etAffirmPswAccount;

  @NonNull
  public final EditText etNewPsw;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvAffirmPswTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNewPswTitle;

  @NonNull
  public final TextView tvPswWarn;

  @NonNull
  public final TextView tvSave;

  /**
   * Parameters arrive in the same order as the lookups in bind, and the constructor only stores
   * them.
   */
  private ActivityChangePswBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAccount, @NonNull EditText etAffirmPswAccount,
      @NonNull EditText etNewPsw, @NonNull LayoutTitleBinding layoutTitle,
      @NonNull TextView tvAccountTitle, @NonNull TextView tvAffirmPswTitle, @NonNull TextView tvHint,
      @NonNull TextView tvNewPswTitle, @NonNull TextView tvPswWarn, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etAffirmPswAccount = etAffirmPswAccount;
    this.etNewPsw = etNewPsw;
    this.layoutTitle = layoutTitle;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAffirmPswTitle = tvAffirmPswTitle;
    this.tvHint = tvHint;
    this.tvNewPswTitle = tvNewPswTitle;
    this.tvPswWarn = tvPswWarn;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePswBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated standalone without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. The parent only shapes layout
    // params, and the explicit addView does the attaching. A null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_change_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, because lookups search only beneath
    // that root.
    return bind(root);
  }

  @NonNull
  public static ActivityChangePswBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_account;
      // Each lookup searches the root's descendants. A view found under this id that is not an
      // EditText makes the assignment throw ClassCastException rather than reach the missing-view
      // message.
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_affirm_psw_account;
      EditText etAffirmPswAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAffirmPswAccount == null) {
        break missingId;
      }

      id = R.id.et_new_psw;
      EditText etNewPsw = ViewBindings.findChildViewById(rootView, id);
      if (etNewPsw == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The include is found as a plain View and then wrapped by LayoutTitleBinding.bind. Anything
      // that nested call throws propagates before the remaining ids are checked.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      id = R.id.tv_account_title;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_affirm_psw_title;
      TextView tvAffirmPswTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirmPswTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_new_psw_title;
      TextView tvNewPswTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPswTitle == null) {
        break missingId;
      }

      id = R.id.tv_psw_warn;
      TextView tvPswWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvPswWarn == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed, and the cast still needs the root to be a
      // ConstraintLayout.
      return new ActivityChangePswBinding((ConstraintLayout) rootView, etAccount,
          etAffirmPswAccount, etNewPsw, binding_layoutTitle, tvAccountTitle, tvAffirmPswTitle,
          tvHint, tvNewPswTitle, tvPswWarn, tvSave);
    }
    // For example, if only the save button is absent, the message ends in
    // "com.nornenix.roadpatrol:id/tv_save".
    String missingId = rootView.getResources().getResourceName(id);
    // When several views are absent, each failed bind reports just one, the earliest by id name.
    // The next one only shows after the first is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
