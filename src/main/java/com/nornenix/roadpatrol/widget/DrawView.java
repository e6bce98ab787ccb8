/*
 * Finished strokes and an optional background image live in the off-screen cacheBitmap, while the
 * stroke in progress is kept in path in view coordinates and painted over the cache on each
 * onDraw. addBackgroundImg loads the image into the cache and builds bitmapToView and
 * viewToBitmap, an inverse pair mapping between the scaled on-screen image and the bitmap's own
 * pixels. Touch is ignored until a background has been added; on finger lift the stroke is mapped
 * through viewToBitmap and baked into the cache. redraw restores the background and discards
 * strokes, and saveToFile writes the cache as a PNG.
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
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.utils.FileUtils;
import com.nornenix.roadpatrol.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;

public class DrawView extends View {

    //View的宽高
    private int view_width = 0;
    private int view_height = 0;

    //创建一个bitmap
    Bitmap cacheBitmap = null;
    //创建一个canvas
    Canvas cacheCanvas = null;
    //一个比例因子
    float scaleY = 0;
    /**
     * After addBackgroundImg scales an oversized image, only one of these is non-zero, naming the
     * dimension that was fitted; both stay 0 when the image fits the view.
     */
    float scaleX = 0;
    //需要偏移的坐标
    float dx = 0;
    float dy = 0;

    //所有的画和绘制的效果
    public Paint paint;
    ////坐标转换的矩阵
    private Matrix bitmapToView;
    ////坐标转换的矩阵
    private Matrix viewToBitmap;
    public DrawView(Context context) {
        super(context);
        init();
    }

    public DrawView(Context context,AttributeSet attrs) {
        super(context,attrs);
        init();
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private float preX;
    private float preY;
    private Path path;
    ////待绘制的path的副本
    private Path pathTemp;
    private Bitmap decodeBitmap ;
    private String curBackgroundPath;
    /**
     * Allocates a screen-sized cache so onDraw has a bitmap to draw before any background is
     * loaded; addBackgroundImg later replaces it with one the size of the image.
     */
    private void init() {
        //获取屏幕的宽
        view_width = getResources().getDisplayMetrics().widthPixels;
        //获取屏幕的高
        view_height = getResources().getDisplayMetrics().heightPixels;
        //创建一张这么大的图
        cacheBitmap = Bitmap.createBitmap(view_width, view_height, Bitmap.Config.ARGB_8888);
        //创建新的画布
        cacheCanvas = new Canvas();
        //创建一个路径
        path = new Path();
        //将绘制的图片放到画布上
        cacheCanvas.setBitmap(cacheBitmap);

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

        //当前绘制的path
        pathTemp = new Path();
    }




    @Override//重绘数据(这里一般都先进行计算，然后调用invalidate())
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The white fill is painted every frame, so transparent areas of the cache look white on
        // screen but stay transparent in the saved PNG.
        canvas.drawColor(Color.WHITE);

        Paint bmpPaint = new Paint();
        //把cacheBitmap画到屏幕
        if(bitmapToView != null){
            // With a background loaded the cache is drawn through bitmapToView, scaled and centred
            // exactly as the viewToBitmap mapping used on finger lift assumes.
            canvas.drawBitmap(cacheBitmap, bitmapToView, bmpPaint);
        }else{
            canvas.drawBitmap(cacheBitmap, 0, 0, bmpPaint);
        }
        //将path画到屏幕
        canvas.drawPath(path, paint);
        canvas.save();// 如果不加这句，执行restore的时候不会恢复
        canvas.restore();
    }

    @Override//事件传递
    public boolean onTouchEvent(MotionEvent event) {
        if(bitmapToView == null){
            // Returning false before addBackgroundImg has run leaves the gesture unconsumed, so no
            // stroke starts without a mapping to bitmap coordinates.
            return false;
        }
        float x = event.getX();
        float y = event.getY();

        RectF rect = new RectF();
        Log.e("LOGCAT","x="+x + "y="+y);
        bitmapToView.mapRect(rect);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 操作路径每次抬起后都会重置
                path.moveTo(x, y);
                preX = x;
                preY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move adds a quadratic curve whose control point is the previous touch point
                // and whose end is the midpoint to the current one, e.g. from (100,100) to
                // (120,140) it ends at (110,120), half a step behind the finger.
                float distanceX = Math.abs(x - preX);
                float distanceY = Math.abs(y - preY);
                if(distanceX <= 625 || distanceY <= 625 ){
                    // 假设一直调用lineTo,当在屏幕不滑动的时候，可以看到loaclPath.lineTo是一直被调用的，这样就会在结束点的起始点，不停的添加许多线段
                    // 改为quadTo是能够让端点更加圆滑的连接
                    // quadTo(start x, start y, end x,end y)
                    path.quadTo(preX, preY, (x+preX)/2, (y+preY)/2 );
                }
                //记录上一次手指触摸屏幕的点
                preX = x;
                preY = y;
                break;
            case MotionEvent.ACTION_UP:
                // 把屏幕坐标的path转换到图片坐标后画到缓存图上
                Path bitmapPath = new Path();
                if(viewToBitmap != null){
                    // Both matrices are created together in addBackgroundImg, so past the early
                    // return viewToBitmap is set and the path is converted into bitmap pixels
                    // before baking.
                    bitmapPath.addPath(path, viewToBitmap);
                }

                cacheCanvas.drawPath(bitmapPath, paint);
                // Resetting after baking keeps onDraw from drawing the finished stroke a second
                // time as a live path.
                path.reset();
                break;
        }
        // 重新绘制
        invalidate();
        return true;
    }

    /**
     * 添加底图
     */
    public void addBackgroundImg(String dataImg ){
        scaleY = 0;
        scaleX = 0;
        // The same path returns early, so its strokes survive; a different path replaces the cache
        // and loses them.
        if(TextUtils.equals(dataImg , curBackgroundPath)){
            return ;
        }
        //绘制到bitmap里面
        decodeBitmap = BitmapFactory.decodeFile(dataImg);
        // dataImg must point to a decodable image, since decodeFile returns null otherwise and
        // getHeight() throws; the view must also be laid out, because its size drives the scaling
        // below.
        int bitmapHeight = decodeBitmap.getHeight();
        int bitmapWidth = decodeBitmap.getWidth();

        int viewHeight = getHeight();
        int viewWidth = getWidth();
        bitmapToView =new Matrix();
        viewToBitmap =new Matrix();

        cacheBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

        // An image that fits inside the view keeps identity matrices, so it sits unscaled at the
        // top-left and touch points map one to one.
        if(bitmapHeight <= viewHeight && bitmapWidth <= viewWidth ){
            cacheBitmap.setWidth(bitmapWidth);
            cacheBitmap.setHeight(bitmapHeight);
            //原图的留片大于view
        }else{
            int newBitmapHeight = 0 ;
            int newBitmapWidth = 0 ;
            // Example: a 2000x1000 image in a 1080x1920 view takes the else branch, so scaleX =
            // 1080/2000 = 0.54, newBitmapHeight = 540 and dy = (1920-540)/2 = 690.
            if(bitmapHeight > viewHeight){
                //高比例
                scaleY = Float.valueOf(viewHeight)/Float.valueOf(bitmapHeight);
                //size.width * mBitmap.bottom / size.height
                newBitmapWidth = (int) (bitmapWidth * scaleY);
            }else {
                scaleX = Float.valueOf(viewWidth)/Float.valueOf(bitmapWidth);
                newBitmapHeight =  (int) (bitmapHeight * scaleX);
            }

            if(scaleY > 0){
                // 宽充满
                dx = (viewWidth - newBitmapWidth) / 2;
                bitmapToView.setTranslate(dx, 0);
                bitmapToView.preScale(scaleY, scaleY);
                viewToBitmap.setTranslate(-dx/scaleY,0);
                viewToBitmap.preScale(1.0f/scaleY, 1.0f/scaleY);

            }else {

                // 高充满
                dy = (viewHeight - newBitmapHeight) / 2 ;
                //set为清除矩阵之前的内容，再设置各种值.是将原始图片添加偏移
                bitmapToView.setTranslate(0, dy);
                //pre前面，表示操作指令的排列顺序，矩阵相乘，前一个矩阵乘以后一个矩阵
                bitmapToView.preScale(scaleX, scaleX);

                // Continuing the example, bitmapToView maps bitmap (0,0) to view (0,690), and this
                // inverse scales view (0,690) by 1/0.54 to (0,1277.8) and then translates by
                // -690/0.54 back to (0,0).
                viewToBitmap.setTranslate(0, -dy/scaleX);
                viewToBitmap.preScale(1.0f/scaleX, 1.0f/scaleX);
            }

        }



        //设置当前canvas绘制的bitmap
        cacheCanvas.setBitmap(cacheBitmap);
        //清屏操作
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Clears the new cache to transparent, then switches the shared paint to SRC for the
        // image; the paint keeps SRC for every stroke drawn afterwards.
        cacheCanvas.drawPaint(paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        //在修改后的向量上绘制图片
        cacheCanvas.drawBitmap(decodeBitmap,new Matrix(), paint);

        invalidate();
        curBackgroundPath = dataImg;
    }


    /**
     * Turns the shared paint into a 50-pixel eraser for the following strokes; addBackgroundImg,
     * and redraw when a background exists, set the mode back to SRC but leave the width at 50.
     */
    public void clear(){
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setStrokeWidth(50.f); //清除屏幕的的轨迹线条
    }

    /**
     * 全部重绘,用于撤销
     */
    public void redraw(){
        // Undo is all or nothing: repainting the original image discards every stroke, not just
        // the last one.
        if(decodeBitmap != null ){
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            cacheCanvas.drawPaint(paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            cacheCanvas.drawBitmap(decodeBitmap,new Matrix(), paint);
        }else{
            cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);//flushPath四方形区域设置背景颜色,重绘
        }
        invalidate();
    }

    public void saveToFile() {
        //进行保存图片
        String fileName = System.currentTimeMillis() + Math.round(((Math.random()+1)*1000)) + ".png";
        String diskFileDir = FileUtils.getDiskFileDir(MyApplication.getContext(), "drawPic" );
        try {
            FileOutputStream bos = new FileOutputStream(new File(diskFileDir, fileName));
            cacheBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.close();
            ToastUtils.showToast(MyApplication.getContext(),"图片保存成功");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(MyApplication.getContext(),"图片保存失败");
        }
    }
}
