package com.dornemex.jdy.star.ui.scroll;

/**
 * 滚动监听的标记接口
 */

public interface ScrollMarker {
}
