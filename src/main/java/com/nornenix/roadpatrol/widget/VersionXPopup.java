/*
 * Centered update prompt: the tv_know button only closes it, while tv_update closes it and then
 * calls the OnUpdateListener given to setListener.
 */
package com.nornenix.roadpatrol.widget;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.databinding.LayoutVersionUpdateBinding;

/**
 * 版本更新弹框
 */
public class VersionXPopup extends CenterPopupView {
    /**
     * Null until setListener is called; if it is never set, the update button just closes the
     * popup.
     */
    private OnUpdateListener listener;

    public VersionXPopup(Context context) {
        super(context);
    }

    /**
     * 点击"更新"时回调
     */
    public void setListener(OnUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LayoutVersionUpdateBinding binding = LayoutVersionUpdateBinding.bind(getPopupImplView());
        binding.tvKnow.setOnClickListener(v -> dismiss());
        binding.tvUpdate.setOnClickListener(v -> {
            // Dismiss runs before the callback, so the listener acts with the popup already
            // closing.
            dismiss();
            if (listener != null) {
                listener.onUpdate();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_version_update;
    }

    public interface OnUpdateListener {
        void onUpdate();
    }
}
