/*
 * Binds the map track screen, whose only required child is an included title layout wrapped in its
 * own binding. inflate builds the view tree and forwards it to bind. bind finds the layout_title
 * view, hands it to LayoutTitleBinding.bind and keeps the nested binding. If that view is absent,
 * it throws a NullPointerException that names layout_title.
 */
package com.nornenix.roadpatrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.roadpatrol.R;

/**
 * View binding for layout file activity_map_move_track.
 */
public final class ActivityMapMoveTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  private ActivityMapMoveTrackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapMoveTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapMoveTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps one path for both cases. Attachment happens through
    // addView only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_move_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapMoveTrackBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The raw View is not stored; callers reach the title's children through the nested binding,
      // whose own lookups run here before this instance exists.
      LayoutTitleBinding binding_layoutTitle = LayoutTitleBinding.bind(layoutTitle);

      return new ActivityMapMoveTrackBinding((ConstraintLayout) rootView, binding_layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
