/*
 * Binds the views of the item_road_bridge_name layout to typed final fields: a ConstraintLayout
 * root holding a nested ConstraintLayout, an EditText, a RecyclerView, a TextView and a plain
 * View. Both inflate overloads build the hierarchy and hand its root to bind. bind looks up each
 * required child by id. It either returns a fully filled instance or throws, naming the first id
 * it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.roadpatrol.R;

public final class ItemRoadBridgeNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBridgeExtension;

  @NonNull
  public final EditText etBridgeName;

  @NonNull
  public final RecyclerView rvRoadNameList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private ItemRoadBridgeNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBridgeExtension, @NonNull EditText etBridgeName,
      @NonNull RecyclerView rvRoadNameList, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.clBridgeExtension = clBridgeExtension;
    this.etBridgeName = etBridgeName;
    this.rvRoadNameList = rvRoadNameList;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoadBridgeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoadBridgeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than parent. parent still supplies the layout params for root, and attaching is done below
    // by hand.
    View root = inflater.inflate(R.layout.item_road_bridge_name, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoadBridgeNameBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break id holds the first missing one.
    // For example, with et_bridge_name absent, the last three lookups are skipped and the message
    // names et_bridge_name.
    missingId: {
      id = R.id.cl_bridge_extension;
      ConstraintLayout clBridgeExtension = ViewBindings.findChildViewById(rootView, id);
      if (clBridgeExtension == null) {
        break missingId;
      }

      id = R.id.et_bridge_name;
      EditText etBridgeName = ViewBindings.findChildViewById(rootView, id);
      if (etBridgeName == null) {
        break missingId;
      }

      id = R.id.rv_road_name_list;
      RecyclerView rvRoadNameList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoadNameList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here.
      return new ItemRoadBridgeNameBinding((ConstraintLayout) rootView, clBridgeExtension,
          etBridgeName, rvRoadNameList, tvTitle, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
