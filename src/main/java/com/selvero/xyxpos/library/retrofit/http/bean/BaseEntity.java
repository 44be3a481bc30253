/*
 * Response envelope that fastjson fills through its setters; BaseObserver checks isSuccess and
 * sends any code other than 200 to onFailure, with msg as the error text.
 */
package com.selvero.xyxpos.library.retrofit.http.bean;

/**
 * Server response envelope: {"code":200,"msg":"...","data":...}.
 */
public class BaseEntity<T> {
    private int code;
    private String msg;
    private T data;

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
