// Stand-in for the BigImageViewPager library (ImagePreview): a full-screen dialog that pages
// through the image list with Glide, starting at the given index.
// Zoom animation, drag-to-close and the download button are not offered here.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImagePreview {
    private static final ImagePreview instance = new ImagePreview();
    private Context context;
    private int index;
    private List<String> imageList;
    private boolean enableClickClose;

    public static ImagePreview getInstance() {
        return instance;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int duration) {
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        this.enableClickClose = enableClickClose;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        return this;
    }

    /**
     * The library's start() opens its own preview activity and throws if no context or image list
     * was set; this stub instead shows a full-screen Dialog in the given context, with no such
     * checks.
     */
    public void start() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        List<String> images = imageList;
        boolean clickClose = enableClickClose;
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                if (clickClose) {
                    imageView.setOnClickListener(v -> dialog.dismiss());
                }
                container.addView(imageView);
                Glide.with(imageView).load(images.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(index);
        dialog.setContentView(pager);
        dialog.show();
    }
}
