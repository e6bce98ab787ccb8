// Stand-in for the RxHttp library's generated RxHttpFormParam: a POST form; once a file is added
// the body is sent as multipart/form-data.
package rxhttp;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RxHttpFormParam extends RxHttp {

    // key/value pairs in the order added; a File value is a file part
    private final List<Object[]> params = new ArrayList<>();

    private boolean multipart;

    RxHttpFormParam(String url) {
        super(url);
    }

    public RxHttpFormParam add(String key, Object value) {
        params.add(new Object[]{key, value});
        return this;
    }

    public RxHttpFormParam addFile(String key, File file) {
        multipart = true;
        params.add(new Object[]{key, file});
        return this;
    }

    public RxHttpFormParam addFiles(String key, List<File> files) {
        for (File file : files) {
            addFile(key, file);
        }
        return this;
    }

    @Override
    protected Request buildRequest() {
        RequestBody body;
        if (multipart) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Object[] p : params) {
                if (p[1] instanceof File) {
                    File file = (File) p[1];
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    builder.addFormDataPart((String) p[0], file.getName(),
                            RequestBody.create(file, MediaType.get(type == null ? "application/octet-stream" : type)));
                } else {
                    builder.addFormDataPart((String) p[0], text(p[1]));
                }
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Object[] p : params) {
                builder.add((String) p[0], text(p[1]));
            }
            body = builder.build();
        }
        return new Request.Builder().url(url).post(body).build();
    }
}
