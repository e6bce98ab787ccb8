// Stand-in for the RxHttp library's Converter utility: checks the HTTP status, then converts the
// body with the converter set in RxHttpPlugins.
package rxhttp.wrapper.utils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;

public class Converter {

    public static <R> R convertTo(Response response, Type rawType, Type... types) throws IOException {
        return convert(response, ParameterizedTypeImpl.get(rawType, types));
    }

    public static <R> R convert(Response response, Type type) throws IOException {
        checkStatus(response);
        return RxHttpPlugins.converter.convert(response.body(), type);
    }

    /** A non-2xx reply is an error before any parsing. */
    public static void checkStatus(Response response) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.request().url());
        }
    }
}
