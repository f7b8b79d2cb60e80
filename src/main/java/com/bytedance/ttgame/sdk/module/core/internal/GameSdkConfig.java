/*
 * Keeps the SDK's current login session in static fields that any caller reads and writes through
 * paired getters and setters, with no locking. setUniqueId feeds two values at once: the current
 * id in memory and the last id, which saveUniqueIdLast also writes to storage. getAdid and
 * getsUniqueIdLast read storage when memory is empty, so they need SdkCoreData's app context to be
 * ready. resetUserInfo clears only the session login fields, so the stored last id and adid
 * outlive a logout.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.util.StringUtil;

import g.main.PreferenceStore;
import g.main.azs;

import java.util.UUID;

/**
 * Process-wide static holder for the SDK's session and login state. Only the adid and the last
 * unique id are also written through PreferenceStore, under the keys "adid" and "unique_id_last";
 * every other field lives only in memory.
 */
public class GameSdkConfig {
    public static final int OVERSEA_AID = 1782;
    public static final int DOMESTIC_AID = 1781;
    public static final int DOMESTIC_SDK_APP_ID = 2292;
    public static final int OVERSEA_SDK_APP_ID = 2293;
    public static final String GLOBAL_SDK_VERSION = "2.9.0-alpha66";
    // SDK Version
    public static final String SDK_VERSION = "2.9.0-alpha66";
    public static final String LOGOUT_BROADCAST_ACTION = "com.bytedance.ttgame.module.account.LOGOUT";
    // Broadcast Data SDK OpenID
    public static final String LOGOUT_BROADCAST_DATA_SDKOPENID = "gsdk_sdk_open_id";
    /**
     * Starts as "", while uniqueIdLast starts as null, so the first getsUniqueIdLast call in a
     * process reads storage.
     */
    private static String uniqueId = "";
    private static String uniqueIdLast;
    private static String accessToken = "";
    private static String adid = "";
    /**
     * 0 is the value resetUserInfo restores, so it marks "no user" for callers.
     */
    private static long userId = 0L;
    private static String loginWay;
    private static String awemeName;
    public static String serverID = "";
    public static String roleId = "";
    public static String roleName = "";
    private static String userCreateTime = "";
    private static boolean isVerify = false;
    private static String gmPatchVersion = "";
    /**
     * Stays "" until setLoginId fills it with a random UUID string.
     */
    private static String loginId = "";
    private static int uiFlag = 0;
    private static boolean isCreateVisitor = false;
    public static String sourceToActivation = "";
    public static String boeHeader = null;

    /**
     * Both flags start false and nothing here resets them, including resetUserInfo.
     */
    private static boolean isSwitchLogout = false;
    private static boolean isExitLogout = false;

    public static boolean isIsSwitchLogout() {
        return isSwitchLogout;
    }

    public static void setIsSwitchLogout(boolean isSwitchLogout) {
        GameSdkConfig.isSwitchLogout = isSwitchLogout;
    }

    public static boolean isIsExitLogout() {
        return isExitLogout;
    }

    public static void setIsExitLogout(boolean isExitLogout) {
        GameSdkConfig.isExitLogout = isExitLogout;
    }

    /**
     * Stores the unique id; a non-empty one is also persisted as the last unique id.
     */
    public static boolean setUniqueId(String uniqueId) {
        // An empty id still replaces the current one, but it leaves the last id and its stored
        // copy alone and returns false. For example, after setUniqueId("u1") then setUniqueId(""),
        // getUniqueId() gives "" and getsUniqueIdLast() still gives "u1".
        if (!TextUtils.isEmpty(uniqueId)) {
            GameSdkConfig.uniqueId = uniqueId;
            // The id is held and persisted as the last id before azs.Jj() is called and before
            // true is returned.
            saveUniqueIdLast(uniqueId);
            azs.Jj();
            return true;
        } else {
            GameSdkConfig.uniqueId = uniqueId;
        }
        return false;
    }

    public static String getUniqueId() {
        return uniqueId;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String mAccessToken) {
        accessToken = mAccessToken;
    }

    public static void setAdid(String adid) {
        GameSdkConfig.adid = adid;
        // The value is stored exactly as given, null or empty included, which replaces any earlier
        // stored adid.
        PreferenceStore.putString("adid", adid, SdkCoreData.getInstance().getAppContext());
    }

    public static String getAdid() {
        // A null or empty in-memory value falls through to the stored value, and to "" when
        // nothing was stored. setAdid persists what it is given, so after setAdid("") this
        // returns the stored "".
        if (!StringUtil.isNullOrEmpty(adid)) {
            return adid;
        }
        return PreferenceStore.getString("adid", SdkCoreData.getInstance().getAppContext(), "");
    }

    /**
     * The value read from storage is not cached in the field, so each call reads storage again
     * until saveUniqueIdLast runs in this process. It returns "" when nothing was ever saved.
     */
    public static String getsUniqueIdLast() {
        if (!StringUtil.isNullOrEmpty(uniqueIdLast)) {
            return uniqueIdLast;
        }

        return PreferenceStore.getString("unique_id_last", SdkCoreData.getInstance().getAppContext(), "");
    }

    /**
     * Only setUniqueId calls this, and only with a non-empty id, so the stored last id is never
     * blanked here.
     */
    private static void saveUniqueIdLast(String mUniqueIdLast) {
        uniqueIdLast = mUniqueIdLast;
        PreferenceStore.putString("unique_id_last", uniqueIdLast, SdkCoreData.getInstance().getAppContext());
    }

    public static long getsUserId() {
        return userId;
    }

    public static void setsUserId(long mUserId) {
        userId = mUserId;
    }

    public static String getLoginWay() {
        return loginWay;
    }

    public static void setLoginWay(String mLoginWay) {
        loginWay = mLoginWay;
    }

    public static String getAwemeName() {
        return awemeName;
    }

    public static void setAwemeName(String mAwemeName) {
        awemeName = mAwemeName;
    }

    public static String getUserCreateTime() {
        return userCreateTime;
    }

    public static void setUserCreateTime(String mUserCreateTime) {
        userCreateTime = mUserCreateTime;
    }

    public static boolean getsIsVerify() {
        return isVerify;
    }

    public static void setsIsVerify(boolean mIsVerify) {
        isVerify = mIsVerify;
    }

    public static void setGMPatchVersion(String patchVersion) {
        gmPatchVersion = patchVersion;
    }

    public static String getGMPatchVersion() {
        return gmPatchVersion;
    }

    public static String getLoginId() {
        return loginId;
    }

    /**
     * Takes no argument. Each call replaces the previous id with a new random 36-character UUID
     * string, so a login keeps one id only until the next call.
     */
    public static void setLoginId() {
        GameSdkConfig.loginId = UUID.randomUUID().toString();
    }

    public static int getUiFlag() {
        return uiFlag;
    }

    public static void setUiFlag(int mUiFlag) {
        uiFlag = mUiFlag;
    }

    public static boolean isIsCreateVisitor() {
        return isCreateVisitor;
    }

    public static void setIsCreateVisitor(boolean isCreateVisitor) {
        GameSdkConfig.isCreateVisitor = isCreateVisitor;
    }

    private static String loginType;

    public static void setLoginType(String loginType) {
        GameSdkConfig.loginType = loginType;
    }

    public static String getLoginType() {
        return loginType;
    }

    private static String phoneLoginType;

    public static String getPhoneLoginType() {
        return phoneLoginType;
    }

    public static void setPhoneLoginType(String phoneLoginType) {
        GameSdkConfig.phoneLoginType = phoneLoginType;
    }

    /**
     * Defaults to 0, like the other timing fields below, until a setter runs. Nothing here resets
     * them.
     */
    private static long startSendLoginCallTime;

    public static long getStartSendLoginCallTime() {
        return startSendLoginCallTime;
    }

    public static void setStartSendLoginCallTime(long startSendLoginCallTime) {
        GameSdkConfig.startSendLoginCallTime = startSendLoginCallTime;
    }

    private static long authPassportLoginResDuration;

    public static long getAuthPassportLoginResDuration() {
        return authPassportLoginResDuration;
    }

    public static void setAuthPassportLoginResDuration(long authPassportLoginResDuration) {
        GameSdkConfig.authPassportLoginResDuration = authPassportLoginResDuration;
    }

    private static long firstLoginShowTime;

    public static long getFirstLoginShowTime() {
        return firstLoginShowTime;
    }

    public static void setFirstLoginShowTime(long firstLoginShowTime) {
        GameSdkConfig.firstLoginShowTime = firstLoginShowTime;
    }

    /**
     * Writes the fields directly rather than through setUniqueId, so "unique_id_last" and "adid"
     * stay in storage. Role, server, loginType and the timing fields are also kept. After a reset,
     * getsUniqueIdLast still returns the previous user's id.
     */
    public static void resetUserInfo() {
        uniqueId = "";
        userId = 0L;
        accessToken = "";
        loginWay = null;
        isVerify = false;
    }
}
