/*
 * Parses an RxHttp response into a PageList<T> by unwrapping the data field of an RxBaseResponse.
 * It reads the body text once and turns an HTML page into a ParseException, taking the status and
 * message from StringUtils. Otherwise it rebuilds the response around that text and converts it as
 * RxBaseResponse<PageList<T>>, returning an empty PageList when data is missing.
 */
package com.nornenix.roadpatrol.base.net;

import com.nornenix.roadpatrol.utils.StringUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.AbstractParser;

public class ResponsePageListParser<T> extends AbstractParser<PageList<T>> {

    protected ResponsePageListParser() {
    }


    public ResponsePageListParser(Type type) {
        super(type);
    }

    @Override
    public PageList<T> onParse(Response response) throws IOException {

        final ResponseBody body = response.body();
        if (body == null) {
            // A response with no body fails with code "-10" before any parsing.
            throw new ParseException("-10", "body为null", response);
        }
        // body.string() consumes the stream, so the text read here is the only copy used later.
        String data = body.string();
        MediaType mediaType = body.contentType();
        if(StringUtils.isHtml(data)){
            StringUtils.HTMLInfo html = StringUtils.getHTMLMessage(data);
            throw new ParseException(html.getStatus(), html.getMessage(), response);
        }
        //重新组装成 PageList<T> 泛型
        Type type = ParameterizedTypeImpl.get(RxBaseResponse.class, PageList.class, mType);//获取返回的data真实类型
        // The original body has already been consumed, so a new body is made from the saved text
        // and media type before convert reads it against RxBaseResponse<PageList<mType>>.
        RxBaseResponse<PageList<T>> baseResponse = convert(response.newBuilder().body(ResponseBody.create(mediaType, data)).build(), type);
        PageList<T> pageList = baseResponse.getData();
        // Never returns null: a missing data field gives an empty PageList.
        return pageList==null?new PageList<T>():pageList;
    }

}
