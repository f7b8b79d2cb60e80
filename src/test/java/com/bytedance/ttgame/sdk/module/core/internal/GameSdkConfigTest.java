/*
 * Checks the static state of GameSdkConfig under Robolectric. It covers the current unique id and
 * the last one kept in storage, the adid read back from storage, which fields resetUserInfo
 * clears, fresh login ids, and that every module reports one version. The shown setup only hands
 * in a Context and never clears GameSdkConfig's static fields, so each test sets what it checks or
 * clears a private field by reflection.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import g.main.PreferenceStore;

import java.lang.reflect.Field;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameSdkConfigTest {
    private Context appContext;

    /**
     * Runs before every test so that writes from GameSdkConfig land in the same preferences these
     * tests read through appContext.
     */
    @Before
    public void handInAppContext() {
        appContext = RuntimeEnvironment.getApplication();
        SdkCoreData.getInstance().setAppContext(appContext);
    }

    /**
     * Writes a private static field of GameSdkConfig by name, bypassing its setters; it throws
     * NoSuchFieldException if the name stops matching, so renaming uniqueIdLast or adid there
     * breaks these tests.
     */
    private static void setPrivateStatic(String name, Object value) throws Exception {
        Field field = GameSdkConfig.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Test
    public void nonEmptyUniqueIdIsKeptAndPersistedAsLast() {
        // A non-empty id makes setUniqueId return true and becomes the current id, the last id and
        // the stored unique_id_last value.
        assertTrue(GameSdkConfig.setUniqueId("uid-1"));
        assertEquals("uid-1", GameSdkConfig.getUniqueId());
        assertEquals("uid-1", GameSdkConfig.getsUniqueIdLast());
        assertEquals("uid-1", PreferenceStore.getString("unique_id_last", appContext, null));
    }

    @Test
    public void emptyOrNullUniqueIdOverwritesCurrentButNotLast() {
        GameSdkConfig.setUniqueId("uid-2");

        // Empty and null are still written to the current id as given, but setUniqueId returns
        // false and leaves the last id and its stored copy at uid-2.
        assertFalse(GameSdkConfig.setUniqueId(""));
        assertEquals("", GameSdkConfig.getUniqueId());
        assertFalse(GameSdkConfig.setUniqueId(null));
        assertNull(GameSdkConfig.getUniqueId());

        assertEquals("uid-2", GameSdkConfig.getsUniqueIdLast());
        assertEquals("uid-2", PreferenceStore.getString("unique_id_last", appContext, null));
    }

    @Test
    public void lastUniqueIdComesFromStorageWhileNoneIsSetInThisProcess() throws Exception {
        // With the in-memory last id cleared, the getter must go to storage; the assertion expects
        // nothing stored yet, and then the getter gives an empty string rather than null.
        setPrivateStatic("uniqueIdLast", null);
        assertEquals("", GameSdkConfig.getsUniqueIdLast());

        // Once a value is in storage, as it would be after a restart, the getter returns it even
        // though the in-memory field is still null.
        PreferenceStore.putString("unique_id_last", "uid-before-restart", appContext);
        assertEquals("uid-before-restart", GameSdkConfig.getsUniqueIdLast());
    }

    @Test
    public void adidIsKeptAndPersisted() {
        GameSdkConfig.setAdid("adid-1");
        assertEquals("adid-1", GameSdkConfig.getAdid());
        assertEquals("adid-1", PreferenceStore.getString("adid", appContext, null));
    }

    @Test
    public void emptyInMemoryAdidFallsThroughToStorageThenEmpty() throws Exception {
        // An empty in-memory adid counts as missing: the getter falls back to the stored adid, and
        // to an empty string when none is stored.
        setPrivateStatic("adid", "");
        assertEquals("", GameSdkConfig.getAdid());

        PreferenceStore.putString("adid", "adid-stored", appContext);
        assertEquals("adid-stored", GameSdkConfig.getAdid());
    }

    @Test
    public void resetUserInfoClearsOnlyItsFiveFields() {
        GameSdkConfig.setUniqueId("uid-3");
        GameSdkConfig.setAccessToken("token");
        GameSdkConfig.setsUserId(7L);
        GameSdkConfig.setLoginWay("guest");
        GameSdkConfig.setsIsVerify(true);
        GameSdkConfig.setAdid("adid-3");
        // roleId and serverID are public static fields with no setter used here, so they are
        // assigned directly.
        GameSdkConfig.roleId = "role";
        GameSdkConfig.serverID = "server";
        GameSdkConfig.setLoginType("phone");
        GameSdkConfig.setFirstLoginShowTime(123L);

        // The assertions after this call pin both sides of the reset: five fields go to empty, 0,
        // null or false, while the last id, adid, role, server, login type and first-show time
        // survive.
        GameSdkConfig.resetUserInfo();

        assertEquals("", GameSdkConfig.getUniqueId());
        assertEquals("", GameSdkConfig.getAccessToken());
        assertEquals(0L, GameSdkConfig.getsUserId());
        assertNull(GameSdkConfig.getLoginWay());
        assertFalse(GameSdkConfig.getsIsVerify());

        assertEquals("uid-3", GameSdkConfig.getsUniqueIdLast());
        assertEquals("adid-3", GameSdkConfig.getAdid());
        assertEquals("role", GameSdkConfig.roleId);
        assertEquals("server", GameSdkConfig.serverID);
        assertEquals("phone", GameSdkConfig.getLoginType());
        assertEquals(123L, GameSdkConfig.getFirstLoginShowTime());
    }

    @Test
    public void eachSetLoginIdGivesANewUuid() {
        GameSdkConfig.setLoginId();
        String first = GameSdkConfig.getLoginId();
        GameSdkConfig.setLoginId();
        String second = GameSdkConfig.getLoginId();

        assertNotEquals(first, second);
        // The round trip through UUID.fromString passes only for the canonical lowercase
        // 36-character form; malformed text makes fromString throw.
        assertEquals(first, UUID.fromString(first).toString());
        assertEquals(second, UUID.fromString(second).toString());
    }

    @Test
    public void allVersionsAreOneString() {
        String version = GameSdkConfig.SDK_VERSION;
        String[] versionNames = {
                GameSdkConfig.GLOBAL_SDK_VERSION,
                com.bytedance.ttgame.core.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.rocketapi.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.log.api.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.abtest.api.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.gameinfo.api.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.cdkey.api.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.godzilla.api.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.crash.api.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.loccom.api.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.fileupload.api.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.netdiagnose.api.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.privacy.api.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.notice.api.BuildConfig.VERSION_NAME,
                com.bytedance.ttgame.module.floating.api.BuildConfig.VERSION_NAME,
        };
        // Every module's VERSION_NAME and GLOBAL_SDK_VERSION must equal SDK_VERSION, so changing
        // one version without the others fails here.
        for (String versionName : versionNames) {
            assertEquals(version, versionName);
        }
    }
}
