/*
 * Holds the user's function rights in one shared instance, as a tree of apps whose forms carry
 * permission items. save replaces the whole tree and clear empties it. Each query walks the tree
 * through findActions to one form's items and checks their hasperm flag: for any item, by item id,
 * or by item text.
 */
package com.dornemex.jdy.star.utils;

import com.dornemex.jdy.star.model.right.RightObjectChildModel;
import com.dornemex.jdy.star.model.right.RightObjectParentModel;
import com.dornemex.jdy.star.model.right.UserFuncActionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能权限：应用(parent) → 表单(child) → 权限项(action)
 */
public class PermissionManager {

    private static final PermissionManager instance = new PermissionManager();

    /**
     * Never null, because save and clear both store a list and save uses an empty one for null.
     */
    private List<RightObjectParentModel<List<UserFuncActionEntity>>> rights = new ArrayList<>();

    public static PermissionManager getInstance() {
        return instance;
    }

    public static PermissionManager instance() {
        return instance;
    }

    public synchronized void save(List<RightObjectParentModel<List<UserFuncActionEntity>>> list) {
        rights = list != null ? list : new ArrayList<>();
    }

    public synchronized void clear() {
        rights = new ArrayList<>();
    }

    /**
     * Takes the first app with a matching id and non-null children, then its first form with a
     * matching id and data; no match gives an empty list. The found list itself is returned and is
     * read after the lock is released.
     */
    private synchronized List<UserFuncActionEntity> findActions(String appId, String formId) {
        for (RightObjectParentModel<List<UserFuncActionEntity>> parent : rights) {
            if (parent.getChildren() == null || !appId.equals(parent.getId())) {
                continue;
            }
            for (RightObjectChildModel<List<UserFuncActionEntity>> child : parent.getChildren()) {
                if (formId.equals(child.getId()) && child.getData() != null) {
                    return child.getData();
                }
            }
        }
        return new ArrayList<>();
    }

    /**
     * 表单上有任一权限项即可见
     */
    public boolean hasPermission(String appId, String formId) {
        for (UserFuncActionEntity action : findActions(appId, formId)) {
            if (action.getHasperm()) {
                return true;
            }
        }
        return false;
    }

    public boolean checkPermission(String appId, String formId) {
        return hasPermission(appId, formId);
    }

    public boolean hasPermission(String appId, String formId, String permId) {
        for (UserFuncActionEntity action : findActions(appId, formId)) {
            // The first item with this id decides, later items with the same id are not looked at,
            // and no match means false.
            if (permId.equals(action.getId())) {
                return action.getHasperm();
            }
        }
        return false;
    }

    private boolean hasNamedPermission(String appId, String formId, String text) {
        for (UserFuncActionEntity action : findActions(appId, formId)) {
            // Matches by display text, and the first match decides: with two "修改" items flagged
            // false then true, hasEditPermission returns false.
            if (text.equals(action.getText())) {
                return action.getHasperm();
            }
        }
        return false;
    }

    public boolean hasEditPermission(String appId, String formId) {
        return hasNamedPermission(appId, formId, "修改");
    }

    public boolean hasDeletePermission(String appId, String formId) {
        return hasNamedPermission(appId, formId, "删除");
    }

    public boolean hasAuditPermission(String appId, String formId) {
        return hasNamedPermission(appId, formId, "审核");
    }

    public boolean hasUnauditPermission(String appId, String formId) {
        return hasNamedPermission(appId, formId, "反审核");
    }
}
