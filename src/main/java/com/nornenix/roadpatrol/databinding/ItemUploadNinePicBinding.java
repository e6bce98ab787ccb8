/*
 * Binds the item_upload_nine_pic layout to typed final fields: a ConstraintLayout root with a
 * CardView, two ImageViews and a TextView. Both inflate overloads build the hierarchy and hand its
 * root to bind. bind checks the four ids in order and either returns an instance holding all of
 * them or throws, naming the first missing id.
 */
package com.nornenix.roadpatrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.roadpatrol.R;

public final class ItemUploadNinePicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvPic;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvStamp;

  private ItemUploadNinePicBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvPic,
      @NonNull ImageView ivDel, @NonNull ImageView ivPicture, @NonNull TextView tvStamp) {
    this.rootView = rootView;
    this.cvPic = cvPic;
    this.ivDel = ivDel;
    this.ivPicture = ivPicture;
    this.tvStamp = tvStamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadNinePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached hierarchy, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadNinePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upload_nine_pic, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadNinePicBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the failed view, so checking
    // stops there. For example, a missing iv_picture skips the tv_stamp lookup and the message
    // reports iv_picture.
    missingId: {
      id = R.id.cv_pic;
      CardView cvPic = ViewBindings.findChildViewById(rootView, id);
      if (cvPic == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_stamp;
      TextView tvStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvStamp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemUploadNinePicBinding((ConstraintLayout) rootView, cvPic, ivDel, ivPicture,
          tvStamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
