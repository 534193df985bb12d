/*
 * Mutable data holder for one home-screen section: its view type, its app list, a table id, a
 * folder name and a display mode.
 */
package com.dornemex.jdy.star.model.home;

import java.util.ArrayList;
import java.util.List;

public class AppSortedEntity {
    public enum ViewType {APP_SECTION, LINK_SECTION}

    public enum Mode {NORMAL_MODE, SORTED_MODE}

    public ViewType mViewType = ViewType.APP_SECTION;

    public List<AppEntity> mAppList = new ArrayList<>();

    public int mTagId;//表ID

    public String mTag = "分类";//表的文件夹名称

    public Mode mMode = Mode.NORMAL_MODE;
}
