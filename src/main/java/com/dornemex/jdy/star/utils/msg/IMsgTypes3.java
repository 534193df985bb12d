package com.dornemex.jdy.star.utils.msg;

/**
 * Message/dialog types a web page can be opened for (the DIALOG_TYPE extra).
 */
public interface IMsgTypes3 {
    int IMSG_TYPE_RECEIPTS = 1;
}
