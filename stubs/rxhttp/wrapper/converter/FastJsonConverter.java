// Stand-in for the RxHttp fastjson converter: parses a response body with fastjson into the given Type.
package rxhttp.wrapper.converter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class FastJsonConverter {

    public static FastJsonConverter create() {
        return new FastJsonConverter();
    }

    /** A String result is the body text as it came. */
    @SuppressWarnings("unchecked")
    public <T> T convert(ResponseBody body, Type type) throws IOException {
        String text = body.string();
        return type == String.class ? (T) text : JSON.parseObject(text, type);
    }
}
