/*
 * Binds the activity_home_search layout to twenty-four typed fields: four RadioButtons, a
 * RadioGroup, three CheckBoxes, a container, several text views and EditTexts, a RecyclerView and
 * the app's StatusBarHeightView. Unlike the other bindings, it has no title include. Both inflate
 * overloads end in bind, which can also be called on an existing root. bind checks every id
 * beneath the root, sorted by id name, and only a complete set reaches the private constructor.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.nornenix.roadpatrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.widget.StatusBarHeightView;

public final class ActivityHomeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each RadioButton is its own field next to rgTime, and the binding does not link the buttons to
   * the group.
   */
  @NonNull
  public final RadioButton btMonth;

  @NonNull
  public final RadioButton btQuarter;

  @NonNull
  public final RadioButton btThreeDay;

  @NonNull
  public final RadioButton btToday;

  @NonNull
  public final CheckBox cbAlreadyReport;

  @NonNull
  public final CheckBox cbMaintain;

  @NonNull
  public final CheckBox cbSendWork;

  @NonNull
  public final ConstraintLayout clBridgeExtension;

  @NonNull
  public final EditText etBridgeName;

  /**
   * Typed TextView, as is etUrgencyStatus, while etBridgeName and tvHomeSearch are EditText. The
   * declared types, not the names, decide which methods callers get without casting.
   */
  @NonNull
  public final TextView etSource;

  @NonNull
  public final TextView etUrgencyStatus;

  @NonNull
  public final RadioGroup rgTime;

  @NonNull
  public final RecyclerView rvRoadNameList;

  /**
   * Typed as the app's own StatusBarHeightView, so the layout must use that class under sb_view or
   * the lookup's cast throws.
   */
  @NonNull
  public final StatusBarHeightView sbView;

  @NonNull
  public final TextView tvBridgeName;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDepartmentTitle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final EditText tvHomeSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvUrgencyStatus;

  /**
   * Twenty-four views plus the root, received in the same order that bind finds them, each already
   * checked against null.
   */
  private ActivityHomeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btMonth, @NonNull RadioButton btQuarter,
      @NonNull RadioButton btThreeDay, @NonNull RadioButton btToday,
      @NonNull CheckBox cbAlreadyReport, @NonNull CheckBox cbMaintain,
      @NonNull CheckBox cbSendWork, @NonNull ConstraintLayout clBridgeExtension,
      @NonNull EditText etBridgeName, @NonNull TextView etSource,
      @NonNull TextView etUrgencyStatus, @NonNull RadioGroup rgTime,
      @NonNull RecyclerView rvRoadNameList, @NonNull StatusBarHeightView sbView,
      @NonNull TextView tvBridgeName, @NonNull TextView tvDepartment,
      @NonNull TextView tvDepartmentTitle, @NonNull TextView tvEndTime,
      @NonNull EditText tvHomeSearch, @NonNull TextView tvSearch, @NonNull TextView tvSource,
      @NonNull TextView tvStartTime, @NonNull TextView tvTimeTitle,
      @NonNull TextView tvUrgencyStatus) {
    this.rootView = rootView;
    this.btMonth = btMonth;
    this.btQuarter = btQuarter;
    this.btThreeDay = btThreeDay;
    this.btToday = btToday;
    this.cbAlreadyReport = cbAlreadyReport;
    this.cbMaintain = cbMaintain;
    this.cbSendWork = cbSendWork;
    this.clBridgeExtension = clBridgeExtension;
    this.etBridgeName = etBridgeName;
    this.etSource = etSource;
    this.etUrgencyStatus = etUrgencyStatus;
    this.rgTime = rgTime;
    this.rvRoadNameList = rvRoadNameList;
    this.sbView = sbView;
    this.tvBridgeName = tvBridgeName;
    this.tvDepartment = tvDepartment;
    this.tvDepartmentTitle = tvDepartmentTitle;
    this.tvEndTime = tvEndTime;
    this.tvHomeSearch = tvHomeSearch;
    this.tvSearch = tvSearch;
    this.tvSource = tvSource;
    this.tvStartTime = tvStartTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvUrgencyStatus = tvUrgencyStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind received, the same object and not a copy, so it is the view callers
    // attach or display.
    return rootView;
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is inflated on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the parent contributes only
    // layout params.
    View root = inflater.inflate(R.layout.activity_home_search, parent, false);
    if (attachToParent) {
      // Reached only when attaching was requested, and parent must then be non-null or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind does the same checks whether or not the root was just attached.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_month;
      // Ids are tried sorted by name, not by position in the layout. When several are missing, the
      // reported one is the earliest name, such as bt_month ahead of tv_search.
      RadioButton btMonth = ViewBindings.findChildViewById(rootView, id);
      if (btMonth == null) {
        break missingId;
      }

      id = R.id.bt_quarter;
      RadioButton btQuarter = ViewBindings.findChildViewById(rootView, id);
      if (btQuarter == null) {
        break missingId;
      }

      id = R.id.bt_three_day;
      RadioButton btThreeDay = ViewBindings.findChildViewById(rootView, id);
      if (btThreeDay == null) {
        break missingId;
      }

      id = R.id.bt_today;
      RadioButton btToday = ViewBindings.findChildViewById(rootView, id);
      if (btToday == null) {
        break missingId;
      }

      id = R.id.cb_already_report;
      CheckBox cbAlreadyReport = ViewBindings.findChildViewById(rootView, id);
      if (cbAlreadyReport == null) {
        break missingId;
      }

      id = R.id.cb_maintain;
      CheckBox cbMaintain = ViewBindings.findChildViewById(rootView, id);
      if (cbMaintain == null) {
        break missingId;
      }

      id = R.id.cb_send_work;
      CheckBox cbSendWork = ViewBindings.findChildViewById(rootView, id);
      if (cbSendWork == null) {
        break missingId;
      }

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

      id = R.id.et_source;
      TextView etSource = ViewBindings.findChildViewById(rootView, id);
      if (etSource == null) {
        break missingId;
      }

      id = R.id.et_urgency_status;
      TextView etUrgencyStatus = ViewBindings.findChildViewById(rootView, id);
      if (etUrgencyStatus == null) {
        break missingId;
      }

      id = R.id.rg_time;
      // Whether rgTime is found does not depend on the four buttons above, because each id is
      // searched separately under the root.
      RadioGroup rgTime = ViewBindings.findChildViewById(rootView, id);
      if (rgTime == null) {
        break missingId;
      }

      id = R.id.rv_road_name_list;
      RecyclerView rvRoadNameList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoadNameList == null) {
        break missingId;
      }

      id = R.id.sb_view;
      StatusBarHeightView sbView = ViewBindings.findChildViewById(rootView, id);
      if (sbView == null) {
        break missingId;
      }

      id = R.id.tv_bridge_name;
      TextView tvBridgeName = ViewBindings.findChildViewById(rootView, id);
      if (tvBridgeName == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_department_title;
      TextView tvDepartmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_home_search;
      // Typed EditText, so a plain TextView under tv_home_search makes this assignment throw
      // ClassCastException instead of producing the missing-view message.
      EditText tvHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_urgency_status;
      TextView tvUrgencyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUrgencyStatus == null) {
        break missingId;
      }

      // All twenty-four lookups succeeded, and the root cast still throws ClassCastException
      // unless the root is a ConstraintLayout.
      return new ActivityHomeSearchBinding((ConstraintLayout) rootView, btMonth, btQuarter,
          btThreeDay, btToday, cbAlreadyReport, cbMaintain, cbSendWork, clBridgeExtension,
          etBridgeName, etSource, etUrgencyStatus, rgTime, rvRoadNameList, sbView, tvBridgeName,
          tvDepartment, tvDepartmentTitle, tvEndTime, tvHomeSearch, tvSearch, tvSource, tvStartTime,
          tvTimeTitle, tvUrgencyStatus);
    }
    // For example, with only the status bar view absent, the message ends in
    // "com.nornenix.roadpatrol:id/sb_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the earliest absent id by name is reported. Any others stay hidden until this one is
    // present and bind runs again.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
