// Stand-in for the RxHttp library's generated RxHttpJsonParam: a POST with a JSON body. The app
// adds no params to it, so the body is the empty object.
package rxhttp;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RxHttpJsonParam extends RxHttp {

    RxHttpJsonParam(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        RequestBody body = RequestBody.create("{}", MediaType.get("application/json; charset=utf-8"));
        return new Request.Builder().url(url).post(body).build();
    }
}
