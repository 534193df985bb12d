/*
 * Shows a swipeable full-screen gallery of image URLs passed in through intent extras, opening at
 * a given index and keeping a one-based "n/total" indicator in step with the page. The launcher
 * builds the intent, initView reads the extras into imageUrls and currentPosition, and setupViews
 * attaches page callbacks before handing the adapter to the pager. currentPosition is written on
 * each page change and read by the more button, so both paths save the page on screen. Saving
 * loads the URL as a bitmap through Glide, writes it as a PNG under external storage, then
 * broadcasts a media scan for the new file.
 */
package com.dornemex.jdy.star.ui.activity.other

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dornemex.jdy.star.R
import com.dornemex.jdy.star.ui.base.BaseActivity
import com.dornemex.jdy.star.utils.BitmapSaver
import com.dornemex.jdy.star.utils.DateUtils2
import com.dornemex.jdy.star.view.dialog.ListDialog
import com.dornemex.jdy.star.view.gallery.GalleryAdapter
import com.dornemex.jdy.star.view.gallery.UrlGalleryAdapter

import java.io.File

import kotlinx.android.synthetic.main.star_activity_show_big_pic.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 大图显示界面
 */
class ShowBigPicActivity : BaseActivity() {
    companion object launcher {
        private const val KEY_IMAGE_POSITION = "KEY_IMAGE_POSITION"
        private const val KEY_IMAGE_URLS = "KEY_IMAGE_URLS"

        /**
         * Returns without starting anything for a null or empty list; position is passed through
         * unchecked, so for example 5 with a 3-item list reaches the pager as is.
         */
        fun start(context: Context, list: ArrayList<String>?, position: Int = 0) {
            if (list == null || list.size <= 0)
                return
            val intent = Intent(context, ShowBigPicActivity::class.java)
            intent.putStringArrayListExtra(KEY_IMAGE_URLS, list)
            intent.putExtra(KEY_IMAGE_POSITION, position)
            context.startActivity(intent)
        }
    }

    lateinit var pagerAdapter: UrlGalleryAdapter
    /**
     * Zero-based index of the page on screen, starting from the intent extra and defaulting to 0.
     */
    private var currentPosition:Int = 0
    private var imageUrls: List<String>? = null

    override fun initView() {
        if (intent != null) {
            imageUrls = intent.getStringArrayListExtra(KEY_IMAGE_URLS)
            currentPosition = intent.getIntExtra(KEY_IMAGE_POSITION, 0)
        }
        // pagerAdapter is lateinit, so it must be assigned here before setupViews touches it.
        pagerAdapter = UrlGalleryAdapter(this, imageUrls)
    }

    override fun setupViews() {
        super.setupViews()
        pagerAdapter.setOnPageListener(object : GalleryAdapter.OnPageListener {
                override fun onItemClick(position: Int) {
                    finish()
                }

                override fun onItemLongClick(position: Int) {
                    showSaveDialog(imageUrls!![position])
                }

                // Converts to one-based for display, e.g. position 2 of 5 URLs shows "3/5".
                override fun onPageSelected(position: Int) {
                    currentPosition = position
                    tv_indicator.text = "${position+1}/${imageUrls!!.size}"
                }

            })
        view_pager.adapter = pagerAdapter
        view_pager.currentItem = currentPosition
        // Reads the index back from the pager instead of using currentPosition, so the first
        // indicator text matches the page the pager actually shows.
        tv_indicator.text = "${view_pager.currentItem+1}/${imageUrls!!.size}"
        tv_image_more.setOnClickListener {
            showSaveDialog(imageUrls!![currentPosition])
        }
    }


    /**
     * Index 0 starts a save and index 1 only closes the dialog; any other index leaves it open.
     */
    private fun showSaveDialog(url: String) {
        val dialog = ListDialog(this)
        val lists = mutableListOf<String>()
        lists.apply {
            add("保存到本地")
            add("取消")
        }

        dialog.showItems(lists, object : ListDialog.IndexPickListener {
            override fun onIndexPicked(index: Int) {
                when (index) {
                    0 -> {
                        // The load is asynchronous, so the dialog closes at once rather than after
                        // the file is written.
                        loadBitmap(url)
                        dialog.dismiss()
                    }
                    1 -> {
                        dialog.dismiss()
                    }
                }
            }
        })
    }

    private fun loadBitmap(url: String) {
        Glide.with(this).asBitmap().load(url).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                saveToGallery(resource)
            }
        })
    }

    /**
     * Success is judged by BitmapSaver returning a non-empty string; only then is the toast posted
     * on the main dispatcher and the scan broadcast sent, so other apps can see the new file.
     */
    private fun saveToGallery(bitmap: Bitmap) {
        val filePath = newImageFilePath()
        val file = File(filePath)
        val bitmapSaved = BitmapSaver.saveBitmap(bitmap, file.absolutePath)

        if(!TextUtils.isEmpty(bitmapSaved)){
            GlobalScope.launch(Dispatchers.Main) {
                Toast.makeText(this@ShowBigPicActivity, "图片保存成功", Toast.LENGTH_SHORT).show()
            }
            val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri = Uri.fromFile(file)
            scanIntent.data = contentUri
            sendBroadcast(scanIntent)
        }
    }

    /**
     * Creates the "jdy_image" folder under the external storage root if it is missing, and names
     * the file "img_" plus a compact current timestamp plus ".png".
     */
    private fun newImageFilePath(): String {
        val directory = Environment.getExternalStorageDirectory()
        val targetDir = directory.path + File.separator + "jdy_image"
        val dir = File(targetDir)
        if(!dir.exists()){
            dir.mkdirs()
        }
        val file = File(dir, "img_" + DateUtils2.getCurrentDateTimeCompact().toString()+".png")
        return file.absolutePath
    }

    /**
     * Nothing to load here, because all input arrives through the intent extras read in initView.
     */
    override fun initData() {

    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.star_activity_show_big_pic
    }
}
