/*
 * Builds cache paths per message id: msg/<id> for the message and msg/origin_<id> for the range
 * form. No file is created here.
 */
package com.dornemex.jdy.star.utils;

import java.io.File;

/**
 * 消息附件的本地路径：按消息id放在缓存目录下
 */
public class TextStubs {

    public static String getText(String msgId) {
        return new File(AppInfo.getContext().getCacheDir(), "msg/" + msgId).getAbsolutePath();
    }

    public static String getTextRange(String msgId, int start, int end) {
        return new File(AppInfo.getContext().getCacheDir(), "msg/origin_" + msgId).getAbsolutePath();
    }
}
