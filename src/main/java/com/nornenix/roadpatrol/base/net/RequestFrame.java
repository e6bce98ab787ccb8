/*
 * Builds the request envelope sent to the server: a message name, a params object of type T and a
 * data mode string, turned into JSON by toJsonString through FastJsonUtils. The constructor is
 * private, so callers must use one of the create factories. Each factory makes the params object
 * from its class by reflection and can also set the message from a MessageType constant or from a
 * raw string. The data field starts as DATA_CLS_NAME, and the DATA_* strings are the values meant
 * for setData. MessageType maps each enum constant to the message string that goes into the frame.
 */
package com.nornenix.roadpatrol.base.net;

import com.nornenix.roadpatrol.utils.FastJsonUtils;

public class RequestFrame<T> {

    /**
     * 返回数据都采用obj
     */
    public static String DATA_OBJ = "obj";
    /**
     * 返回数据 采用预定义的数据对象
     */
    public static String DATA_ITEM = "item";
    /**
     * 返回数据 采用预定义的关联对象
     */
    public static String DATA_RELATION = "relation";
    /**
     * 返回预定义的关联对象的类名称
     */
    public static String RELATION = "relation";
    /**
     * 返回数据 采用指定的className组装数据
     */
    public static String DATA_CLS_NAME = "clsName";
    /**
     * 返回数据 采用指定的rClsName组装关联对象数据
     */
    public static String DATA_R_CLS_NAME = "rClsName";

    /**
     * Another data mode value that can be given to setData in place of the default.
     */
    public static String DATA_TLI = "tli";


    private String message;

    private T params;
    //返回数据数据方式 请根据需要赋值
    private String data = DATA_CLS_NAME;

    /**
     * 不可用直接实例化
     */
    private RequestFrame() {
    }

    public String getMessage() {
        return message;
    }

    /**
     * Stores the enum's mapped string, so QUERY becomes "QueryObject" and CREATE becomes
     * "CreateObject2"; a null messageType throws NullPointerException.
     */
    public void setMessage(MessageType messageType) {
        this.message = messageType.getMessageObject();
    }

    /**
     * Stores the string unchanged, which allows message names that have no MessageType constant.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public T getParams() {
        return params;
    }

    public void setParams(T params) {
        this.params = params;
    }

    /**
     * Passes the whole frame, so the JSON carries its message, params and data together.
     */
    public String toJsonString() {
        return FastJsonUtils.toJSONString(this);
    }

    /**
     * 创建新对象
     *
     * @param paramsClass
     * @return
     */
    public synchronized static <T> RequestFrame<T> create(Class<T> paramsClass) {
        // The method is synchronized on the RequestFrame class, so concurrent create calls run one
        // at a time.
        RequestFrame<T> frame = new RequestFrame<T>();
        try {
            // Class.newInstance needs an accessible no-arg constructor; if it fails, the stack
            // trace is printed and the frame is returned with params still null, so callers cannot
            // assume params is set.
            frame.setParams(paramsClass.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return frame;
    }

    /**
     * 创建新对象
     *
     * @param paramsClass
     * @param messageType
     * @return
     */
    public synchronized static <T> RequestFrame<T> create(Class<T> paramsClass, MessageType messageType) {
        RequestFrame<T> frame = new RequestFrame<T>();
        // The message is set before params is created, so it is kept even when instantiating
        // params fails.
        frame.setMessage(messageType);
        try {
            frame.setParams(paramsClass.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return frame;
    }


    /**
     * 创建新对象
     *
     * @param paramsClass
     * @param messageType
     * @return
     */
    public synchronized static <T> RequestFrame<T> create(Class<T> paramsClass, String messageType) {
        RequestFrame<T> frame = new RequestFrame<T>();
        // The string goes in exactly as given; no check is made against the MessageType names.
        frame.setMessage(messageType);
        try {
            frame.setParams(paramsClass.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return frame;
    }


    /**
     * 消息分类
     */
    public enum MessageType {
        /**
         * 查询对象
         */
        QUERY("QueryObject"),
        /**
         * 查询对象
         */
        QUERY2("QueryObject2"),/**
         * 查询对象
         */
        QUERY3("QueryObject3"),/**
         * 查询对象
         */
        QUERY6("QueryObject6"),

        QUERY8("QueryObject8"),
        QUERY5("QueryObject5"),

        /**
         * 创建对象
         */
        CREATE("CreateObject2"),
        /**
         * 删除对象
         */
        DEL("DestroyObject2"),
        /**
         * 更新对象
         */
        UPDATE("UpdateObject2"),
        /**
         * 展开关系
         */
        EXPAND("ExpandRelation"),
        /**
         * 创建关系
         */
        CREATEALL("QmCreateAll"),
        GETTASKLISTCONTENTS("GetTaskListContents");
        MessageType(String messageObject) {
            this.messageObject = messageObject;
        }

        /**
         * Holds the string passed in by each constant, and getMessageObject returns it unchanged.
         */
        private String messageObject;

        public String getMessageObject() {
            return messageObject;
        }
    }

}
