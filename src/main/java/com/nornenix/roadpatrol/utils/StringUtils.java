/*
 * Static helpers for strings, dates, colored text spans, HTML error pages, image URLs and
 * watermarked bitmaps. The span helpers color part of a TextView's text; addMustTag builds on
 * addForeColorSpan to mark required fields. Date formatting creates a new SimpleDateFormat on each
 * call, using the default locale and time zone. getHTMLMessage uses jsoup to pull a status and a
 * message into HTMLInfo. handlerWaterRemark draws onto a copy of a bitmap, sized through the
 * private dp2px and sp2px helpers, which read display metrics from MyApplication's context.
 */
package com.nornenix.roadpatrol.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.nornenix.roadpatrol.R;
import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.constant.Constants;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public  class StringUtils {

    /**
     * 是否包含，source为空时返回true
     *
     * @param titleName
     * @param source
     * @return
     */
    public static boolean isContains(String titleName, String[] source) {
        // A null or empty source counts as a match, so no filter means every title passes.
        if(null == source || source.length <= 0){
            return true;
        }
        for (int i = 0; i < source.length; i++) {
            // Compared as source[i].equals(titleName), so a null titleName simply never matches a
            // non-null entry.
            if (source[i].equals(titleName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns an empty string for a count of zero or below; e.g. 3 gives "000".
     */
    public static String getZeroStrByCount(int count) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            stringBuilder.append("0");
        }
        return stringBuilder.toString();
    }

    /**
     * SpannableString 设置颜色
     *
     * @param color
     * @param strVal 文字内容
     */
    public static void addForeColorSpan(TextView tv, String strVal, String key, int color) {
        SpannableString spannableString = new SpannableString(strVal);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        // The span runs from the first occurrence of key to one past the start of its last
        // occurrence; e.g. "a*b*" with key "*" colors "*b*" (indices 1 to 4). If key is absent,
        // the start is -1, which setSpan rejects.
        spannableString.setSpan(foregroundColorSpan, strVal.indexOf(key)
                , strVal.lastIndexOf(key) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    public static void addForeColor(TextView tv, String strVal, String key, int color) {
        SpannableString spannableString = new SpannableString(strVal);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        // Colors only the first occurrence, over the full key length; e.g. "name*" with key "*"
        // spans indices 4 to 5.
        spannableString.setSpan(foregroundColorSpan, strVal.indexOf(key), strVal.indexOf(key) + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    //添加必填项标识
    public static void addMustTag(TextView textView, String textInfo) {
        // Because this goes through addForeColorSpan, a "*" already inside textInfo extends the
        // colored range from that star to the appended one.
        StringUtils.addForeColorSpan(textView, textInfo + "*", "*",
                MyApplication.getContext().getResources().getColor(R.color.color_FF4800));
    }


    /**
     * 根据时间轴获取季度并返回,季度：1、2、3、4   范围：01~03,..,10~12
     *
     * @param millSec
     */
    public static int getQuarterOfDay(long millSec) {
        int month;
        try {
            Date date = new Date(millSec);
            // 获得月份
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // Calendar.MONTH is zero-based, hence the +1 below.
            month = c.get(Calendar.MONTH);
        } catch (Exception ex) {
            return 0;
        }
        month = month + 1;
        // This is the month divided by 3, rounded up; e.g. May: 5/3 = 1 remainder 2, giving
        // quarter 2; March: 3/3 = 1 remainder 0, giving quarter 1.
        int remains = month % 3;
        int quarter = month / 3;
        if (remains != 0) {
            ++quarter;
        }
        return quarter;
    }

    public static String dateToStringEndDay(Date dateDate) {
        // A fresh formatter per call means no SimpleDateFormat instance is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd").format(dateDate);
    }

    public static String dateToStringEndMonth(Date dateDate) {
        return new SimpleDateFormat("yyyy-MM").format(dateDate);
    }

    public static String dateToStringyyyyMM(Date dateDate) {
        return new SimpleDateFormat("yyyyMM").format(dateDate);
    }

    public static String dateToStringyyyy(Date dateDate) {
        return new SimpleDateFormat("yyyy").format(dateDate);
    }

    public static String dateToStringMM(Date dateDate) {
        return new SimpleDateFormat("MM").format(dateDate);
    }

    /**
     * 返回  yyyy-MM-dd HH:mm
     *
     * @param dateDate
     * @return
     */
    public static String dateToStringEndMinute(Date dateDate) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(dateDate);
    }

    /**
     * 返回格式：   yyyy-MM-dd HH:mm:ss
     *
     * @param dateDate
     * @return
     */
    public static String dateToStringEndSecond(Date dateDate) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(dateDate);
    }

    /**
     * 返回格式：   HH:mm:ss
     *
     * @param dateDate
     * @return
     */
    public static String dateToStringStartHour(Date dateDate) {
        return new SimpleDateFormat("HH:mm:ss").format(dateDate);
    }

    /**
     * Returns "0", "1", … up to num-1 as strings; num of zero or below gives an empty list.
     */
    public static List<String> getEmptyData(int num) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            list.add(i + "");
        }
        return list;
    }


    /**
     * 从HTML中取出status及message值
     *
     * @param htmlTxt
     * @return
     */
    public static HTMLInfo getHTMLMessage(String htmlTxt) {
        HTMLInfo htmlInfo = new HTMLInfo();

        // 解析HTML字符串
        org.jsoup.nodes.Document document = Jsoup.parse(htmlTxt);
        // 获取Body文本
        Element elementBody = document.select("body").first();
        // 使用标签获取内容
        Elements elementsP = elementBody.select("p");
        // 获取H1内容
        htmlInfo.setStatus(elementBody.select("h1").text());

        // 取第二个p标签中u标签的内容
        if (elementsP.size() >= 2) {
            String uText = elementsP.get(1).select("u").text();
            htmlInfo.setMessage(uText);
        }
        return htmlInfo;
    }


    public static boolean isHtml(String txt) {
        // JSON is excluded first, so JSON text that happens to contain "<html>" is not reported as
        // HTML.
        if (FastJsonUtils.isJson(txt)) {
            return false;
        }
        // An exact, case-sensitive substring test: a tag with attributes, such as "<html lang=…>",
        // does not match.
        return txt.contains("<html>");
    }

    public static boolean isFullHtml(String txt) {
        if (FastJsonUtils.isJson(txt)) {
            return false;
        }
        return txt.contains("<!DOCTYPE html>");
    }

    public static String filterString(String test) {
        // Null or empty input becomes "*".
        return TextUtils.isEmpty(test) ? "*" : test;
    }

    public static String getImageUrlByLocation(String className, String fileName, String fileItemMd5) {
        // The token, class, file name and checksum are concatenated into the query as given, with
        // no URL encoding.
        return Constants.appUrl() + "vdr?"
                + "token=" + MyApplication.UserPF.readToken()
                + "&class=" + className
                + "&file=" + fileName
                + "&checksum=" + fileItemMd5;

    }

    public static boolean isUrlPic(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            return false;
        }
        // Matches the scheme anywhere in the string, not only as a prefix.
        return imgUrl.contains("https://") || imgUrl.contains("http://");
    }


    public static class HTMLInfo {
        /**
         * Both fields default to "", so an unfilled field reads as empty and not null.
         */
        String status = "";
        String message = "";

        public HTMLInfo() {
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    //保存图片并返回文件，targetPath直接拼接在外部文件目录之后
    private File saveBitmapFile(Context context, Bitmap bitmap, String targetPath) {
        // targetPath is appended directly after the directory path, so it needs a leading separator.
        // ".jpg" is always added.
        File file = new File(context.getExternalFilesDir(null).getAbsolutePath() + targetPath + ".jpg");
        // An IOException is only printed, and the File is still returned, so the caller may get a
        // path whose file is missing or incomplete.
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // JPEG at quality 100; the stream is flushed and closed only on the success path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }


    /**
     * 生成带文字的图片
     *
     * @param src
     * @param watermark
     * @param location
     * @return
     */
    public static Bitmap handlerWaterRemark(Bitmap src,
                                            String watermark, int location) {
        float left = 0;
        float top = 0;
        int w = src.getWidth();
        int h = src.getHeight();
        // The source is copied into a new ARGB_8888 bitmap of the same size, and src itself is not
        // drawn on; a location outside 1 to 6 returns a plain copy.
        Bitmap newBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBmp);
        canvas.drawBitmap(src, 0, 0, null);

        Paint rectPaint = new Paint();
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setColor(Color.RED);


        int textSizeSp = 10;
        // 10sp is converted to pixels; the same pixel value serves as the text height estimate in
        // strHeight.
        int textSizePx = sp2px(textSizeSp);
        Paint p = new Paint();
        p.setColor(Color.RED);
        p.setTextSize(textSizePx);

        // A 6dp margin pads the red outline box around the text.
        float bgMargin = dp2px(6);
        float strWidth = p.measureText(watermark);
        float strHeight = textSizePx;
        switch (location) {
            // Top-left: the box starts at the origin, and the baseline sits one margin plus one
            // text height down.
            case 1:
                left = bgMargin;
                top = bgMargin;
                canvas.drawRect(0, 0, left + strWidth + bgMargin, top + strHeight + bgMargin * 2, rectPaint);
                top = top + strHeight;
                canvas.drawText(watermark, left, top, p);
                break;
            // Bottom-centre: the text is horizontally centred, with its baseline one margin above
            // the bottom edge.
            case 2:
                left = w / 2.0f - strWidth / 2;
                top = h - bgMargin;
                canvas.drawRect(left - bgMargin, top - bgMargin * 3, left + strWidth + bgMargin, h, rectPaint);
                canvas.drawText(watermark, left, top, p);
                break;

            // Centre: the baseline is half a text height above the vertical middle, so the text
            // sits slightly above centre.
            case 6:
                //居中
                left = w / 2.0f - strWidth / 2;
                top = h / 2.0f - strHeight / 2;
                canvas.drawRect(left - bgMargin, top - bgMargin * 3, left + strWidth + bgMargin, top + strHeight - bgMargin, rectPaint);
                canvas.drawText(watermark, left, top, p);
                break;
            // Top-right: the text starts one text width in from the right edge and is then drawn
            // one margin further left.
            case 3:
                left = w - strWidth;
                top = 0 + strHeight + bgMargin;
                canvas.drawRect(left - bgMargin * 3, 0, w, top + bgMargin * 2, rectPaint);
                canvas.drawText(watermark, left - bgMargin, top, p);
                break;
            // Bottom-left: the width is widened by two margins so the box pads the text on both
            // sides.
            case 4:
                strWidth = bgMargin * 2 + strWidth;
                left = 0;
                top = h;
                canvas.drawRect(left, h - textSizePx - bgMargin * 2, left + strWidth, top, rectPaint);
                canvas.drawText(watermark, left + bgMargin, top - bgMargin, p);
                break;
            // Bottom-right: extra fixed offsets of 10 and 5 pixels pull the box and the text in
            // from the corner.
            case 5:
                left = w - strWidth;
                top = h;
                canvas.drawRect(left - bgMargin * 2, h - textSizePx - bgMargin * 2, w - 10, top - 10, rectPaint);
                canvas.drawText(watermark, left - bgMargin - 5, top - bgMargin - 10, p);

                break;

        }
        canvas.save();
        canvas.restore();
        return newBmp;
    }

    /**
     * 根据手机的分辨率dp->px
     */
    private static int dp2px(float dpValue) {
        // applyDimension returns a float and the cast truncates; e.g. 6dp at density 2.75 is 16.5,
        // giving 16 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                MyApplication.getContext().getResources().getDisplayMetrics());
    }


    /**
     * 将sp值转换为px值
     */
    private static int sp2px(int spValue) {
        // Same truncation as dp2px, using the scaled-density (sp) unit.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                MyApplication.getContext().getResources().getDisplayMetrics());
    }

}
