// Stand-in for the XPopup library: a popup whose layout (getImplLayoutId) sits in the centre.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

public abstract class CenterPopupView extends BasePopupView {
    private View implView;

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        ((LayoutParams) implView.getLayoutParams()).gravity = Gravity.CENTER;
        // Taps inside the popup are not outside taps.
        implView.setClickable(true);
        addView(implView);
    }

    /**
     * The root view of the getImplLayoutId layout (set from the first show on).
     */
    public View getPopupImplView() {
        return implView;
    }
}
