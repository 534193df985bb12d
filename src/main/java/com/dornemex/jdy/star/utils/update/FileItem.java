/*
 * Presents one file entry by combining a FileInfo, set at construction, with an optional
 * FileDetail supplied later through updateFileDetail. Name, extension, length and owner id prefer
 * detail values and fall back to FileInfo. Other getters read one source and return "", false or 0
 * when it is absent. Setters write only into FileInfo (setFileLength writes into both) and do
 * nothing when it is null, as after a failed JSON parse. getDownloadUrl builds a URL from the file
 * id and falls back to a URL set by hand.
 */
package com.dornemex.jdy.star.utils.update;

import com.google.gson.Gson;
import com.dornemex.jdy.star.utils.StringUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class FileItem implements Serializable {

    private static final String InterfaceUrl = "/docrest/doc/user/downloadfile";

    /**
     * mIsRead, the group id, download URL and file type live only in this object, so toJson, which
     * writes just the FileInfo, leaves them out. mIsRead starts as true.
     */
    private boolean mIsRead = true;
    private FileInfo mFileInfo;
    private FileDetail mFileDetail;

    private String mGroupId = "";
    private String mDownloadUrl = "";
    private String mFileType = "";

    public FileItem(FileInfo fileInfo) {
        mFileInfo = fileInfo;
    }


    public String getDownloadUrl() {
        // With a blank id the URL from setDownloadUrl is returned; otherwise that value is
        // ignored.
        if (StringUtils.isBlank(getFileId()))
            return mDownloadUrl;

        // Joins the fixed host, InterfaceUrl and a query carrying the file id and an empty
        // networkId.
        return String.format(
                new StringBuilder().append("https://docs.example")
                        .append(InterfaceUrl).append("?fileId=%s&networkId=%s")
                        .toString(), getFileId(),
                "");
    }

    public FileDetail getFileDetail() {
        return mFileDetail;
    }

    public String getFileExt() {
        // The detail's extension wins unless isBlankOrNullLiteral flags it. With no FileInfo
        // either, the result is "".
        if (null != mFileDetail
                && !StringUtils.isBlankOrNullLiteral(mFileDetail.fileExt)) {
            return mFileDetail.fileExt;
        }

        if (null != mFileInfo) {
            return mFileInfo.fileExt;
        }

        return "";
    }

    public String getFileId() {
        if (null != mFileInfo) {
            return mFileInfo.fileId;
        }

        return "";
    }

    public FileInfo getFileInfo() {
        return mFileInfo;
    }

    public long getFileLength() {
        // A detail length of 0 counts as unknown. Detail 0 with a FileInfo length of 2048 gives
        // 2048, while a detail length of 4096 gives 4096.
        if (null != mFileDetail && 0 != mFileDetail.fileLength) {
            return mFileDetail.fileLength;
        }

        if (null != mFileInfo) {
            return mFileInfo.length;
        }

        return 0;
    }


    public String getFileName() {
        if (null != mFileDetail
                && !StringUtils.isBlankOrNullLiteral(mFileDetail.fileName)) {
            return mFileDetail.fileName;
        }

        if (null != mFileInfo) {
            return mFileInfo.fileName;
        }

        return "";
    }


    public String getFileShareUrl() {
        // The share URL, preview URL and lapp fields come only from the detail. When a detail is
        // attached they are returned even if null.
        if (null != mFileDetail) {
            return mFileDetail.shareURL;
        }
        return "";
    }

    public String getFileType() {
        return mFileType;
    }

    public String getFolderId() {
        if (null != mFileInfo) {
            return mFileInfo.folderId;
        }

        return "";
    }


    public String getFolderName() {
        if (null != mFileInfo) {
            return mFileInfo.folderName;
        }

        return "";
    }

    public String getGroupId() {
        return mGroupId;
    }

    public String getLappId() {
        if (null != mFileDetail) {
            return mFileDetail.lappId;
        }

        return "";
    }

    public String getLappName() {
        if (null != mFileDetail) {
            return mFileDetail.lappName;
        }

        return "";
    }

    public String getMd5() {
        if (null != mFileInfo) {
            return mFileInfo.md5;
        }

        return "";
    }

    public String getMsgId() {
        if (null != mFileInfo) {
            return mFileInfo.messageId;
        }

        return "";
    }

    public String getOwnerId() {

        // Any attached detail decides, even when its ownerId is null or blank. Without a detail,
        // FileInfo's ownerId is used unless it is flagged, and then its userId.
        if (null != mFileDetail) {
            return mFileDetail.ownerId;
        }

        if (null != mFileInfo) {
            if (!StringUtils.isBlankOrNullLiteral(mFileInfo.ownerId)) {
                return mFileInfo.ownerId;
            }
            return mFileInfo.userId;

        }

        return "";

    }

    public String getOwnerName() {

        if (null != mFileInfo) {
            if (!StringUtils.isBlankOrNullLiteral(mFileInfo.ownerName)) {
                return mFileInfo.ownerName;
            }
            return mFileInfo.userName;
        }

        return "";


    }

    public String getPreviewUrl() {
        if (null != mFileDetail) {
            return mFileDetail.previewURL;
        }

        return "";
    }

    public String getTpFileId() {
        if (null != mFileInfo) {
            return mFileInfo.tpFileId;
        }

        return "";
    }

    public String getTpOrFileId() {
        if (null == mFileInfo) {
            return "";
        }

        // Uses the third-party id when it is not blank, else the plain file id, which may itself
        // be null.
        if (!StringUtils.isBlank(mFileInfo.tpFileId)) {
            return mFileInfo.tpFileId;
        }
        return mFileInfo.fileId;
    }

    public String getUploadDate() {
        if (null != mFileInfo) {
            return mFileInfo.uploadTime;
        }

        return "";
    }

    public boolean isEncrypted() {
        if (null != mFileInfo) {
            return mFileInfo.isEncrypted;
        }

        return false;
    }

    public boolean isFolder() {
        if (null != mFileInfo) {
            return mFileInfo.isDir;
        }

        return false;
    }

    public boolean isRead() {
        return mIsRead;
    }

    /**
     * Comes only from the detail, so it stays false until updateFileDetail supplies one.
     */
    public boolean isSecert() {
        if (null != mFileDetail) {
            return mFileDetail.isSecret;
        }

        return false;
    }

    public boolean isThirdPartFile() {

        //FileId empty And TpFileId empty

        return StringUtils.isBlank(getFileId()) && StringUtils.isBlank(getTpFileId());

    }

    public void setDownloadUrl(String downloadUrl) {
        mDownloadUrl = downloadUrl;
    }

    public void setEncrypted(boolean bEncrypted) {
        if (null != mFileInfo) {
            mFileInfo.isEncrypted = bEncrypted;
        }
    }

    /**
     * When FileInfo is present, a null value throws NullPointerException through auto-unboxing.
     */
    public void setFileDir(Boolean value) {
        if (null != mFileInfo) {
            mFileInfo.isDir = value;
        }
    }

    public void setFileExt(String fileExt) {
        if (null != mFileInfo) {
            mFileInfo.fileExt = fileExt;
        }
    }

    public void setFileId(String fileId) {
        if (null != mFileInfo) {
            mFileInfo.fileId = fileId;
        }
    }

    /**
     * Writes both sources, so getFileLength returns the new length whichever one it reads. A
     * length of 0 in the detail then defers to FileInfo's, which is also 0.
     */
    public void setFileLength(long length) {

        if (null != mFileDetail) {
            mFileDetail.fileLength = length;
        }

        if (null != mFileInfo) {
            mFileInfo.length = length;
        }
    }

    public void setFileName(String fileName) {
        if (null != mFileInfo) {
            mFileInfo.fileName = fileName;
        }
    }

    public void setFileType(String fileType) {
        this.mFileType = fileType;
    }

    public void setFolderId(String folderId) {
        if (null != mFileInfo) {
            mFileInfo.folderId = folderId;
        }
    }

    public void setFolderName(String folderName) {
        if (null != mFileInfo) {
            mFileInfo.folderName = folderName;
        }
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public void setIsRead(boolean isRead) {
        this.mIsRead = isRead;
    }

    public void setMd5(String md5) {
        if (null != mFileInfo) {
            mFileInfo.md5 = md5;
        }
    }

    public void setMsgId(String msgId) {
        if (null != mFileInfo) {
            mFileInfo.messageId = msgId;
        }
    }

    public void setOwnerId(String ownerId) {
        if (null != mFileInfo) {
            mFileInfo.ownerId = ownerId;
        }
    }

    public void setTpFileId(String tpFileId) {
        if (null != mFileInfo) {
            mFileInfo.tpFileId = tpFileId;
        }
    }

    /**
     * Serializes FileInfo alone. A null FileInfo, left by a failed parse, throws
     * NullPointerException.
     */
    public String toJson() {
        return mFileInfo.toJson();
    }

    /**
     * Passing null removes the detail, so getters fall back to FileInfo. A non-blank detail fileId
     * overwrites FileInfo's, which then also drives getDownloadUrl and getTpOrFileId.
     */
    public void updateFileDetail(FileDetail fileDetail) {

        mFileDetail = fileDetail;

        if (null != mFileDetail
                && !StringUtils.isBlank(mFileDetail.fileId)) {
            this.setFileId(mFileDetail.fileId);
        }
    }

    /**
     * Starts with an empty FileInfo so that setters take effect.
     */
    public FileItem() {
        mFileInfo = new FileInfo();
    }

    public FileItem(JSONObject jsonObject) {
        // Any parse failure, including a null jsonObject, is caught and leaves mFileInfo null.
        // Getters then return their defaults.
        try {
            mFileInfo = new Gson().fromJson(jsonObject.toString(), FileInfo.class);
        } catch (Exception e) {
            mFileInfo = null;
            e.printStackTrace();
        }
    }

    public FileItem(String json) {
        try {
            mFileInfo = new Gson().fromJson(json, FileInfo.class);
        } catch (Exception e) {
            mFileInfo = null;
            e.printStackTrace();
        }
    }

    /**
     * This five-argument form leaves isDir false; the six-argument form below also sets it.
     */
    public FileItem(String fileId, String fileName, String fileExt,
                    long length, String uploadDate) {
        mFileInfo = new FileInfo();
        mFileInfo.fileId = fileId;
        mFileInfo.fileName = fileName;
        mFileInfo.fileExt = fileExt;
        mFileInfo.length = length;
        mFileInfo.uploadTime = uploadDate;
    }

    public FileItem(String fileId, String fileName, String fileExt,
                    long length, String uploadDate, boolean isFolder) {
        mFileInfo = new FileInfo();
        mFileInfo.fileId = fileId;
        mFileInfo.fileName = fileName;
        mFileInfo.fileExt = fileExt;
        mFileInfo.length = length;
        mFileInfo.uploadTime = uploadDate;
        mFileInfo.isDir = isFolder;
    }
}
