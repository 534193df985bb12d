/*
 * Public-field file record, serializable both by Java serialization and to JSON through the
 * inherited toJson. FileItem reads it in preference to FileInfo for some values.
 */
package com.dornemex.jdy.star.utils.update;

import java.io.Serializable;
import java.util.List;

public class FileDetail extends BaseJsonModel implements Serializable {
    public String fileId;
    public String fileName;
    public String fileExt;
    /**
     * A value of 0 makes FileItem.getFileLength fall back to FileInfo's length.
     */
    public long fileLength = 0;
    public String downloadURL;
    public boolean isAuthority;
    public boolean isSecret;
    public boolean isEncrypted;
    public boolean isDelete;
    public int uploadCount;
    public int readCount;
    public String ownerId;
    public String lappId;
    public String lappName;
    public String shareURL;
    public String previewURL;
    public List<String> users;
}
