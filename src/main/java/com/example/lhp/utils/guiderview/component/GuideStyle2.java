package com.example.lhp.utils.guiderview.component;

import com.example.lhp.utils.guiderview.GuideComponent;

/**
 * “我的”页预约状态栏的引导提示
 */
public class GuideStyle2 extends GuideComponent {

    public GuideStyle2() {
        super("在这里查看您的预约状态");
    }
}
