/*
 * Builds RxHttp requests against the base URL from Constants.appUrl() and sends them, delivering
 * results to callbacks on the main thread. The builder methods only prepare a param object, and
 * most of them add openId (or userName for GET), read from MyApplication.UserPF when the request
 * is built. Nothing is sent until the param is passed to a send method, which subscribes under an
 * activity's or fragment's lifecycle through RxLife. activitySend and fragmentSend read the raw
 * JSON envelope themselves, while the sendForAs methods rely on RxHttp's asResponse parsers and
 * pass each ParseException to ActivitysManager.forceOutLogIn before calling error.
 */
package com.nornenix.roadpatrol.base.net;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.constant.Constants;
import com.nornenix.roadpatrol.utils.ActivitysManager;
import com.nornenix.roadpatrol.utils.FastJsonUtils;
import com.nornenix.roadpatrol.utils.StringUtils;
import com.nornenix.roadpatrol.utils.ToastUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.List;

import rxhttp.RxHttp;
import rxhttp.RxHttpFormParam;
import rxhttp.RxHttpJsonParam;
import rxhttp.RxHttpNoBodyParam;
import rxhttp.wrapper.exception.ParseException;

public class MyRxHttp {

    /**
     * Posts JSON to the bare base URL with no path. Unlike the form builders, it adds no openId or
     * userName, so callers add any body fields themselves.
     */
    public static RxHttpJsonParam postJson() {
        return RxHttp.postJson(Constants.appUrl());
    }

    /**
     * afterUrl is appended to the base URL as is, so the caller supplies any separator between
     * them.
     */
    public static RxHttpJsonParam postJson(String afterUrl) {
        return RxHttp.postJson(Constants.appUrl() + afterUrl);
    }

    /**
     * Sends userName as a query parameter, read from MyApplication.UserPF on each call, so a
     * change of user takes effect on the next request.
     */
    public static RxHttpNoBodyParam get(String afterUrl) {
        RxHttpNoBodyParam rxHttpNoBodyParam = RxHttp.get(Constants.appUrl() + afterUrl);
        rxHttpNoBodyParam.add("userName", MyApplication.UserPF.readUserName());   // 添加用户名(实时获取的)
        return rxHttpNoBodyParam;
    }


    /**
     * Unlike the other builders, url here is the full address, not a path after the base URL.
     * Every file goes under the single field name img[].
     */
    public static RxHttpFormParam postFiles(List<File> files, String url) {
        RxHttpFormParam rxHttpFormParam = RxHttp.postForm(url);
        rxHttpFormParam.addFiles("img[]", files);//添加图片数组
        rxHttpFormParam.add("openId", MyApplication.UserPF.readOpenId());
        return rxHttpFormParam;
    }

    /**
     * Same as the overload above, except that the caller picks the field name shared by all the
     * files.
     */
    public static RxHttpFormParam postFiles(String key, List<File> files, String url) {
        RxHttpFormParam rxHttpFormParam = RxHttp.postForm(url);
        rxHttpFormParam.addFiles(key, files);//添加图片数组
        rxHttpFormParam.add("openId", MyApplication.UserPF.readOpenId());
        return rxHttpFormParam;
    }

    /**
     * Delegates with the base URL as prefix, so openId is added on this path too.
     */
    public static RxHttpFormParam postForm(String afterUrl) {
        return postForm(Constants.appUrl(), afterUrl);
    }

    /**
     * beforeUrl and afterUrl are joined by plain concatenation, and openId is added as a form
     * field.
     */
    public static RxHttpFormParam postForm(String beforeUrl, String afterUrl) {
        RxHttpFormParam rxHttpFormParam = RxHttp.postForm(beforeUrl + afterUrl);
        rxHttpFormParam.add("openId", MyApplication.UserPF.readOpenId());
        return rxHttpFormParam;
    }

    /**
     * Posts a single file as img to the bare base URL. Unlike postFile(String, File, String), it
     * adds no openId.
     */
    public static RxHttpFormParam postFile(File file) {
        RxHttpFormParam rxHttpFormParam = RxHttp.postForm(Constants.appUrl());
        rxHttpFormParam.addFile("img", file);
        return rxHttpFormParam;
    }

    /**
     * Posts a single file under the caller's key to the base URL plus afterUrl, with openId added.
     */
    public static RxHttpFormParam postFile(String key, File file, String afterUrl) {
        RxHttpFormParam rxHttpFormParam = RxHttp.postForm(Constants.appUrl() + afterUrl);
        rxHttpFormParam.addFile(key, file);
        rxHttpFormParam.add("openId", MyApplication.UserPF.readOpenId());
        return rxHttpFormParam;
    }

    /**
     * Reads the status and msg envelope by hand. A null request returns with no callback. Status 1
     * gives onSuccess; statuses 901 and 902 force a logout; any other status or an empty, HTML or
     * unparsable body gives onError.
     */
    public static void activitySend(FragmentActivity activity, RxHttpJsonParam httpJsonParam, NetResultCallback callback, BaseResponseEntity baseJsonEntity) {
        if (httpJsonParam == null) {
            return;
        }
        // asString hands over the raw body so the envelope can be checked here. RxLife.toMain
        // delivers on the main thread and drops the result once the activity's lifecycle ends, in
        // which case no callback fires.
        httpJsonParam.asString()
                .to(RxLife.toMain(activity))
                .subscribe(s -> {
                    if (TextUtils.isEmpty(s)) {
                        callback.onError("0",
                                "返回数据为空", httpJsonParam.getUrl());
                        return;
                    }
                    // An HTML body is turned into a status and message by
                    // StringUtils.getHTMLMessage and reported as is, without reading any JSON.
                    if (StringUtils.isHtml(s)) {
                        StringUtils.HTMLInfo htmlInfo = StringUtils.getHTMLMessage(s);
                        callback.onError(htmlInfo.getStatus(), htmlInfo.getMessage(), httpJsonParam.getUrl());
                        return;
                    }
                    // Status and msg are both read before branching, so every branch below can use
                    // msg.
                    int status = FastJsonUtils.getJsonInt(s, Constants.STATUS);
                    String msg = FastJsonUtils.getStr(s, Constants.MSG);
                    if (status == Constants.STATUS_SUCCESS) {
                        // 成功
                        if (FastJsonUtils.isJson(s.replaceAll("\n", ""))) {
                            // baseJsonEntity serves only as a type token. The body is parsed into
                            // its runtime class, so pass an instance of the subclass whose fields
                            // the reply carries, and never null.
                            BaseResponseEntity entity = FastJsonUtils.parseObject(s, baseJsonEntity.getClass());
                            // If parsing yields null, neither onSuccess nor onError is called.
                            if (entity != null) {
                                // The request URL is stored on the entity so the caller can tell
                                // which request the entity came from.
                                entity.setRequestUrl(httpJsonParam.getUrl());
                                callback.onSuccess(entity);
                            }
                        } else {
                            callback.onError("0", "数据解析异常", httpJsonParam.getUrl());
                        }
                    } else if (status == Constants.STATUS_ERROR) {
                        // The code is reported as "0" rather than the status value, together with
                        // the server's msg.
                        callback.onError("0", msg, httpJsonParam.getUrl());
                    } else if (status == 901 || status == 902) {
                        // The fixed argument "901" is passed for both 901 and 902, and no callback
                        // fires on this path.
                        ActivitysManager.forceOutLogIn(MyApplication.getContext(), "901");
                    } else {
                        // Any other status is passed on as its decimal string; for example, status
                        // 500 gives code "500".
                        callback.onError(String.valueOf(status), msg, httpJsonParam.getUrl());
                    }
                }, throwable -> {
                    // Fires for network failures and for any other error the stream raises, with
                    // code -1 and a fixed message.
                    callback.onError(String.valueOf(-1), "请求失败,请稍后重试", httpJsonParam.getUrl());
                });
    }

    /**
     * Same flow as activitySend, except that the failure text differs.
     */
    public static void fragmentSend(Fragment fragment, RxHttpJsonParam httpJsonParam, NetResultCallback callback, BaseResponseEntity baseJsonEntity) {
        if (httpJsonParam == null) {
            return;
        }
        // Bound to the fragment's lifecycle instead of an activity's; the branches below match
        // activitySend one for one.
        httpJsonParam.asString()
                .to(RxLife.toMain(fragment))
                .subscribe(s -> {
                    if (TextUtils.isEmpty(s)) {
                        callback.onError("0",
                                "返回数据为空", httpJsonParam.getUrl());
                        return;
                    }
                    if (StringUtils.isHtml(s)) {
                        StringUtils.HTMLInfo htmlInfo = StringUtils.getHTMLMessage(s);
                        callback.onError(htmlInfo.getStatus(), htmlInfo.getMessage(), httpJsonParam.getUrl());
                        return;
                    }
                    int status = FastJsonUtils.getJsonInt(s, Constants.STATUS);
                    String msg = FastJsonUtils.getStr(s, Constants.MSG);
                    if (status == Constants.STATUS_SUCCESS) {
                        // 成功
                        if (FastJsonUtils.isJson(s.replaceAll("\n", ""))) {
                            BaseResponseEntity entity = FastJsonUtils.parseObject(s, baseJsonEntity.getClass());
                            if (entity != null) {
                                entity.setRequestUrl(httpJsonParam.getUrl());
                                callback.onSuccess(entity);
                            }
                        } else {
                            callback.onError("0", "数据解析异常", httpJsonParam.getUrl());
                        }
                    } else if (status == Constants.STATUS_ERROR) {
                        callback.onError("0", msg, httpJsonParam.getUrl());
                    } else if (status == 901 || status == 902) {
                        ActivitysManager.forceOutLogIn(MyApplication.getContext(), "901");
                    } else {
                        callback.onError(String.valueOf(status), msg, httpJsonParam.getUrl());
                    }
                }, throwable -> {
                    // This message is the only text that differs from the failure message in
                    // activitySend.
                    callback.onError(String.valueOf(-1), "网络出错,请稍后重试", httpJsonParam.getUrl());
                });
    }

    /**
     * Two-method callback for the sendForAs methods: success gets the parsed value, and error gets
     * the throwable, including any ParseException.
     */
    public interface NetResultCallbackForResponse<T> {

        void success(T o);

        void error(Throwable e);
    }

    /**
     * Parses the reply into tClass with RxHttp's asResponse parser. Of the sendForAsResponse
     * overloads, only this one also shows a network-error toast for errors that are not parse
     * errors.
     */
    public static <T> void sendForAsResponse(FragmentActivity activity, RxHttpJsonParam httpJsonParam, Class<T> tClass, NetResultCallbackForResponse<T> tNetResultCallbackForResponse) {
        if (httpJsonParam == null) {
            return;
        }
        httpJsonParam.asResponse(tClass)
                .to(RxLife.toMain(activity))
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Throwable {
                        tNetResultCallbackForResponse.success(t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        // Each ParseException goes to forceOutLogIn with its message and then to
                        // the caller's error, so the caller still sees it.
                        if (e instanceof ParseException) {
                            ParseException parseException = (ParseException) e;
                            ActivitysManager.forceOutLogIn(MyApplication.getContext(), parseException.getMessage());
                            tNetResultCallbackForResponse.error(parseException);
                        } else {
                            tNetResultCallbackForResponse.error(e);
                            ToastUtils.showToast(MyApplication.getContext(), "网络出错,请稍后重试");
                        }
                    }
                });
    }

    /**
     * GET variant. Its parse-error path differs from the other overloads: it toasts the
     * exception's message and passes getErrorCode(), not the message, to forceOutLogIn.
     */
    public static <T> void sendForAsResponse(FragmentActivity activity, RxHttpNoBodyParam httpNoBodyParam, Class<T> tClass, NetResultCallbackForResponse<T> tNetResultCallbackForResponse) {
        if (httpNoBodyParam == null) {
            return;
        }
        httpNoBodyParam.asResponse(tClass)
                .to(RxLife.toMain(activity))
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T baseResponseEntity) throws Throwable {
                        tNetResultCallbackForResponse.success(baseResponseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        if (e instanceof ParseException) {
                            ParseException parseException = (ParseException) e;
                            ToastUtils.showToast(MyApplication.getContext(), parseException.getMessage());
                            ActivitysManager.forceOutLogIn(MyApplication.getContext(), parseException.getErrorCode());
                            tNetResultCallbackForResponse.error(parseException);
                        } else {
                            tNetResultCallbackForResponse.error(e);
                        }
                    }
                });
    }

    /**
     * Fragment form variant. On a ParseException it shows a fixed toast rather than the server's
     * message, then passes the message to forceOutLogIn.
     */
    public static <T> void sendForAsResponse(Fragment fragment, RxHttpFormParam httpFormParam, Class<T> tClass, NetResultCallbackForResponse<T> tNetResultCallbackForResponse) {
        if (httpFormParam == null) {
            return;
        }
        httpFormParam.asResponse(tClass)
                .to(RxLife.toMain(fragment))
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T baseResponseEntity) throws Throwable {
                        tNetResultCallbackForResponse.success(baseResponseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        if (e instanceof ParseException) {
                            ParseException parseException = (ParseException) e;
                            ToastUtils.showToast(MyApplication.getContext(), "请求失败");
                            ActivitysManager.forceOutLogIn(MyApplication.getContext(), parseException.getMessage());
                            tNetResultCallbackForResponse.error(parseException);
                        } else {
                            tNetResultCallbackForResponse.error(e);
                        }
                    }
                });
    }

    /**
     * Works like sendForAsResponse but parses the data as a list of tClass through asResponseList.
     * Neither error path shows a toast.
     */
    public static <T> void sendForAsResponseList(FragmentActivity activity, RxHttpNoBodyParam httpNoBodyParam, Class<T> tClass, NetResultCallbackForResponse<List<T>> listNetResultCallbackForResponse) {
        if (httpNoBodyParam == null) {
            return;
        }
        httpNoBodyParam.asResponseList(tClass)
                .to(RxLife.toMain(activity))
                .subscribe(new Consumer<List<T>>() {
                    @Override
                    public void accept(List<T> ts) throws Throwable {
                        listNetResultCallbackForResponse.success(ts);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        if (e instanceof ParseException) {
                            ParseException parseException = (ParseException) e;
                            ActivitysManager.forceOutLogIn(MyApplication.getContext(), parseException.getMessage());
                            listNetResultCallbackForResponse.error(parseException);
                        } else {
                            listNetResultCallbackForResponse.error(e);
                        }
                    }
                });
    }

    /**
     * Parses a paged reply. Only PageList.getList() reaches success, so any other PageList data
     * never reaches the caller.
     */
    public static <T> void sendForAsResponsePageList(FragmentActivity activity, RxHttpJsonParam httpJsonParam, Class<T> tClass, NetResultCallbackForResponse<List<T>> listNetResultCallbackForResponse) {
        if (httpJsonParam == null) {
            return;
        }
        httpJsonParam.asResponsePageList(tClass)
                .to(RxLife.toMain(activity))
                .subscribe(new Consumer<PageList<T>>() {
                    @Override
                    public void accept(PageList<T> tPageList) throws Throwable {
                        listNetResultCallbackForResponse.success(tPageList.getList());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        if (e instanceof ParseException) {
                            ParseException parseException = (ParseException) e;
                            ActivitysManager.forceOutLogIn(MyApplication.getContext(), parseException.getMessage());
                            listNetResultCallbackForResponse.error(parseException);
                        } else {
                            listNetResultCallbackForResponse.error(e);
                        }
                    }
                });
    }

    /**
     * Fragment counterpart of the method above, with the same error handling.
     */
    public static <T> void sendForAsResponsePageList(Fragment fragment, RxHttpJsonParam httpJsonParam, Class<T> tClass, NetResultCallbackForResponse<List<T>> listNetResultCallbackForResponse) {
        if (httpJsonParam == null) {
            return;
        }
        httpJsonParam.asResponsePageList(tClass)
                .to(RxLife.toMain(fragment))
                .subscribe(new Consumer<PageList<T>>() {
                    @Override
                    public void accept(PageList<T> tPageList) throws Throwable {
                        listNetResultCallbackForResponse.success(tPageList.getList());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        if (e instanceof ParseException) {
                            ParseException parseException = (ParseException) e;
                            ActivitysManager.forceOutLogIn(MyApplication.getContext(), parseException.getMessage());
                            listNetResultCallbackForResponse.error(parseException);
                        } else {
                            listNetResultCallbackForResponse.error(e);
                        }
                    }
                });
    }

    /**
     * Fragment JSON list variant; its error path matches that of the activity list methods.
     */
    public static <T> void sendForAsResponseList(Fragment fragment, RxHttpJsonParam httpJsonParam, Class<T> tClass, NetResultCallbackForResponse<List<T>> listNetResultCallbackForResponse) {
        if (httpJsonParam == null) {
            return;
        }
        httpJsonParam.asResponseList(tClass)
                .to(RxLife.toMain(fragment))
                .subscribe(new Consumer<List<T>>() {
                    @Override
                    public void accept(List<T> ts) throws Throwable {
                        listNetResultCallbackForResponse.success(ts);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        if (e instanceof ParseException) {
                            ParseException parseException = (ParseException) e;
                            ActivitysManager.forceOutLogIn(MyApplication.getContext(), parseException.getMessage());
                            listNetResultCallbackForResponse.error(parseException);
                        } else {
                            listNetResultCallbackForResponse.error(e);
                        }
                    }
                });
    }

    /**
     * Form-body variant of the list request, bound to a fragment.
     */
    public static <T> void sendForAsResponseList(Fragment fragment, RxHttpFormParam rxHttpFormParam, Class<T> tClass, NetResultCallbackForResponse<List<T>> listNetResultCallbackForResponse) {
        if (rxHttpFormParam == null) {
            return;
        }
        rxHttpFormParam.asResponseList(tClass)
                .to(RxLife.toMain(fragment))
                .subscribe(new Consumer<List<T>>() {
                    @Override
                    public void accept(List<T> ts) throws Throwable {
                        listNetResultCallbackForResponse.success(ts);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        if (e instanceof ParseException) {
                            ParseException parseException = (ParseException) e;
                            ActivitysManager.forceOutLogIn(MyApplication.getContext(), parseException.getMessage());
                            listNetResultCallbackForResponse.error(parseException);
                        } else {
                            listNetResultCallbackForResponse.error(e);
                        }
                    }
                });
    }

    /**
     * Activity form variant. Unlike the JSON activity overload, it shows no toast for errors that
     * are not parse errors.
     */
    public static <T> void sendForAsResponse(FragmentActivity activity, RxHttpFormParam rxHttpFormParam, Class<T> tClass, NetResultCallbackForResponse<T> tNetResultCallbackForResponse) {
        if (rxHttpFormParam == null) {
            return;
        }
        rxHttpFormParam.asResponse(tClass)
                .to(RxLife.toMain(activity))
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T baseResponseEntity) throws Throwable {
                        tNetResultCallbackForResponse.success(baseResponseEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        if (e instanceof ParseException) {
                            ParseException parseException = (ParseException) e;
                            ActivitysManager.forceOutLogIn(MyApplication.getContext(), parseException.getMessage());
                            tNetResultCallbackForResponse.error(parseException);
                        } else {
                            tNetResultCallbackForResponse.error(e);
                        }
                    }
                });
    }

    /**
     * success receives the raw body with no status check, so the caller must parse and judge it.
     * Only errors go through the ParseException handling.
     */
    public static void sendForAsStr(FragmentActivity activity, RxHttpFormParam rxHttpFormParam, NetResultCallbackForResponse<String> tNetResultCallbackForResponse) {
        if (rxHttpFormParam == null) {
            return;
        }
        rxHttpFormParam.asString()
                .to(RxLife.toMain(activity))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        tNetResultCallbackForResponse.success(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        if (e instanceof ParseException) {
                            ParseException parseException = (ParseException) e;
                            ActivitysManager.forceOutLogIn(MyApplication.getContext(), parseException.getMessage());
                            tNetResultCallbackForResponse.error(parseException);
                        } else {
                            tNetResultCallbackForResponse.error(e);
                        }
                    }
                });
    }

    /**
     * Activity form variant of the list request, with the same error path as the other list
     * methods.
     */
    public static <T> void sendForAsResponseList(FragmentActivity activity, RxHttpFormParam rxHttpFormParam, Class<T> tClass, NetResultCallbackForResponse<List<T>> listNetResultCallbackForResponse) {
        if (rxHttpFormParam == null) {
            return;
        }
        rxHttpFormParam.asResponseList(tClass)
                .to(RxLife.toMain(activity))
                .subscribe(new Consumer<List<T>>() {
                    @Override
                    public void accept(List<T> ts) throws Throwable {
                        listNetResultCallbackForResponse.success(ts);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Throwable {
                        if (e instanceof ParseException) {
                            ParseException parseException = (ParseException) e;
                            ActivitysManager.forceOutLogIn(MyApplication.getContext(), parseException.getMessage());
                            listNetResultCallbackForResponse.error(parseException);
                        } else {
                            listNetResultCallbackForResponse.error(e);
                        }
                    }
                });
    }

    /**
     * code is a string: "0" for an empty or unparsable body or status 0, "-1" for a failed
     * request, the status read from an HTML page, or any other status of the reply.
     */
    public interface NetResultCallback {
        /**
         * requestUrl is taken from the param that failed, so a callback shared by several requests
         * can tell them apart.
         */
        void onError(String code, String msg, String requestUrl);

        /**
         * json is parsed into the runtime class of the instance passed to activitySend or
         * fragmentSend, and its request URL is already set.
         */
        void onSuccess(BaseResponseEntity json);
    }
}
