// Stand-in for the RxHttp library's ParameterizedTypeImpl: builds generic types at run time.
package rxhttp.wrapper.entity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ParameterizedTypeImpl implements ParameterizedType {

    // one instance per type: fastjson caches its deserializers by type identity
    private static final Map<ParameterizedTypeImpl, ParameterizedTypeImpl> CACHE = new ConcurrentHashMap<>();

    private final Type rawType;

    private final Type argument;

    private ParameterizedTypeImpl(Type rawType, Type argument) {
        this.rawType = rawType;
        this.argument = argument;
    }

    /** Nests the arguments: get(A, B, C) is A<B<C>>; with no arguments, rawType itself. */
    public static Type get(Type rawType, Type... args) {
        if (args.length == 0) {
            return rawType;
        }
        Type[] rest = new Type[args.length - 1];
        System.arraycopy(args, 1, rest, 0, rest.length);
        return CACHE.computeIfAbsent(new ParameterizedTypeImpl(rawType, get(args[0], rest)), t -> t);
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{argument};
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ParameterizedTypeImpl && rawType.equals(((ParameterizedTypeImpl) o).rawType)
                && argument.equals(((ParameterizedTypeImpl) o).argument);
    }

    @Override
    public int hashCode() {
        return 31 * rawType.hashCode() + argument.hashCode();
    }
}
