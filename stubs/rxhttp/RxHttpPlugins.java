// Stand-in for the RxHttp library's RxHttpPlugins: holds the OkHttpClient, the converter and the
// debug (log) switch used by every request.
package rxhttp;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.converter.FastJsonConverter;

public class RxHttpPlugins {

    private static final RxHttpPlugins INSTANCE = new RxHttpPlugins();

    static OkHttpClient client;

    public static FastJsonConverter converter;

    static boolean debug;

    public static RxHttpPlugins init(OkHttpClient okHttpClient) {
        client = okHttpClient;
        return INSTANCE;
    }

    public RxHttpPlugins setConverter(FastJsonConverter c) {
        converter = c;
        return this;
    }

    public RxHttpPlugins setDebug(boolean d) {
        debug = d;
        return this;
    }
}
