/*
 * Wraps the views of the location search screen layout so callers get typed references without
 * doing their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated tree to bind directly. bind
 * resolves the back image and the two text views below the root in a fixed order. It builds the
 * instance only when all three are present; otherwise it throws with the first absent ID.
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

/**
 * View binding for layout file activity_location_search.
 */
public final class ActivityLocationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * from construction on.
   */
  private ActivityLocationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvAddressInfo, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvAddressInfo = tvAddressInfo;
    this.tvSave = tvSave;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout parameters. Attaching happens below
    // only on request, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_address_info;
      TextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityLocationSearchBinding((ConstraintLayout) rootView, ivBack, tvAddressInfo,
          tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
