/*
 * A checked exception that keeps its text in its own msg field, with an optional numeric status
 * code. statusCode stays -1 unless a constructor that takes one is used. msg stays empty when only
 * a cause is given, although getMessage then reports the cause's description.
 */
package com.dornemex.jdy.star.exception;

public class AbsException extends Exception {
    private static final long serialVersionUID = -2623309261327598087L;

    public int statusCode = -1;
    public String msg = "";

    public AbsException(String msg) {
        super(msg);
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public AbsException(Exception cause) {
        super(cause);
    }

    public AbsException(String msg, int statusCode) {
        super(msg);
        this.msg = msg;
        this.statusCode = statusCode;
    }
    public AbsException(String msg, Exception cause) {
        super(msg, cause);
        this.msg = msg;
    }
    public AbsException(String msg, Exception cause, int statusCode) {
        super(msg, cause);
        this.msg = msg;
        this.statusCode = statusCode;
    }
}
