package com.example.lhp.JMessage.location.service;

import android.content.Context;

/**
 * 定位服务。MyApplication 启动时创建并保存在 MyApplication.locationService 中。
 */
public class LocationService {

    private Context context;

    public LocationService(Context context) {
        // 保存应用级 Context，避免持有 Activity
        this.context = context.getApplicationContext();
    }
}
