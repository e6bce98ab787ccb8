// Stand-in for the Android-PickerView library: the options the builders collect for the views.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public ViewGroup decorView;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    public String titleText = "";
    public int titleSize = 18;
    public int titleColor = Color.BLACK;
    public int titleBgColor = Color.WHITE;
    public String cancelText = "Cancel";
    public int cancelColor = 0xff057dff;
    public String submitText = "OK";
    public int submitColor = 0xff057dff;
    public boolean cancelable = true;
    public boolean cyclic;

    // Time picker: wheels shown (year, month, day, hour, minute, second) and their labels.
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
}
