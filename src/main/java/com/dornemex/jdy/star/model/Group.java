/*
 * Models one conversation as read from a database row, and answers flag questions about it.
 * fromCursor fills the public fields by column name; everything else decodes those fields: status
 * and notifyType are bit fields tested with shifts, groupType is compared against fixed codes and
 * ranges, and groupClass against string keys. Manager ids arrive as one raw string, either a
 * single id or JSON array text, and are turned into managerList either eagerly by fromCursor or
 * lazily by isManager. setTop is the only method here that changes state, flipping the top bit in
 * status and, for the invented contact-notice group, stickFlag.
 */
package com.dornemex.jdy.star.model;

import android.database.Cursor;
import android.text.TextUtils;

import com.dornemex.jdy.star.utils.StringUtils;
import com.dornemex.jdy.star.webview.ChatMessage2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/*是个群*/
public class Group implements Serializable {

    public static final String PERSON_ID_MSG_TODO = "XT-10001"; //待办虚拟的联系人Id
    public static final String INVENTED_GROUP_ID = "Android_PublicAccount"; //联系人通知会话组Id

    /**
     * Type 8 also falls inside the 3 to 8 range of isPublicAccount and the blocked types of
     * isUnableChatBottom, and isStickFirst keys off it.
     */
    public static final int TODO_MSG_GROUP_TYPE = 8; // 代办消息群组类型
    public static final String GROUP_CLASS_DEPT = "dept"; // 部门群
    public static final String GROUP_CLASS_CONSUMER = "customer"; // 导购群
    public static final String GROUP_CLASS_SALE_KEY = "sale"; // 外勤群

    public static final int RELATION_COMPANY_TYPE = 100; // 关联企业群组类型
    public static final int RELATION_GROUP_TYPE = 101; // 关联集团群组
    public static final String RELATION_GROUP_ID = "Relation_Group"; // 关联集团群组Id

    /**
     * Values meant for stickFlag; within this class setStickFlag only ever writes
     * STICK_LEVEL_SECOND or 0.
     */
    public static final int STICK_LEVEL_FIRST = 10; // 一级置顶
    public static final int STICK_LEVEL_SECOND = 5; // 非消息群二级置顶，目前针对联系人通知会话组
    public static final int STICK_LEVEL_FINALLY = 1; // 最后一级置顶，目前针对其他会话组

    private static final long serialVersionUID = 1L;

    public String groupId;
    public String groupName;
    public int groupType;//群类型
    public String managerIds;//群管理员ID
    public String publicId;//公共号ID；
    public String menuStr;
    public String headerUrl;
    public String photoId;
    public String photoUrl;
    public String lastUpdateTime;
    public String groupClass;//群组分类
    public String appUpdateTime;

    /**
     * Read from the cursor; setTop changes it only for the invented group, so other groups keep
     * the stored value.
     */
    public int stickFlag = 0;
    public int fold = 0;

    private static final int MAX_CACHE_SIZE = 200;

    /**
     * Parsed form of managerIds, filled by fromCursor through getGroupManagerIds or lazily by
     * isManager; stays null when managerIds is blank.
     */
    public ArrayList<String> managerList;
    /*0:自己为群主；1:普通成员; 2:旁听生*/
    public int manager = 0;
    /**
     * The default 3 sets bits 0 and 1, so a fresh Group counts as enabled with push on, and is
     * neither top, collected nor banned.
     */
    public int status = 3;//群组状态位：0启用，1推送，2置顶，3收藏，4外部群，5水印，6只允许群主添加人员，7群组封禁

    public boolean isSubscribeGroup = false;//是否是订阅号；
    /**
     * Separate from unreadCount below; fromCursor and toString use unreadCount, not this field.
     */
    public int unreadCount_ = 0;
    public int unreadVdCount;//未读虚拟账号数

    /**
     * Reads every column inside one try block, so the first exception stops reading at that
     * column; the group is still returned with the fields read so far and defaults for the rest,
     * never null.
     */
    public static Group fromCursor(Cursor cursor) {
        Group group = new Group();
        try {
            group.groupId = cursor.getString(cursor.getColumnIndex("groupId"));
            group.groupType = cursor.getInt(cursor.getColumnIndex("groupType"));
            group.groupName = cursor.getString(cursor.getColumnIndex("groupName"));
            group.status = cursor.getInt(cursor.getColumnIndex("status"));
            group.unreadVdCount = cursor.getInt(cursor.getColumnIndex("unreadVdCount"));
            group.unreadCount = cursor.getInt(cursor.getColumnIndex("unreadCount"));
            group.lastMsgSendTime = cursor.getString(cursor.getColumnIndex("lastMsgSendTime"));
            group.draftMsg = cursor.getString(cursor.getColumnIndex("draftContent"));
            group.lastDraftTime = cursor.getString(cursor.getColumnIndex("lastChangedTime"));
            group.notifyDesc = cursor.getString(cursor.getColumnIndex("notifyDesc"));
            group.notifyType = cursor.getInt(cursor.getColumnIndex("notifyType"));
            group.mentionUnreadCount = cursor.getInt(cursor.getColumnIndex("mentionUnreadCount"));
            group.stickFlag = cursor.getInt(cursor.getColumnIndex("stickFlag"));
            // An empty draft time falls back to the last message time; this must come after both
            // columns are read, or the fallback copies null.
            if (TextUtils.isEmpty(group.lastDraftTime)) {
                group.lastDraftTime = group.lastMsgSendTime;
            }
            group.lastMsgId = cursor.getString(cursor.getColumnIndex("lastMsgId"));
            group.lastMsgContent = cursor.getString(cursor.getColumnIndex("lastMsgContent"));
            group.tag = cursor.getString(cursor.getColumnIndex("tag"));
            group.subTag = cursor.getString(cursor.getColumnIndex("subTag"));
            group.fold = cursor.getInt(cursor.getColumnIndex("fold"));
            group.manager = cursor.getInt(cursor.getColumnIndex("manager"));

            group.headerUrl = cursor.getString(cursor.getColumnIndex("headerUrl"));
            group.inputType = cursor.getInt(cursor.getColumnIndex("inputType"));
            group.delFlag = cursor.getInt(cursor.getColumnIndex("delFlag"));

            group.mCallStatus = cursor.getInt(cursor.getColumnIndex("mCallStatus"));
            group.mCallStartTime = cursor.getLong(cursor.getColumnIndex("mCallStartTime"));

            group.mCallPreStartTime = cursor.getLong(cursor.getColumnIndex("mCallPreStartTime"));
            group.mCallOrganizer = cursor.getString(cursor.getColumnIndex("mCallOrganizer"));

            group.channelId = cursor.getString(cursor.getColumnIndex("channelId"));
            group.micDisable = cursor.getInt(cursor.getColumnIndex("micDisable"));

            group.managerIds = cursor.getString(cursor.getColumnIndex("managerIds"));
            group.groupClass = cursor.getString(cursor.getColumnIndex("groupClass"));
            // Must follow the managerIds read so the list matches it; isManager then reuses this
            // list instead of parsing again.
            group.managerList = group.getGroupManagerIds(group.managerIds);
            group.appUpdateTime = cursor.getString(cursor.getColumnIndex("appUpdateTime"));

        } catch (Exception e) {
        }
        return group;
    }

    public String notifyDesc;//群通知内容；
    public int notifyType;
    public int mentionUnreadCount;
    /**
     * Starts as an empty list, so isShowDepartment sees size 0 rather than null unless it is
     * reassigned.
     */
    public List<String> paticipantIds = new LinkedList<String>();
    // 草稿箱内容
    public String draftMsg;
    // 草稿箱保存的时间，需要与其他会话按时间来进行排序
    public String lastDraftTime;

    public String lastMsgId;
    public String lastMsgSendTime;
    public String lastMsgUserName;
    public String lastMsgContent;
    public int unreadCount;

    /**
     * Transient, so Java serialization skips it and a deserialized Group has it null.
     */
    public transient ChatMessage2 lastMsg;

    public String tag;
    public String subTag;

    public int inputType = 0; // 消息输入类型。文本（默认）=0，BOT帮助手册=1，PDF手册=2，HTML5网页=3。

    // 删除标志
    public int delFlag = 0;

    public int mCallStatus = 0; // 0为无通话，1为线上通话，2为预约通话

    public long mCallStartTime; // 接通时间

    public long mCallPreStartTime; // 预约开始时间

    public String mCallOrganizer; // 组织者id

    public String channelId; // 频道id

    public int micDisable = 0; // 全员禁言

    public String updateFlag = null;

    public static void addGroupToCache(Group group) {
        if (group == null || group.groupId == null) {
            return;
        }
    }

    public static Group getGroupFromCache(Group group) {
        if (group == null) {
            return null;
        }
        addGroupToCache(group);
        return group;
    }

    //7:群组封禁
    public boolean isGroupBanned() {
        // Bit 7 of status; e.g. status 131 (128 + 3) reads as banned while still enabled with push
        // on.
        return ((this.status >> 7) & 1) == 1;
    }

    public static boolean isExtGroupByGroupId(String groupId) {
        return groupId != null;
    }

    public static void clearGroupCache() {
    }

    //群是否可用
    public boolean isEnable() {
        // Bit 0 of status, the lowest bit; an even status means disabled.
        return (this.status & 1) == 1;
    }

    public boolean isEnablePush() {
        return ((this.status >> 1) & 1) == 1;
    }

    public boolean isCollected() {
        return ((this.status >> 3) & 1) == 1;
    }

    public boolean isExtGroup() {
        // True when bit 4 of status is set or when isExtGroupByGroupId accepts the group id.
        return ((this.status >> 4) & 1) == 1 || isExtGroupByGroupId(this.groupId);
    }

    public boolean isShowWaterMark() {
        return ((status >> 5) & 1) == 1;
    }

    public boolean isOnlyManagerCanAddMember() {
        return ((status >> 6) & 1) == 1;
    }

    // 是否置顶
    public boolean isTop() {
        return ((this.status >> 2) & 1) == 1;
    }

    /**
     * Toggles bit 2 by arithmetic; subtracting 4 only when isTop is true and adding it only when
     * false never carries into other bits, e.g. status 3 becomes 7 and then back to 3.
     */
    public void setTop() {
        // 第2位记录置顶记录
        if (isTop()) {
            status = status - 4;
            setStickFlag(false);
        } else {
            status = status + 4;
            setStickFlag(true);
        }
    }

    /**
     * Only the invented contact-notice group has its stickFlag moved between STICK_LEVEL_SECOND
     * and 0; for every other group the call leaves stickFlag as it was.
     */
    private void setStickFlag(boolean top) {
        if (this.isInventGroup()) {
            if (top) {
                stickFlag = Group.STICK_LEVEL_SECOND;
            } else {
                stickFlag = 0;
            }
        }
    }

    @Override
    public String toString() {
        return "groupId:" + groupId + " groupName:" + groupName + " unreadCount:" + unreadCount;
    }

    /*讨论组也算正常*/
    public boolean isChatNormal() {
        // Only types 1 and 2 count as ordinary chats.
        return this.groupType == 1 || this.groupType == 2;
    }

    public boolean isPublicAccount() {
        // Inclusive range, so types 3, 8 and everything between count as public accounts.
        return this.groupType >= 3 && this.groupType <= 8;
    }

    /* 是否是云通知*/
    public static boolean isFromCLoundGroup(String from) {
        // Input rejected by StringUtils.isBlankOrNullLiteral returns false before any prefix test.
        if (StringUtils.isBlankOrNullLiteral(from)) {
            return false;
        }

        // Both tests must pass; e.g. "XT-10000" starts with "XT-" and ends with "XT-10000", so it
        // qualifies.
        return from.startsWith("XT-") && from.endsWith("XT-10000");
    }

    /*是否是联系人通知会话组*/
    public boolean isInventGroup() {
        return Group.INVENTED_GROUP_ID.equals(this.groupId);
    }

    public boolean isDepartGroup() {
        // Exact, case-sensitive match, unlike isSaleGroup below.
        if (TextUtils.equals(Group.GROUP_CLASS_DEPT, this.groupClass)) {
            return true;
        }
        return false;
    }

    public boolean isSaleGroup() {
        // Case-insensitive, so "SALE" or "Sale" also match.
        if (Group.GROUP_CLASS_SALE_KEY.equalsIgnoreCase(this.groupClass)) {
            return true;
        }
        return false;
    }

    /*是否一级置顶，目前针对待办消息*/
    public boolean isStickFirst() {
        // A null group id gives false even when the type is the to-do type 8.
        if (this.groupId == null) return false;

        return this.groupType == Group.TODO_MSG_GROUP_TYPE;
    }

    /*是否二级置顶，目前针对联系人通知会话组*/
    public boolean isStickSecond() {
        return this.isInventGroup();
    }

    /*是否最后级置顶*/
    public boolean isStickFinally() {
        return false;
    }

    public boolean isUnableChatBottom() {
        // A disabled group gives true whatever its type; an enabled one only for types 5, 7 or 8,
        // e.g. status 2 (bit 0 clear) gives true for a type 1 chat.
        return !isEnable() || (this.groupType == 8 || this.groupType == 5 || this.groupType == 7);
    }

    public boolean isRelationGroup() {
        return this.groupType == RELATION_COMPANY_TYPE;
    }

    /**
     * 是否有消息提醒
     */
    public boolean isHasMention() {
        // Bit 0 of notifyType; e.g. notifyType 3 has both a mention and an announcement, 2 only an
        // announcement.
        return ((notifyType >> 0) & 1) == 1;
    }

    /**
     * 是否有群公告
     */
    public boolean isHasAnnouncement() {
        return ((notifyType >> 1) & 1) == 1;
    }

    /*通话是否在群内展示参与人*/
    public boolean isShowDepartment() {
        // Needs both a non-external group and at least 10 participant ids; 9 participants gives
        // false.
        if ((!isExtGroup()) && (paticipantIds != null && paticipantIds.size() >= 10)) {
            return true;
        }
        return false;
    }

    //是否是群主，并且不包括旁听生
    public boolean isGroupManagerIsMe() {
        return false;
    }

    //是否是管理员
    public boolean isManager(String id) {
        // A blank id or blank managerIds gives false before any parsing.
        if (StringUtils.isBlankOrNullLiteral(id) || StringUtils.isBlankOrNullLiteral(managerIds)) {
            return false;
        }
        // Text without "[" is not parsed; the id is matched against the raw string with contains.
        if (managerIds.indexOf("[") < 0) {
            if (managerIds.contains(id)) {
                return true;
            }
            return false;
        }
        // Parses lazily and caches; a JSON failure leaves managerList null, so this returns false
        // and parsing is tried again on the next call. A non-null list is reused even if
        // managerIds is reassigned later.
        if (managerList == null) {
            try {
                JSONArray array = new JSONArray(managerIds);
                managerList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    managerList.add(array.get(i).toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (managerList == null) {
            return false;
        }
        if (managerList.contains(id)) {
            return true;
        }

        return false;
    }


    //群主id

    public ArrayList<String> getGroupManagerIds(String manageId) {
        // Blank input returns null, not an empty list.
        if (StringUtils.isBlankOrNullLiteral(manageId)) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        // Without "[" the whole string is one entry, e.g. "a,b" gives ["a,b"]; with it, each array
        // element becomes a string, e.g. ["a","b"] gives [a, b] and a number element becomes its
        // decimal text.
        if (manageId.indexOf("[") < 0) {
            list.add(manageId);
        } else {
            try {
                JSONArray array = new JSONArray(manageId);
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.get(i).toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public boolean isGroupClassEmpty() {
        return TextUtils.isEmpty(this.groupClass);
    }
}
