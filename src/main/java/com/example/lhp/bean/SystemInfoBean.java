package com.example.lhp.bean;

import java.io.Serializable;
import java.util.List;

public class SystemInfoBean {
    /**
     * 系统消息查询返回值
     * result: 查询结果
     * sum: 总条数
     * sumPage: 总页数
     * nowPage: 当前页
     * messageList: 通知列表（标题、内容、创建时间）
     */
    public boolean result;
    public int sum;
    public int sumPage;
    public int nowPage;
    /**
     * Public field with no getter guard. It can be null, so check it before iterating.
     */
    public List<MessageList> messageList;

    public static final class MessageList implements Serializable{
        public String title;
        public String message;
        public String createDate;
    }


}
