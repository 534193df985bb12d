/*
 * Package-private file listing fields that FileItem, in the same package, reads and writes
 * directly; Gson fills them when parsing JSON.
 */
package com.dornemex.jdy.star.utils.update;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FileInfo extends BaseJsonModel implements Serializable {

    String userId;
    String userName;
    String fileId;
    String fileName;
    String fileExt;

    String folderId;
    String folderName;
    /**
     * Gson reads any listed alternate key, so "fileLength": 2048 sets length to 2048. toJson
     * writes the primary name.
     */
    @SerializedName(value = "length", alternate = "fileLength")
    long length;

    @SerializedName(value = "uploadTime", alternate = {"time", "createTime"})
    String uploadTime;
    String md5;
    String ownerId;
    String ownerName;
    @SerializedName(value = "isEncrypted", alternate = "encrypted")
    boolean isEncrypted;
    String tpPFolderId;
    String tpFileId;
    String messageId;
    boolean isDir;
}
