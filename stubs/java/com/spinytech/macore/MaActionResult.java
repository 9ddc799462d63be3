/*
 * Stand-in for com.spinytech.macore.MaActionResult of the SpinyTech module router
 * (ModularizationArchitecture), which no registry serves: a small working replacement written
 * from the app's callers. The answer of an action: code, message, string data and an object.
 */
package com.spinytech.macore;

public class MaActionResult {

    private final int code;
    private final String msg;
    private final String data;
    private final Object object;

    private MaActionResult(Builder builder) {
        this.code = builder.mCode;
        this.msg = builder.mMsg;
        this.data = builder.mData;
        this.object = builder.mObject;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    public Object getObject() {
        return object;
    }

    public static class Builder {
        private int mCode;
        private String mMsg;
        private String mData;
        private Object mObject;

        public Builder() {
        }

        public Builder code(int code) {
            this.mCode = code;
            return this;
        }

        public Builder msg(String msg) {
            this.mMsg = msg;
            return this;
        }

        public Builder data(String data) {
            this.mData = data;
            return this;
        }

        public Builder object(Object object) {
            this.mObject = object;
            return this;
        }

        public MaActionResult build() {
            return new MaActionResult(this);
        }
    }
}
