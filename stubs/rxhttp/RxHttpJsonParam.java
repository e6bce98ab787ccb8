// Stand-in for the RxHttp library's generated RxHttpJsonParam: a POST with a JSON body made of the
// members added with addAll (the empty object when none are).
package rxhttp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RxHttpJsonParam extends RxHttp {

    private final JSONObject params = new JSONObject();

    RxHttpJsonParam(String url) {
        super(url);
    }

    /** Adds every member of the given JSON object text to the body. */
    public RxHttpJsonParam addAll(String jsonObject) {
        params.putAll(JSON.parseObject(jsonObject));
        return this;
    }

    @Override
    protected Request buildRequest() {
        RequestBody body = RequestBody.create(params.toJSONString(), MediaType.get("application/json; charset=utf-8"));
        return new Request.Builder().url(url).post(body).build();
    }
}
