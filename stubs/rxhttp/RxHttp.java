// Stand-in for the RxHttp library's generated RxHttp class: request factories plus the shared
// async execution (OkHttp enqueue) and the as...() results the app calls, as RxJava 3 Observables.
package rxhttp;

import android.util.Log;

import com.nornenix.roadpatrol.base.net.PageList;
import com.nornenix.roadpatrol.base.net.ResponsePageListParser;
import com.nornenix.roadpatrol.base.net.ResponseParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.utils.Converter;

public abstract class RxHttp {

    protected final String url;

    protected RxHttp(String url) {
        this.url = url;
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam(url);
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    public String getUrl() {
        return url;
    }

    /** Builds the OkHttp request from the url and the added params. */
    protected abstract Request buildRequest();

    /** null is sent as an empty value. */
    static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new ResponseParser<T>(type));
    }

    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        return asParser(new ResponseParser<List<T>>(ParameterizedTypeImpl.get(List.class, type)));
    }

    public <T> Observable<PageList<T>> asResponsePageList(Class<T> type) {
        return asParser(new ResponsePageListParser<T>(type));
    }

    public Observable<String> asString() {
        return asParser(response -> Converter.convert(response, String.class));
    }

    public Observable<String> asDownload(String path) {
        return asDownload(path, null);
    }

    /** Streams the body to path and emits path; progress (percent) is reported on OkHttp's thread. */
    public Observable<String> asDownload(String path, Consumer<Progress> progress) {
        return asParser(response -> {
            Converter.checkStatus(response);
            File file = new File(path);
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            long done = 0;
            int last = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != null && percent != last) {
                        last = percent;
                        try {
                            progress.accept(new Progress(percent));
                        } catch (Throwable t) {
                            throw new IOException(t);
                        }
                    }
                }
            }
            return path;
        });
    }

    /** Runs the request asynchronously; the parser's result (non-null) or failure is emitted. */
    public <T> Observable<T> asParser(Parser<T> parser) {
        return Observable.create(emitter -> {
            Request request = buildRequest();
            Call call = RxHttpPlugins.client.newCall(request);
            emitter.setCancellable(call::cancel);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    emitter.tryOnError(e);
                }

                @Override
                public void onResponse(Call c, Response response) {
                    // Logs only the method, url and status code; the library's debug log also
                    // prints the request and response bodies.
                    if (RxHttpPlugins.debug) {
                        Log.d("RxHttp", request.method() + " " + request.url() + " -> " + response.code());
                    }
                    try (Response r = response) {
                        emitter.onNext(parser.onParse(r));
                        emitter.onComplete();
                    } catch (Throwable e) {
                        emitter.tryOnError(e);
                    }
                }
            });
        });
    }
}
