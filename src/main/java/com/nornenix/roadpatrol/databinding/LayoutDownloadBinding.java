/*
 * Binds the layout_download layout, a ConstraintLayout root with a ProgressBar and a TextView, to
 * typed final fields. inflate creates the hierarchy, and bind resolves both ids, returning an
 * instance or throwing with the first missing id's name.
 */
package com.nornenix.roadpatrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.roadpatrol.R;

public final class LayoutDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView tvTitle;

  private LayoutDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbDownload, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pbDownload = pbDownload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself for bind, and parent only shapes its
    // layout params. A non-null parent is needed if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run pb_download, then tv_title. A missing pb_download breaks out at once, so the
    // message names it even if tv_title is also absent.
    missingId: {
      id = R.id.pb_download;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new LayoutDownloadBinding((ConstraintLayout) rootView, pbDownload, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
