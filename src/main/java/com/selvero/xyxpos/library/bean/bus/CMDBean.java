package com.selvero.xyxpos.library.bean.bus;

/**
 * A push command. msg is itself a JSON text (may be empty).
 */
public class CMDBean {
    private final String type;
    private final String cmd;
    private final String msg;

    public CMDBean(String type, String cmd, String msg) {
        this.type = type;
        this.cmd = cmd;
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public String getCmd() {
        return cmd;
    }

    public String getMsg() {
        return msg;
    }
}
