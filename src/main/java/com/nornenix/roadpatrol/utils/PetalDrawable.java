/*
 * Stacks several resource drawables in one area. The constructor loads them once, draw paints them
 * in array order so later ones cover earlier ones, and alpha and color filter are forwarded to
 * each.
 */
package com.nornenix.roadpatrol.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * 聚合图标：把给定的图片资源叠画在同一区域
 */
public class PetalDrawable extends Drawable {
    private final Drawable[] drawables;

    public PetalDrawable(Context context, int[] drawableResIds) {
        drawables = new Drawable[drawableResIds.length];
        for (int i = 0; i < drawableResIds.length; i++) {
            drawables[i] = ContextCompat.getDrawable(context, drawableResIds[i]);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        for (Drawable drawable : drawables) {
            // Each layer gets this drawable's current bounds just before it draws, so a change of
            // bounds needs no separate handling.
            drawable.setBounds(getBounds());
            drawable.draw(canvas);
        }
    }

    /**
     * 最大的图片宽度，用于WRAP_CONTENT
     */
    @Override
    public int getIntrinsicWidth() {
        // Starting at -1 means an empty array reports -1, which Drawable treats as having no
        // intrinsic size. For example, layers 40 and 48 wide give 48.
        int width = -1;
        for (Drawable drawable : drawables) {
            width = Math.max(width, drawable.getIntrinsicWidth());
        }
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        int height = -1;
        for (Drawable drawable : drawables) {
            height = Math.max(height, drawable.getIntrinsicHeight());
        }
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        for (Drawable drawable : drawables) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        for (Drawable drawable : drawables) {
            drawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // Reported as translucent regardless of the layers' own opacity.
        return PixelFormat.TRANSLUCENT;
    }
}
