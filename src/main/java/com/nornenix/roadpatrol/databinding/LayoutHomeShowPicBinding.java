package com.nornenix.roadpatrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.roadpatrol.R;

/**
 * A view binding class for the layout file R.layout.layout_home_show_pic.
 *
 * <p>Provides access to the views with IDs defined in this layout.
 */
public final class LayoutHomeShowPicBinding implements ViewBinding {
  /**
   * A reference to the root layout of this binding object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with the ID R.id.rv_images.
   */
  @NonNull
  public final RecyclerView rvImages;

  /**
   * The view with the ID R.id.tv_back.
   */
  @NonNull
  public final TextView tvBack;

  /**
   * Reached only from bind once rv_images and tv_back are both found, so both fields are non-null.
   */
  private LayoutHomeShowPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvImages, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.rvImages = rvImages;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The view passed to bind, returned as is.
    return rootView;
  }

  /**
   * Inflates LayoutHomeShowPicBinding without a parent.
   *
   * <p>Equivalent to calling
   * {@code inflate(inflater, null, false)}.
   *
   * @param inflater The inflater to use to inflate LayoutHomeShowPicBinding.
   * @return A new fully initialized instance of LayoutHomeShowPicBinding for the root of
   * a new view hierarchy.
   */
  @NonNull
  public static LayoutHomeShowPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the given inflater, adds it to parent if
   * attachToParent is true, and returns an instance of LayoutHomeShowPicBinding for that
   * hierarchy.
   *
   * @param inflater The inflater to use to inflate LayoutHomeShowPicBinding.
   * @param parent The parent that this view hierarchy will later be attached to.
   * @param attachToParent Whether the inflated view hierarchy should be attached to the
   * parent argument.
   * @return A new fully initialized instance of LayoutHomeShowPicBinding for the root of
   * a new view hierarchy.
   */
  @NonNull
  public static LayoutHomeShowPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is always the layout's own top view. parent only lends
    // its layout params.
    View root = inflater.inflate(R.layout.layout_home_show_pic, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views under the given root view to a new instance.
   *
   * @param rootView The rootView of the layout file to use for bind the views.
   * @return A fully initialized instance of LayoutHomeShowPicBinding.
   * @throws NullPointerException if a required view is missing from the layout.
   */
  @NonNull
  public static LayoutHomeShowPicBinding bind(@NonNull View rootView) {
    int id;
    // rv_images is searched before tv_back. When both are missing, only rv_images is named in the
    // exception.
    missingId: {
      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutHomeShowPicBinding((ConstraintLayout) rootView, rvImages, tvBack);
    }
    // id is left at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
