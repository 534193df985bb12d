/*
 * Read-only description of an available app update: version code and name, MD5, download address,
 * release notes, update type and a file size held in an int.
 */
package com.dornemex.jdy.star.utils.update;

public class UpdateInfo{

    private int versionCode;
    private String versionName;
    private String md5;
    private String downloadUrl;
    private String releaseNotes;
    private int updateType;
    private int fileSize;


    public String getMd5() {
        return md5;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Returns the same field as getDownloadUrl; getVersionname below likewise mirrors
     * getVersionName.
     */
    public String getDownloadurl() {
        return downloadUrl;
    }

    public String getVersionname() {
        return versionName;
    }


}
