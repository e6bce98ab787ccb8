/*
 * A centered XPopup dialog built from layout_clock_in_hint; the close icon only dismisses it,
 * while the clock-in button dismisses it and then starts ClockingInActivity from the popup's
 * context.
 */
package com.nornenix.roadpatrol.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.activity.ClockingInActivity;

public class ClockInXPopup extends CenterPopupView {
    public ClockInXPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Both views must exist in that layout, or findViewById returns null and setting the
        // listener throws.
        View tvClockIn = findViewById(R.id.tv_clock_in);
        View ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dismiss());
        tvClockIn.setOnClickListener(v -> {
            dismiss();
            getContext().startActivity(new Intent(getContext(), ClockingInActivity.class));
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_clock_in_hint;
    }

}
