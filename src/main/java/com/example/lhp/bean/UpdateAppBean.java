/*
 * Carries the result of an update check: current and latest version strings, the current city,
 * mobile and store, an update message, two update flags and a result flag, code and message. Every
 * getter returns the stored value unchanged, so unset strings come back as null and unset booleans
 * as false. No version comparison happens here; the caller decides from the flags or the version
 * strings.
 */
package com.example.lhp.bean;

/**
 * @Description: 检查更新实体类
 */

public class UpdateAppBean {

    /**
     * alertUpdate and mandatoryUpdate are independent booleans with no rule linking them in this
     * class, so both can be true at once and a caller must decide which takes precedence.
     */
    private boolean alertUpdate;
    private String currentCity;
    private String currentMobile;
    private String currentStore;
    private String currentVersion;
    /**
     * Version strings are stored verbatim; comparing them as text would put "1.10" before "1.9",
     * so any ordering needs its own parsing.
     */
    private String latestVersion;
    private boolean mandatoryUpdate;
    private boolean result;
    private String resultCode;
    private String resultMsg;
    private String updateMsg;

    public String getCurrentCity() {
        return currentCity;
    }

    public String getCurrentMobile() {
        return currentMobile;
    }

    public String getCurrentStore() {
        return currentStore;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public boolean isAlertUpdate() {
        return alertUpdate;
    }

    public boolean isMandatoryUpdate() {
        return mandatoryUpdate;
    }

    public boolean isResult() {
        return result;
    }

    public void setAlertUpdate(boolean alertUpdate) {
        this.alertUpdate = alertUpdate;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public void setCurrentMobile(String currentMobile) {
        this.currentMobile = currentMobile;
    }

    public void setCurrentStore(String currentStore) {
        this.currentStore = currentStore;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setMandatoryUpdate(boolean mandatoryUpdate) {
        this.mandatoryUpdate = mandatoryUpdate;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
    }
}
