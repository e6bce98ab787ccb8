// Stand-in for the RxHttp library's TypeParser: a Parser that knows the result type(s).
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeParser<T> implements Parser<T> {

    protected Type[] types;

    /** Takes the type from an anonymous subclass, e.g. new ResponseParser<User>() {}. */
    protected TypeParser() {
        types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
    }

    protected TypeParser(Type... types) {
        this.types = types;
    }
}
