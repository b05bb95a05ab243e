// Stand-in for the JPush SDK's JPushMessage: the result of an alias operation (set, delete, get)
// that the stand-in's JPushInterface hands to the app's JPushMessageReceiver. errorCode 0 = success.
package cn.jpush.android.api;

import java.io.Serializable;

public class JPushMessage implements Serializable {
    private final String alias;
    private final int sequence;
    private final int errorCode;

    public JPushMessage(String alias, int sequence, int errorCode) {
        this.alias = alias;
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    /**
     * The alias set now (after set or get), or null.
     */
    public String getAlias() {
        return alias;
    }

    /**
     * The sequence number the app passed with the request.
     */
    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
