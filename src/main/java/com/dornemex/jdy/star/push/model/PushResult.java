/*
 * A Serializable payload describing one push message: a type, a forward mode, a URL and two
 * identifiers. PushManager reads forwardType to choose between handling by type (1) and opening
 * url in a web page (2). When the app has to start from the splash page, the object is passed as a
 * Serializable route extra.
 */
package com.dornemex.jdy.star.push.model;

import java.io.Serializable;

public class PushResult implements Serializable {
    private String type;
    //native 跳转  1 ,h5 跳转  2
    private int forwardType;
    private String url;
    private String dbid;
    private String billId;

    public String getBillId() {
        return billId;
    }

    public String getDbid() {
        return dbid;
    }

    public int getForwardType() {
        return forwardType;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setDbid(String dbid) {
        this.dbid = dbid;
    }

    public void setForwardType(int forwardType) {
        this.forwardType = forwardType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // The label differs from the class name; PushManager uses this text in its log lines.
        return "JPushResult{" +
                "type='" + type + '\'' +
                ", forwardType=" + forwardType +
                ", url='" + url + '\'' +
                ", dbid='" + dbid + '\'' +
                ", billId='" + billId + '\'' +
                '}';
    }
}
