/*
 * Parses an RxHttp response into T by unwrapping the data field of an RxBaseResponse<T>. The body
 * text is read once and checked for HTML: a page that StringUtils parses gives its status and
 * message, and a full HTML document is thrown as the whole text. The response is then rebuilt
 * around that text and converted using the parser's type arguments. Missing data is replaced for
 * String and List targets, and a non-empty error field turns into a ParseException.
 */
package com.nornenix.roadpatrol.base.net;

import android.text.TextUtils;

import com.alibaba.fastjson.util.TypeUtils;
import com.nornenix.roadpatrol.utils.StringUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.TypeParser;
import rxhttp.wrapper.utils.Converter;

public class ResponseParser<T> extends TypeParser<T> {

    protected ResponseParser() {
    }

    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(Response response) throws IOException {

        final ResponseBody body = response.body();
        if (body == null) {
            // A missing body fails with code "-10".
            throw new ParseException("-10", "body为null", response);
        }
        MediaType mediaType = body.contentType();
        String data = body.string();
        if (StringUtils.isHtml(data)) {
            StringUtils.HTMLInfo html = StringUtils.getHTMLMessage(data);
            throw new ParseException(html.getStatus(), html.getMessage(), response);
        }
        if (StringUtils.isFullHtml(data)) {
            // A full HTML document fails with an empty code, and the entire page text becomes the
            // message.
            throw new ParseException("", data, response);
        }

        // types holds the type arguments kept by TypeParser, so for ResponseParser<User> the body
        // is read as RxBaseResponse<User>; the body is rebuilt because string() already consumed
        // it.
        RxBaseResponse<T> baseResponse = (RxBaseResponse<T>) Converter.convertTo(response.newBuilder().body(ResponseBody.create(mediaType, data)).build(), RxBaseResponse.class, types);
        T result = baseResponse.getData();
        if (result == null) {
            if (types[0] == String.class) {
                // 无data时直接返回原始响应文本
                return (T) data;
            } else {
                if (TypeUtils.getClass(types[0]) == List.class) {
                    // List targets get an empty ArrayList in place of null; any other type stays
                    // null.
                    result = (T) new ArrayList();
                }
            }
        }
        Object error = baseResponse.getError();
        boolean isError = false;
        // An error counts only when it is a non-empty String or a non-empty List; null or other
        // types are ignored.
        if (error instanceof String) {
            if (!TextUtils.isEmpty((String) error)) {
                isError = true;
            }
        } else if (error instanceof List) {
            if (((List) error).size() > 0) {
                isError = true;
            }
        }

        if (isError) {
            // Fails with code "-1"; a List error is reported with the fixed message rather than
            // its contents.
            throw new ParseException("-1", error instanceof String ? (String) error : "接口报错", response);
        }
        return result;
    }

}
