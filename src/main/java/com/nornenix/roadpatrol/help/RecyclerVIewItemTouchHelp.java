/*
 * Lets a vertical RecyclerView keep a drag while it can still scroll that way, and hands the drag
 * to its parent once it reaches the end in that direction. A down event records Y and asks the
 * parent not to intercept, and each move re-decides that flag. Returning false leaves the events
 * to the RecyclerView's own scrolling.
 */
package com.nornenix.roadpatrol.help;

import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerVIewItemTouchHelp implements RecyclerView.OnItemTouchListener {
    float downY;
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        switch (e.getAction()){
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                rv.getParent().requestDisallowInterceptTouchEvent(true);
                Log.e("LOGCAT","downY="+downY);
                break;
            case MotionEvent.ACTION_MOVE:
                // A smaller Y means the finger moved up, so the content scrolls toward its end;
                // direction 1 checks whether any end remains.
                if(e.getY()<downY){
                    // 滑到底部
                    if(!rv.canScrollVertically(1)){
                        rv.getParent().requestDisallowInterceptTouchEvent(false);
                    }else{
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else if(e.getY()>downY){
                    // 滑到顶部
                    if(!rv.canScrollVertically(-1)){
                        rv.getParent().requestDisallowInterceptTouchEvent(false);
                    }else{
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                // Y is stored after every move, so direction is judged per event: down at 500,
                // then moves to 480 and 490, reads as up and then down.
                downY = e.getY();
                Log.e("LOGCAT","moveY="+downY);
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
