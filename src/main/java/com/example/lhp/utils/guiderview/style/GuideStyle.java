package com.example.lhp.utils.guiderview.style;

import com.example.lhp.utils.guiderview.GuideComponent;

/**
 * 消息入口的引导提示
 */
public class GuideStyle extends GuideComponent {

    public GuideStyle() {
        super("在这里查看您的消息");
    }
}
