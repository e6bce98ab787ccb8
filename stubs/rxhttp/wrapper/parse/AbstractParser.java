// Stand-in for the RxHttp library's AbstractParser: a Parser with one type and a convert helper.
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import rxhttp.wrapper.utils.Converter;

public abstract class AbstractParser<T> implements Parser<T> {

    protected Type mType;

    /** Takes the type from an anonymous subclass, e.g. new ResponsePageListParser<User>() {}. */
    protected AbstractParser() {
        mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public AbstractParser(Type type) {
        mType = type;
    }

    protected <R> R convert(Response response, Type type) throws IOException {
        return Converter.convert(response, type);
    }
}
