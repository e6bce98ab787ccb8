/*
 * Binds the layout_history_phone layout, a ConstraintLayout root holding one RecyclerView, to a
 * typed field. The inflate overloads build the hierarchy and hand its root to bind, which returns
 * an instance only when that RecyclerView is found.
 */
package com.nornenix.roadpatrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.roadpatrol.R;

public final class LayoutHistoryPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHistoryPhone;

  private LayoutHistoryPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHistoryPhone) {
    this.rootView = rootView;
    this.rvHistoryPhone = rvHistoryPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHistoryPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHistoryPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than parent. Attaching, which
    // requires a non-null parent, is done by the addView below.
    View root = inflater.inflate(R.layout.layout_history_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHistoryPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_history_phone;
      RecyclerView rvHistoryPhone = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryPhone == null) {
        break missingId;
      }

      return new LayoutHistoryPhoneBinding((ConstraintLayout) rootView, rvHistoryPhone);
    }
    // Only reached when rv_history_phone is missing. The id is turned into its resource name so
    // the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
