package com.nornenix.roadpatrol.base.net;

/**
 * Reply envelope read by ResponseParser: the payload under "data" and an error under "error"
 * (a String or a List; non-empty means the call failed).
 */
public class RxBaseResponse<T> {

    private T data;

    private Object error;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }
}
