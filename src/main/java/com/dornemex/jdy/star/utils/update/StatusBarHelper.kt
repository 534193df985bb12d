/*
 * Checks a server for a newer app version, downloads the update APK and hands it to the system
 * installer. checkAppUpdate sends the package name and version code on an IO coroutine and shows
 * an UpdateDialog on the main thread. Confirming the dialog calls startDownload, which streams the
 * body into a temp file; onDownloadSuccess then renames it to a versioned APK path and calls
 * openApkFile. getTempFilePath and getApkPath both resolve under FileUtils.attachmentDir, and the
 * temp name must come out the same when the file is written and when it is moved.
 */
package com.dornemex.jdy.star.utils.update

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View

import androidx.core.content.FileProvider

import com.dornemex.jdy.star.AppApplication
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.net.client.ApiClient
import com.dornemex.jdy.star.net.client.RetrofitClient
import com.dornemex.jdy.star.utils.FileUtils
import com.dornemex.jdy.star.utils.LogUtils
import com.dornemex.jdy.star.utils.Md5Hasher
import com.dornemex.jdy.star.utils.StringUtils
import com.dornemex.jdy.star.utils.ToastUtils
import com.dornemex.jdy.star.utils.UserSessionStore

import okhttp3.ResponseBody

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lets the update check be written as ApiClient.getAccountApi(); it simply returns
 * ApiClient.getApiService().
 */
private fun ApiClient.Companion.getAccountApi() = ApiClient.getApiService()

object StatusBarHelper {
    // Builds attachmentDir + fileName + "_" + key + ".tmp", so fileName "a" with key "k" gives
    // "a_k.tmp". A null item yields an empty path.
    private fun getTempFilePath(fileInfo: FileItem?): String {
        if (fileInfo == null) {
            return ""
        }
        // The key depends on downloadUrl when fileId is blank, so downloadUrl must already be set
        // before this is called.
        val fileName = fileInfo.fileName + "_" + this.getFileKey(fileInfo)

        // 得到文件位置
        return FileUtils.attachmentDir + fileName + ".tmp"
    }

    // Creates missing parent directories and replaces any existing file with a new empty one
    // before opening a stream on it.
    @Throws(IOException::class)
    private fun createOutputFile(path: String): FileOutputStream {
        val file = File(path)
        file.parentFile.mkdirs()

        if (file.exists()) {
            file.delete()
        }
        File(path).createNewFile()
        return FileOutputStream(path)
    }

    /**
     * @param activity
     * @param showToast:当用户手动执行检查更新操作时显示
     */
    fun checkAppUpdate(activity: Activity, showToast: Boolean) {
        val packageName = activity.packageName

        // 删除当前版本已下载的安装包，并取得版本号
        var version = 0
        // If the package lookup fails, version stays 0 and no old APK is deleted.
        try {
            val packageInfo = activity.packageManager.getPackageInfo(packageName, 0)
            val versionName = packageInfo.versionName
            // The APK saved for the version now installed is no longer needed once that version is
            // running.
            val downloadFile = File(getApkPath(versionName))
            if (downloadFile.exists()) {
                downloadFile.delete()
            }

            version = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Automatic checks stop here when the stored setting disables them; manual checks always
        // go on.
        if (!showToast && !UserSessionStore.isUpdateCheckEnabled()) {
            return
        }

        // Failures in the request or dialog code are logged through this handler instead of being
        // rethrown.
        GlobalScope.launch(object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, e: Throwable) {
                LogUtils.log("JAppUpdateAgent", "checkAppUpdate CoroutineExceptionHandler :" + e.message)
            }
        }) {
            // The network call runs on the IO dispatcher, and its result is then used on the
            // launching coroutine.
            val checkAppUpdate = withContext(Dispatchers.IO) {
                ApiClient.getAccountApi().checkAppUpdate(StatusBarHelper.buildCheckParams(packageName, "1", version))
            }

            // The dialog is shown only when the response is non-null and its fileSize equals 1;
            // otherwise a manual check gets the "latest version" toast.
            if (checkAppUpdate != null && checkAppUpdate.fileSize == 1) {
                withContext(Dispatchers.Main) {
                    val dialog = UpdateDialog(
                        activity,
                        R.style.Dialog_Fullscreen,
                        object : UpdateDialog.UpdateDialogListener {
                            // Calls with isCheck set end here, and only the confirm button starts
                            // a download.
                            override fun onAction(view: View?, isCheck: Boolean) {
                                if (isCheck) {
                                    return
                                }
                                val id1 = view?.id

                                if (id1 == R.id.btn_confirm) {
                                    val releaseNotes: String = checkAppUpdate.releaseNotes
                                    // 去掉其中的"M"
                                    val tmpReleaseNotes: String =
                                        if (releaseNotes.contains("M")) releaseNotes.replace("M", "") else releaseNotes

                                    startDownload(
                                        activity,
                                        checkAppUpdate.downloadurl,
                                        checkAppUpdate.versionname,
                                        checkAppUpdate.updateType,
                                        tmpReleaseNotes
                                    )
                                }
                            }
                        },
                        checkAppUpdate.versionCode == 1
                    )
                    dialog.setReleaseNotes(checkAppUpdate.md5)
                    dialog.setLatestVersion(checkAppUpdate.versionname)
                    dialog.show()
                }
            } else if (showToast) {
                // 如果主动请求更新检测
                val message = activity.getString(R.string.app_latest_version)
                ToastUtils.showToast(activity, message)
            }
        }
    }

    private fun startDownload(
        activity: Activity,
        downloadUrl: String,
        name: String,
        updateType: Int,
        releaseNotes: String
    ) {
        // The download URL is assigned after construction, and getFileKey can hash it when fileId
        // is blank.
        val fileItem = FileItem(null, "jdy" + updateType, ".apk", 6L, "")
        fileItem.downloadUrl = downloadUrl

        RetrofitClient.instance.createDefaultApiService()
            .fetchUrlBody(fileItem.downloadUrl).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // A response without a body ends the download silently.
                    val body = response.body() ?: return
                    // The body is copied on the IO dispatcher, and the success step switches to
                    // Main because it starts an activity.
                    GlobalScope.launch(Dispatchers.IO) {
                        try {
                            val stream = body.byteStream()
                            val outFile = createOutputFile(getTempFilePath(fileItem))

                            // 复制文件
                            copyStream(stream, outFile)

                            withContext(Dispatchers.Main) {
                                onDownloadSuccess(activity, fileItem, name)
                            }
                        } catch (e: IOException) {
                            LogUtils.log("JAppUpdateAgent", "download write failed :" + e.message)
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }
            })

        // 显示状态栏下载通知
        DownloadNotifier.getInstance(activity).updateProgress(0)
    }

    /**
     * 下载成功
     */
    private fun onDownloadSuccess(activity: Activity, fileItem: FileItem?, name: String) {
        LogUtils.log("JAppUpdateAgent", "onDownLoadFileSuccess")

        // 隐藏通知
        DownloadNotifier.getInstance(activity).cancel()

        // Recomputes the same temp path used while writing, because fileItem is the same object.
        val tempFilePath = getTempFilePath(fileItem)
        // Named by the new version name, for example "2.1" gives attachmentDir + "jdy_2.1.apk",
        // which checkAppUpdate deletes once that version is installed.
        val apkPath = this.getApkPath(name)
        this.moveFile(tempFilePath, apkPath)
        this.openApkFile(activity, File(apkPath))
    }

    // Renames the file in place; a null path on either side returns without doing anything.
    private fun moveFile(path1: String?, path2: String?) {
        if (path1 == null || path2 == null) {
            return
        }
        val file1 = File(path1)
        val file2 = File(path2)
        file1.renameTo(file2)
    }

    // Uses fileId when it is not blank, otherwise the MD5 of downloadUrl; a null item gives an
    // empty key.
    private fun getFileKey(item: FileItem?): String? {
        if (item == null) {
            return ""
        }
        return if (!StringUtils.isBlank(item.fileId)) item.fileId else Md5Hasher.md5(item.downloadUrl)
    }

    // Chooses how to launch the installer by API level: content URI with INSTALL_PACKAGE on O and
    // above, content URI with VIEW on levels above M, and a plain file URI with VIEW on M and
    // below.
    fun openApkFile(context: Context, file: File?) {
        LogUtils.log("JAppUpdateAgent", "openfile:" + file?.absolutePath)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LogUtils.log("JAppUpdateAgent", "openfile1:" + file?.absolutePath)
            // The authority string has to match a FileProvider declared for the app, or
            // getUriForFile throws.
            val apkUri = FileProvider.getUriForFile(
                AppApplication.appContext,
                "com.dornemex.jdy.star.provider.fileprovider",
                file!!
            )
            val intent = Intent("android.intent.action.INSTALL_PACKAGE")
            // NEW_TASK is needed because the passed Context may not be an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Lets the installer read the content URI, which it could not open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            context.startActivity(intent)
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            LogUtils.log("JAppUpdateAgent", "openfile2:" + file?.absolutePath)
            val apkUri = FileProvider.getUriForFile(
                AppApplication.appContext,
                "com.dornemex.jdy.star.provider.fileprovider",
                file!!
            )
            val intent = Intent("android.intent.action.VIEW")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            context.startActivity(intent)
        } else {
            LogUtils.log("JAppUpdateAgent", "openfile3:" + file?.absolutePath)
            // On these older levels the raw file URI is passed directly, with no FileProvider or
            // read grant.
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(
                Uri.fromFile(file),
                "application/vnd.android.package-archive"
            )
            context.startActivity(intent)
        }
    }

    private fun getApkPath(name: String): String {
        return FileUtils.attachmentDir + "jdy_" + name + ".apk"
    }

    // Produces, for example, {"paras":[{"packagename":"p","type":"1","versioncode":5}]}; if JSON
    // building throws, it returns an empty string.
    private fun buildCheckParams(applicationId: String, appType: String, version: Int): String {
        val jObject = JSONObject()
        try {
            val paras = JSONArray()
            val param = JSONObject()
            param.put("packagename", applicationId)
            param.put("type", appType)
            param.put("versioncode", version)
            paras.put(param)
            jObject.put("paras", paras)
            return jObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ""
    }

    // Copies in 20 KB chunks until read returns -1, writing only the count bytes filled by each
    // read.
    private fun copyStream(stream: InputStream, outputStream: FileOutputStream) {
        val data = ByteArray(20 * 1024)
        var count = -1
        while ((stream.read(data)).also { count = it } != -1) {
            outputStream.write(data, 0, count)
        }
    }
}
