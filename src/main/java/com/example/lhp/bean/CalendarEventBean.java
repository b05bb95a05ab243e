/*
 * Holds one calendar event's title, description, start and end times, and two further strings,
 * moveUpTime and orderId, all as text.
 */
package com.example.lhp.bean;

public class CalendarEventBean
{
    /**
     * 描述
     */
    private String describe;

    /**
     * 结束时间
     */
    private String endTime;

    private String moveUpTime;

    private String orderId;

    /**
     * 开始时间
     */
    private String startTime;

    /**
     * 标题
     */
    private String title;

    /**
     * Every getter returns the empty string for a null field, so callers never receive null from
     * it. Setters keep whatever they are given, including null.
     */
    public String getDescribe()
    {
        return describe == null ? "" : describe;
    }

    public String getEndTime()
    {
        return endTime == null ? "" : endTime;
    }

    public String getMoveUpTime()
    {
        return moveUpTime == null ? "" : moveUpTime;
    }

    public String getOrderId()
    {
        return orderId == null ? "" : orderId;
    }

    public String getStartTime()
    {
        return startTime == null ? "" : startTime;
    }

    public String getTitle()
    {
        return title == null ? "" : title;
    }

    public void setDescribe(String describe)
    {
        this.describe = describe;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public void setMoveUpTime(String moveUpTime)
    {
        this.moveUpTime = moveUpTime;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
