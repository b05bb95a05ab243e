package com.example.lhp.utils.guiderview.style;

import com.example.lhp.utils.guiderview.GuideComponent;

/**
 * 预约详情页“取消预约”的引导提示
 */
public class GuideHighlight extends GuideComponent {

    public GuideHighlight() {
        super("点击这里可以取消预约");
    }
}
