/*
 * A process-wide store of field read rights, arranged as app, then form, then fields that cannot
 * be read. save replaces the list and clear empties it. isFieldHidden searches it under the same
 * lock, so a lookup never sees a half-replaced list.
 */
package com.dornemex.jdy.star.utils;

import com.dornemex.jdy.star.model.right.RightObjectChildModel;
import com.dornemex.jdy.star.model.right.RightObjectParentModel;
import com.dornemex.jdy.star.model.right.UserFieldActionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 字段权限：应用(parent) → 表单(child) → 不可读/不可写字段
 */
public class ConfigSource {

    /**
     * Created eagerly. getInstance and instance return this same object.
     */
    private static final ConfigSource instance = new ConfigSource();

    private List<RightObjectParentModel<UserFieldActionEntity>> rights = new ArrayList<>();

    public static ConfigSource getInstance() {
        return instance;
    }

    public static ConfigSource instance() {
        return instance;
    }

    public synchronized void save(List<RightObjectParentModel<UserFieldActionEntity>> list) {
        // A null list is stored as an empty one, so lookups then report every field as visible.
        rights = list != null ? list : new ArrayList<>();
    }

    public synchronized void clear() {
        rights = new ArrayList<>();
    }

    /**
     * Gives exactly the result of isFieldHidden.
     */
    public boolean isOn(String appId, String formId, String field) {
        return isFieldHidden(appId, formId, field);
    }

    /**
     * 字段在该表单的不可读字段中时隐藏
     */
    public synchronized boolean isFieldHidden(String appId, String formId, String field) {
        for (RightObjectParentModel<UserFieldActionEntity> parent : rights) {
            // Apps with no children are skipped.
            if (parent.getChildren() == null || !appId.equals(parent.getId())) {
                continue;
            }
            for (RightObjectChildModel<UserFieldActionEntity> child : parent.getChildren()) {
                UserFieldActionEntity data = child.getData();
                if (formId.equals(child.getId()) && data != null && data.getCanNotReadFields() != null) {
                    // The first child with a matching form id and a non-null list decides the
                    // result. For example, if that list holds "price", then "price" gives true and
                    // "qty" gives false.
                    return data.getCanNotReadFields().contains(field);
                }
            }
        }
        // With no matching app or form, the field counts as visible.
        return false;
    }
}
