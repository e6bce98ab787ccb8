/*
 * A RelativeLayout whose only child is an ImageView showing cacheBitmap, a drawable copy of a
 * decoded image. Strokes are drawn as straight segments directly into that bitmap in image pixels:
 * each touch point is mapped back through the inverse of the ImageView's image matrix, so lines
 * land on the right pixels however the ImageView scales the picture. addBackgroundImg must run
 * before drawing, since it creates the bitmap the canvas draws into.
 */
package com.nornenix.roadpatrol.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class DrawView2 extends RelativeLayout {
    //所有的画和绘制的效果
    private Paint paint;
    //创建一个bitmap
    private Bitmap cacheBitmap = null;
    //创建一个canvas
    private Canvas cacheCanvas = null;
    private ImageView imageView =null;
    // The inverse of the image view's matrix, taken when a stroke starts.
    private final Matrix inverse = new Matrix();

    public DrawView2(Context context) {
        super(context);
        init();
    }

    public DrawView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private Path path;
    private void init() {
        // Added with default layout params, so the picture follows the ImageView's default
        // FIT_CENTER scaling within this layout.
        imageView = new ImageView(getContext());
        addView(imageView);

        //创建新的画布
        cacheCanvas = new Canvas();
        //创建一个路径
        path = new Path();

        //创建画笔
        paint = new Paint(Paint.DITHER_FLAG);
        //设置画笔颜色
        paint.setColor(Color.RED);
        //笔的样式,空心
        paint.setStyle(Paint.Style.STROKE);
        //随着粗细的改变，画线头的尖细变得圆角
        paint.setStrokeJoin(Paint.Join.ROUND);
        //画一个点的时候会变成一个圆角
        paint.setStrokeCap(Paint.Cap.ROUND);

        //画笔线宽
        paint.setStrokeWidth(5);

        paint.setAntiAlias(true);//设置抗锯齿效果,不设置会有锯齿
        paint.setDither(true);// 使用抗锯齿效果之后画笔会比较浅，所以这里设置防抖效果

        imageView.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_DOWN:
                    startX = (int)motionEvent.getX();
                    startY = (int)motionEvent.getY();
                    // 图片按ImageView的缩放显示,一笔之内用同一个逆矩阵把触摸坐标换回图片坐标
                    imageView.getImageMatrix().invert(inverse);
                    break;

                case MotionEvent.ACTION_MOVE:
                    int x = (int) motionEvent.getX();
                    int y = (int) motionEvent.getY();
                    float[] line = {startX, startY, x, y};
                    // Both endpoints are mapped in one call, e.g. with the image shown at half
                    // size and no offset, a move from (100,100) to (120,100) becomes a line from
                    // (200,200) to (240,200) in the bitmap.
                    inverse.mapPoints(line);
                    cacheCanvas.drawLine(line[0], line[1], line[2], line[3], paint);

                    startX = x;
                    startY = y;
                    // Setting the same bitmap again makes the ImageView redraw with the new
                    // segment.
                    imageView.setImageBitmap(cacheBitmap);
                    break;

                default:
                    break;
            }

            return true;
        });
    }
    /**
     * 添加底图
     */
    public void addBackgroundImg(String dataImg ){
        //绘制到bitmap里面
        Bitmap bitmap = BitmapFactory.decodeFile(dataImg);
        int bitmapHeight = bitmap.getHeight();
        int bitmapWidth = bitmap.getWidth();

        int viewHeight = getHeight();
        int viewWidth = getWidth();
        // Each call makes a fresh bitmap of the image's size, so strokes on the previous image are
        // dropped; the paint is left in SRC mode afterwards.
        cacheBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

        //设置当前canvas绘制的bitmap
        cacheCanvas.setBitmap(cacheBitmap);
        //清屏操作
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        cacheCanvas.drawPaint(paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        //在修改后的向量上绘制图片
        cacheCanvas.drawBitmap(bitmap,new Matrix(), paint);
        imageView.setImageBitmap(cacheBitmap);

    }

    /**
     * Previous touch point in view pixels, truncated to int, so each move continues the line from
     * where the last segment ended.
     */
    int startX=0;
    int startY=0;
}
