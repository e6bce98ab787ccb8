/*
 * Runs a listener's buildData on an RxJava IO thread and delivers its value or error back to the
 * same listener on the Android main thread.
 */
package com.nornenix.roadpatrol.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * RxJava异步工具
 */
public class RxJavaUtils {

    /**
     * buildData在子线程执行，rxSuccess/rxError回到主线程
     */
    public static <T> void executeAsync(SimpleListener<T> listener) {
        // buildData is called with no arguments, and a null result makes fromCallable send an
        // error to rxError. The returned Disposable is dropped, so rxDoOnSubscribe is where a
        // caller keeps one to cancel.
        Single.fromCallable(() -> listener.buildData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(listener::rxDoOnSubscribe)
                .subscribe(listener::rxSuccess, listener::rxError);
    }

    public interface SimpleListener<T> {
        /**
         * 子线程中生成数据，不能返回null
         */
        T buildData(Object... params);

        void rxDoOnSubscribe(Disposable d);

        void rxSuccess(T result);

        void rxError(Throwable e);
    }
}
