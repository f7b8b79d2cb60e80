/*
 * Plays through one session by hand: it hands in the Context, fills the user fields of
 * GameSdkConfig and prints them. It then resets them and prints again, and finally reads the two
 * stored keys straight from PreferenceStore to show what outlives the reset. Nothing is asserted;
 * the printed output is the result.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import android.content.Context;

import g.main.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example: plays the game that uses the SDK. Not part of the default test run; start it with
 * mvn -B test -Dtest=GameSdkExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameSdkExample {

    @Test
    public void run() {
        Context appContext = RuntimeEnvironment.getApplication();
        // Done before any GameSdkConfig call, as in GameSdkConfigTest's setup, so stored values go
        // to this application's preferences.
        SdkCoreData.getInstance().setAppContext(appContext);

        // Only setUniqueId reports a result; it is true here because the id is non-empty.
        boolean stored = GameSdkConfig.setUniqueId("player-42");
        GameSdkConfig.setAdid("adid-7f3c");
        GameSdkConfig.setAccessToken("token-abc");
        GameSdkConfig.setsUserId(42L);
        GameSdkConfig.setLoginWay("guest");
        GameSdkConfig.roleId = "role-1";
        GameSdkConfig.serverID = "server-3";
        // Makes a fresh random UUID on each call, so the login id printed below differs on every
        // run.
        GameSdkConfig.setLoginId();

        System.out.println("SDK version:     " + GameSdkConfig.SDK_VERSION);
        System.out.println("setUniqueId:     " + stored);
        System.out.println("unique id:       " + GameSdkConfig.getUniqueId());
        System.out.println("last unique id:  " + GameSdkConfig.getsUniqueIdLast());
        System.out.println("adid:            " + GameSdkConfig.getAdid());
        System.out.println("access token:    " + GameSdkConfig.getAccessToken());
        System.out.println("user id:         " + GameSdkConfig.getsUserId());
        System.out.println("login way:       " + GameSdkConfig.getLoginWay());
        System.out.println("login id:        " + GameSdkConfig.getLoginId());

        // After this call, unique id and token print as empty quoted strings, user id as 0 and
        // login way as null, while the last unique id, role and server keep their values.
        GameSdkConfig.resetUserInfo();
        System.out.println("after resetUserInfo:");
        System.out.println("unique id:       \"" + GameSdkConfig.getUniqueId() + "\"");
        System.out.println("access token:    \"" + GameSdkConfig.getAccessToken() + "\"");
        System.out.println("user id:         " + GameSdkConfig.getsUserId());
        System.out.println("login way:       " + GameSdkConfig.getLoginWay());
        System.out.println("last unique id:  " + GameSdkConfig.getsUniqueIdLast());
        System.out.println("role, server:    " + GameSdkConfig.roleId + ", " + GameSdkConfig.serverID);

        System.out.println("storage holds:");
        // The "(none)" default would show that a key was never written; here both keys print the
        // values set above, because the reset does not remove them.
        System.out.println("unique_id_last = " + PreferenceStore.getString("unique_id_last", appContext, "(none)"));
        System.out.println("adid           = " + PreferenceStore.getString("adid", appContext, "(none)"));
    }
}
