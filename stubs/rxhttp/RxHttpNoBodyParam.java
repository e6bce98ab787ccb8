// Stand-in for the RxHttp library's generated RxHttpNoBodyParam: a GET whose params go in the query.
package rxhttp;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class RxHttpNoBodyParam extends RxHttp {

    private final List<String[]> params = new ArrayList<>();

    RxHttpNoBodyParam(String url) {
        super(url);
    }

    public RxHttpNoBodyParam add(String key, Object value) {
        params.add(new String[]{key, text(value)});
        return this;
    }

    @Override
    protected Request buildRequest() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (String[] p : params) {
            builder.addQueryParameter(p[0], p[1]);
        }
        return new Request.Builder().url(builder.build()).get().build();
    }
}
