/*
 * Builds preconfigured wheel pickers from the pickerview library: year-month-day date pickers, a
 * year-only picker, time pickers with caller-chosen columns, and a single-column options picker.
 * The date and time overloads each funnel into one fully parameterized method. That method applies
 * the shared Chinese button and title texts, text sizes, black title and non-cyclic wheels. It
 * sets a start/end selection range only when a flag asks for one. No state is kept between calls,
 * and the caller shows the returned view, for example through showTimePicker.
 */
package com.nornenix.roadpatrol.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class PickerUtils {

    /**
     * Plain date picker: no range limit, initially selecting the current moment, because start 0
     * falls back to now.
     */
    public static TimePickerView getDatePicker(Activity context, OnTimeSelectListener onTimeSelectListener) {
        return getDatePicker(context, false, 0, onTimeSelectListener);
    }

    /**
     * Same date picker, but selection is limited to the window from now to ten years ahead.
     */
    public static TimePickerView getCurrentDatePicker(Activity context, OnTimeSelectListener onTimeSelectListener) {
        return getDatePicker(context, true, 0, onTimeSelectListener);
    }

    //isRangDate : 是否限制时间区间，如果为true，则时间选择区间为起始时间到十年后
    //start 起始时间戳, 如果小于等于0,时间从当前时间开始
    public static TimePickerView getDatePicker(Activity context, boolean isRangDate, long start, OnTimeSelectListener onTimeSelectListener) {
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();
        // Any start of zero or below means now, so a start of 0 and a start of -5 behave the same.
        long timeStamp = start > 0 ? start : System.currentTimeMillis();
        selectedDate.setTimeInMillis(timeStamp);
        Calendar endDate = Calendar.getInstance();
        // The end keeps the start's month and day, ten years later; because endDate comes from
        // Calendar.getInstance(), its time of day is the current one and not the start's, e.g.
        // year Y becomes year Y+10.
        endDate.set(selectedDate.get(Calendar.YEAR) + 10, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        // Only the year, month and day columns are shown; the empty first label leaves the year
        // column without a unit.
        TimePickerBuilder builder = new TimePickerBuilder(context, onTimeSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择日期")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setDate(selectedDate)//默认选中时间
                .setLabel("", "月", "日", "时", "分", "秒")//各列单位文字，空字符串不显示单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setGravity(Gravity.CENTER);
        // Without the flag, no range is set, so the library's default range applies; selectedDate
        // is still the initial selection.
        if (isRangDate) {
            builder.setRangDate(selectedDate, endDate);
        }
        return builder.build();
    }

    /**
     * Year-only picker that initially selects the current year; no range is set on this builder.
     */
    public static TimePickerView getYearDatePicker(Activity context, OnTimeSelectListener onTimeSelectListener) {
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(System.currentTimeMillis());
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) + 10, endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        TimePickerBuilder builder = new TimePickerBuilder(context, onTimeSelectListener)
                .setType(new boolean[]{true, false, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择日期")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setDate(selectedDate)//默认选中时间
                .setLabel("年", "月", "日", "时", "分", "秒")//各列单位文字
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setGravity(Gravity.CENTER);
        return builder.build();
    }

    /**
     * A null view is ignored rather than shown, so callers can pass a picker that was never built.
     */
    public static void showTimePicker(TimePickerView timePickerView) {
        if (timePickerView != null) {
            timePickerView.show();
        }
    }

    /**
     * Passes a flag of 0, so the ten-year window built here is not applied and the library's
     * default range holds.
     */
    public static TimePickerView getTimePicker(Activity context, OnTimeSelectListener onTimeSelectListener, boolean... types) {
        //控制时间范围
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(System.currentTimeMillis());
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) + 10, endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        return getTimePicker(context, onTimeSelectListener, 0,startDate,endDate, types);
    }
    /**
     * A currentTime other than 0 limits selection to now through ten years ahead; 0 leaves it
     * unlimited.
     */
    public static TimePickerView getTimePicker(Activity context, OnTimeSelectListener onTimeSelectListener, int currentTime, boolean... types) {
        //控制时间范围
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(System.currentTimeMillis());
        Calendar endDate = Calendar.getInstance();
        endDate.set(endDate.get(Calendar.YEAR) + 10, endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        return getTimePicker(context, onTimeSelectListener, currentTime, startDate, endDate, types);
    }

    /**
     * Always passes a flag of 1, so the two millisecond timestamps always bound the selection.
     */
    public static TimePickerView getTimePicker(Activity context, OnTimeSelectListener onTimeSelectListener, long startTimestamp, long endTimestamp, boolean... types) {
        //控制时间范围
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(startTimestamp);
        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(endTimestamp);
        return getTimePicker(context, onTimeSelectListener, 1, startDate, endDate, types);
    }

    /**
     * 年月日时分秒,总共六位
     * types[0]: 是否显示年
     * types[1]: 是否显示月
     * types[2]: 是否显示日
     * types[3]: 是否显示时
     * types[4]: 是否显示分
     * types[5]: 是否显示秒
     *
     * @param context
     * @param isCurrentTime 不为0时限制选择区间
     * @param startDate
     * @param endDate
     * @param types
     * @return
     */
    public static TimePickerView getTimePicker(Activity context, OnTimeSelectListener onTimeSelectListener, int isCurrentTime, Calendar startDate, Calendar endDate, boolean... types) {
        //默认情况下（不传的情况)时分秒是开着的
        boolean[] type = {false, false, false, true, true, true};
        // Caller flags overwrite the defaults position by position: flags past the sixth are
        // ignored, and missing ones keep their defaults; e.g. types {true, true, true} shows all
        // six columns, because hour, minute and second stay on. An empty varargs call leaves only
        // time of day.
        if (types != null) {
            for (int i = 0; i < types.length; i++) {
                if (i < 6) {
                    type[i] = types[i];
                }
            }
        }
        TimePickerBuilder builder = new TimePickerBuilder(context, onTimeSelectListener)
                .setType(type)
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择时间")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setDate(Calendar.getInstance())//默认选中当前时间
                .setLabel("年", "月", "日", "时", "分", "秒")//各列单位文字
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setGravity(Gravity.CENTER)
                .isDialog(false);//是否显示为对话框样式
        // Only a non-zero flag applies the range; the initial selection is the current time
        // whether or not a range is set.
        if (isCurrentTime != 0) {
            builder.setRangDate(startDate, endDate);
        }
        return builder.build();
    }

    /**
     * 设置单列滚动选择器
     *
     * @param activity
     * @param listener
     * @return
     */
    public static OptionsPickerView getSingleOptions(Activity activity, OnOptionsSelectListener listener) {
        // The content view of the activity is given as the decor view, so the picker is attached
        // inside that activity's content frame; fifteen items are visible, at 1.8 line spacing.
        return new OptionsPickerBuilder(activity, listener)
                .setTitleSize(20)
                .setTitleColor(Color.parseColor("#333333"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitText("确定")
                .setSubmitColor(Color.parseColor("#3290fe"))
                .setContentTextSize(20)
                .setTextColorOut(Color.parseColor("#999999"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setLineSpacingMultiplier(1.8f)
                .setItemVisibleCount(15)
                .setDividerColor(Color.parseColor("#e0e0e2"))
                .setDecorView(activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }
}
