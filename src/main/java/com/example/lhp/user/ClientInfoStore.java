package com.example.lhp.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Used to store account information
 */
public class ClientInfoStore {
    private static ClientInfoStore instance = null;

    private ClientInfoStore() {
    }

    public static ClientInfoStore getInstance() {
        if (instance == null) {
            instance = new ClientInfoStore();
        }

        return instance;
    }

    public ClientInfo getClientInfo(Context context) {
        // read client info
        SharedPreferences mySharedPreferences = context.getSharedPreferences("clientInfo", Context.MODE_PRIVATE);
        ClientInfo info = new ClientInfo();
        info.owlMagicFileUploadUrl = mySharedPreferences.getString("owlMagicFileUploadUrl", "");
        info.owlMagicFileDownloadUrl = mySharedPreferences.getString("owlMagicFileDownloadUrl", "");
        info.token = mySharedPreferences.getString("token", "");
        info.storeId = mySharedPreferences.getString("storeId", "");
        info.clientId = mySharedPreferences.getString("clientId", "");
        info.userName = mySharedPreferences.getString("userName", "");
        info.password = mySharedPreferences.getString("password", "");
        info.mobile = mySharedPreferences.getString("mobile", "");
        info.jgUserName = mySharedPreferences.getString("jgUserName", "");
        info.jgPassword = mySharedPreferences.getString("jgPassword", "");

        return info;
    }

    public void saveClientInfo(Context context, String owlMagicFileUploadUrl, String owlMagicFileDownloadUrl, String token, String clientId, String storeId, String userName, String password, String mobile, String jgUserName, String jgPassword) {
        SharedPreferences mySharedPreferences = context.getSharedPreferences("clientInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString("owlMagicFileUploadUrl", owlMagicFileUploadUrl);
        editor.putString("owlMagicFileDownloadUrl", owlMagicFileDownloadUrl);
        editor.putString("token", token);
        editor.putString("storeId", storeId);
        editor.putString("clientId", clientId);
        editor.putString("userName", userName);
        editor.putString("password", password);
        editor.putString("mobile", mobile);
        editor.putString("jgUserName", jgUserName);
        editor.putString("jgPassword", jgPassword);
        editor.commit();
    }

    public String getMobile(Context context) {
        // read the mobile number
        SharedPreferences mySharedPreferences = context.getSharedPreferences("clientInfo", Context.MODE_PRIVATE);
        String mobile = mySharedPreferences.getString("mobile", "");

        return mobile;
    }

    public boolean hasUploadAndDownloadUrls(Context context) {
        ClientInfo clientInfo = getClientInfo(context);

        return clientInfo != null && !TextUtils.isEmpty(clientInfo.owlMagicFileDownloadUrl) && !TextUtils.isEmpty(clientInfo.owlMagicFileUploadUrl);
    }

    public void clearClientInfo(Context context) {
        SharedPreferences clientInfo = context.getSharedPreferences("clientInfo", Context.MODE_PRIVATE);

        // Get User phone
        String mobile = clientInfo.getString("mobile", "");

        SharedPreferences.Editor editor = clientInfo.edit();
        editor.clear();
        editor.commit();

        if (clientInfo == null) {
            clientInfo = context.getSharedPreferences("clientInfo", Context.MODE_PRIVATE);
        }

        // Store User phone
        editor.putString("mobile", mobile);
        editor.commit();
    }
}
