/*
 * Loads all material groups unpaged, puts a selected "全部" entry at level 1 in front of them, and
 * builds them into a tree that is published to types. loadDatas runs the request on IO, then
 * builds the tree on Main, or shows a toast with the error code on failure. buildTypeTree first
 * buckets the entries by level. It then attaches each level's entries to parents one level up by
 * matching parent_id to id, and returns only the level-1 bucket.
 */
package com.dornemex.jdy.star.viewmodel

import android.content.Context
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import com.dornemex.jdy.star.model.common.InvTypeEntity
import com.dornemex.jdy.star.net.client.ApiClient
import com.dornemex.jdy.star.utils.ShowToastCoroutine
import com.dornemex.jdy.star.utils.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.ArrayList

/**
 * 商品分类
 */
class InvTypeViewModel : BaseViewModel() {
    val types = MutableLiveData<List<InvTypeEntity>>()

    // 构造请求体
    private fun makeRequestBody(): RequestBody {
        val jsonRouteParams = JSONObject()
        jsonRouteParams.put("unpage", "1")  // 不分页
        return RequestBody.create(MediaType.parse("application/json"), jsonRouteParams.toString())
    }

    fun loadDatas(context: Context) {
        launch({
            //拉取分类列表
            val res = withContext(Dispatchers.IO) {//开启IO线程进行联网操作
                ApiClient.getInventoryApi().queryMaterialGroups(makeRequestBody())
            }
            //更新分类列表
            withContext(Dispatchers.Main) {//返回主线程更新UI
                if (res.success!!){
                    val typeList:MutableList<InvTypeEntity> = mutableListOf()
                    // This synthetic entry with id "-1" is level 1, so the returned root list
                    // always starts with it and it starts selected.
                    typeList.add(InvTypeEntity().apply {
                        this.id = "-1"
                        this.name = "全部"
                        this.level = 1
                        this.isSelect = true
                    })
                    res.data!!.rows?.let { typeList.addAll(it) }
                    types.value = buildTypeTree(typeList)
                }else {
                    GlobalScope.launch(Dispatchers.Main) {ShowToastCoroutine(context, res.errorCode)}
                }
            }
        })
    }

    private fun buildTypeTree(list:List<InvTypeEntity>):List<InvTypeEntity>{
        //将种类放入树型结构中
        val sparseArray = SparseArray<MutableList<InvTypeEntity>>()
        var maxLevel = 1
        list.forEach { l->
            val key = l.level!!
            if (key > maxLevel) {
                maxLevel = key
            }
            if (sparseArray.get(key) == null) {
                sparseArray.put(key, ArrayList())
            }
            sparseArray.get(key).add(l)
        }
        //看level以及子节点所在的level
        for (level in 1 until maxLevel) {//上一级
            var parentList = sparseArray.get(level)
            val childList = sparseArray.get(level + 1)
            if (childList != null) {
                if (parentList == null || parentList.isEmpty()) {//父级
                    for (upr in level-1 downTo 0){
                        val lv = sparseArray.get(upr)
                        if(lv!=null){
                            parentList = lv
                            break
                        }
                    }
                }
                if (parentList != null) {
                    parentList.forEach { t1 ->
                        childList.forEach { t2 ->
                            if (t2.parent_id == t1.id) {
                                if (t1.childTypes == null) {
                                    t1.childTypes = ArrayList()
                                }
                                t1.childTypes?.add(t2)
                            }
                        }
                    }
                }
            }
        }
        // Deeper levels are reachable only through childTypes. Level 1 always holds at least the
        // "全部" entry when called from loadDatas.
        return sparseArray[1]
    }
}
