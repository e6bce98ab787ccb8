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
 * A view binding class for the layout file R.layout.layout_home_patrol_info.
 *
 * <p>Provides access to the views with IDs defined in this layout.
 */
public final class LayoutHomePatrolInfoBinding implements ViewBinding {
  /**
   * A reference to the root layout of this binding object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with the ID R.id.iv_close.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * The view with the ID R.id.iv_navigation.
   */
  @NonNull
  public final ImageView ivNavigation;

  /**
   * The view with the ID R.id.tv_bridge_name_content.
   */
  @NonNull
  public final TextView tvBridgeNameContent;

  /**
   * The view with the ID R.id.tv_bridge_name_title.
   */
  @NonNull
  public final TextView tvBridgeNameTitle;

  /**
   * The view with the ID R.id.tv_describe_content.
   */
  @NonNull
  public final TextView tvDescribeContent;

  /**
   * The view with the ID R.id.tv_describe_title.
   */
  @NonNull
  public final TextView tvDescribeTitle;

  /**
   * The view with the ID R.id.tv_disease_type_content.
   */
  @NonNull
  public final TextView tvDiseaseTypeContent;

  /**
   * The view with the ID R.id.tv_distance.
   */
  @NonNull
  public final TextView tvDistance;

  /**
   * The view with the ID R.id.tv_question_title.
   */
  @NonNull
  public final TextView tvQuestionTitle;

  /**
   * The view with the ID R.id.tv_report_count_title.
   */
  @NonNull
  public final TextView tvReportCountTitle;

  /**
   * The view with the ID R.id.tv_report_time.
   */
  @NonNull
  public final TextView tvReportTime;

  /**
   * The view with the ID R.id.tv_show.
   */
  @NonNull
  public final TextView tvShow;

  /**
   * The view with the ID R.id.tv_show_pic.
   */
  @NonNull
  public final TextView tvShowPic;

  /**
   * The view with the ID R.id.tv_title.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The view with the ID R.id.tv_urgency_content.
   */
  @NonNull
  public final TextView tvUrgencyContent;

  /**
   * The view with the ID R.id.tv_urgency_title.
   */
  @NonNull
  public final TextView tvUrgencyTitle;

  /**
   * Called only from bind after all sixteen views have been found, so no argument is null.
   */
  private LayoutHomePatrolInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivNavigation,
      @NonNull TextView tvBridgeNameContent, @NonNull TextView tvBridgeNameTitle,
      @NonNull TextView tvDescribeContent, @NonNull TextView tvDescribeTitle,
      @NonNull TextView tvDiseaseTypeContent, @NonNull TextView tvDistance,
      @NonNull TextView tvQuestionTitle, @NonNull TextView tvReportCountTitle,
      @NonNull TextView tvReportTime, @NonNull TextView tvShow, @NonNull TextView tvShowPic,
      @NonNull TextView tvTitle, @NonNull TextView tvUrgencyContent,
      @NonNull TextView tvUrgencyTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNavigation = ivNavigation;
    this.tvBridgeNameContent = tvBridgeNameContent;
    this.tvBridgeNameTitle = tvBridgeNameTitle;
    this.tvDescribeContent = tvDescribeContent;
    this.tvDescribeTitle = tvDescribeTitle;
    this.tvDiseaseTypeContent = tvDiseaseTypeContent;
    this.tvDistance = tvDistance;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvReportCountTitle = tvReportCountTitle;
    this.tvReportTime = tvReportTime;
    this.tvShow = tvShow;
    this.tvShowPic = tvShowPic;
    this.tvTitle = tvTitle;
    this.tvUrgencyContent = tvUrgencyContent;
    this.tvUrgencyTitle = tvUrgencyTitle;
  }

  /**
   * Returns the same view that was passed to bind, the top of the inflated layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates LayoutHomePatrolInfoBinding without a parent.
   *
   * <p>Equivalent to calling
   * {@code inflate(inflater, null, false)}.
   *
   * @param inflater The inflater to use to inflate LayoutHomePatrolInfoBinding.
   * @return A new fully initialized instance of LayoutHomePatrolInfoBinding for
   * the root of a new view hierarchy.
   */
  @NonNull
  public static LayoutHomePatrolInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the given inflater, adds it to parent if
   * attachToParent is true, and returns an instance of LayoutHomePatrolInfoBinding for that
   * hierarchy.
   *
   * @param inflater The inflater to use to inflate LayoutHomePatrolInfoBinding.
   * @param parent The parent that this view hierarchy will later be attached to.
   * @param attachToParent Whether the inflated view hierarchy should be attached to the
   * parent argument.
   * @return A new fully initialized instance of LayoutHomePatrolInfoBinding for
   * the root of a new view hierarchy.
   */
  @NonNull
  public static LayoutHomePatrolInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the layout root rather than parent, which is what bind
    // needs. parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_home_patrol_info, parent, false);
    // Attaching happens only after inflation. If attachToParent is true, parent must not be null
    // or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built for the root whether or not it was attached.
    return bind(root);
  }

  /**
   * Binds the views under the given root view to a new instance.
   *
   * @param rootView The rootView of the layout file to use for bind the views.
   * @return A fully initialized instance of LayoutHomePatrolInfoBinding.
   * @throws NullPointerException if a required view is missing from the layout.
   */
  @NonNull
  public static LayoutHomePatrolInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out leaves id at the first view not found.
    // The search follows the field order, and views after the missing one are never looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.tv_bridge_name_content;
      TextView tvBridgeNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBridgeNameContent == null) {
        break missingId;
      }

      id = R.id.tv_bridge_name_title;
      TextView tvBridgeNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBridgeNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_describe_content;
      TextView tvDescribeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeContent == null) {
        break missingId;
      }

      id = R.id.tv_describe_title;
      TextView tvDescribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeTitle == null) {
        break missingId;
      }

      id = R.id.tv_disease_type_content;
      TextView tvDiseaseTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiseaseTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_count_title;
      TextView tvReportCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_time;
      TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_show_pic;
      TextView tvShowPic = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPic == null) {
        break missingId;
      }

      // R.id.tv_title is the same ID used by other layouts in this package. Only the view under
      // this root is found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_urgency_content;
      TextView tvUrgencyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgencyContent == null) {
        break missingId;
      }

      id = R.id.tv_urgency_title;
      TextView tvUrgencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgencyTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. Arguments
      // must follow the constructor's parameter order: most are TextView, so a swap would still
      // compile but bind the wrong views.
      return new LayoutHomePatrolInfoBinding((ConstraintLayout) rootView, ivClose, ivNavigation,
          tvBridgeNameContent, tvBridgeNameTitle, tvDescribeContent, tvDescribeTitle,
          tvDiseaseTypeContent, tvDistance, tvQuestionTitle, tvReportCountTitle, tvReportTime,
          tvShow, tvShowPic, tvTitle, tvUrgencyContent, tvUrgencyTitle);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
