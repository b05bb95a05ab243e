package com.example.lhp.settings;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.TextView;

import com.example.lhp.MainActivity;
import com.example.lhp.R;
import com.example.lhp.activity.ActivitySet;
import com.example.lhp.base.BaseActivity;
import com.example.lhp.utils.AppPrefs;
import com.example.lhp.view.UpdateDialog2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.example.lhp.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J36: the update check on the settings screen and the home tab, the download and the hand-off to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private static final String APK_URL = "http://www.app.example/download/customer.apk";
    private static final long HOUR = 60 * 60 * 1000L;

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        signIn(CLIENT);
        MainActivity main = start(MainActivity.class);
        // the home tab's own check pops the prompt once its first load is done; the person closes it
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog2);
        Dialog homePrompt = ShadowDialog.getLatestDialog();
        homePrompt.findViewById(R.id.update_dialog_new_close_one).performClick();
        assertFalse(homePrompt.isShowing());

        click(main, R.id.ll_main_fragment_my);
        click(main, R.id.iv_fragment_my_set);
        ActivitySet set = start(ActivitySet.class, nextStarted(main));
        View dot = set.findViewById(R.id.rl_activity_set_code_tag);
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        assertEquals("1.1.9", text(set.findViewById(R.id.rl_activity_set_code_tv)));

        click(set, R.id.rl_activity_set_code);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotSame(homePrompt, prompt);
        assertEquals("版本 V1.2.0", text(prompt.findViewById(R.id.update_dialog_new_code)));
        hostReadsApkAsThisApp(set);
        prompt.findViewById(R.id.update_dialog_new_submit).performClick();
        // storage permission first; the person allows it
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(set).getLastRequestedPermission().requestedPermissions);
        allowStorage(set);
        waitFor(set::isFinishing);

        Intent install = nextStarted(set);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(FileProvider.getUriForFile(set, "com.example.lhp.provider", apk()), install.getData());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertArrayEquals(read(new URL(APK_URL).openStream()), Files.readAllBytes(apk().toPath()));
        assertFalse(prompt.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void versionsCompareSegmentBySegment() throws Exception {
        assertTrue(BaseActivity.compareVersions("1.2.0", "1.1.9") > 0);
        assertTrue(BaseActivity.compareVersions("1.2.10", "1.2.9") > 0);
        assertTrue(BaseActivity.compareVersions("1.1.9", "1.2.0") < 0);
        assertTrue(BaseActivity.compareVersions("1.2.1", "1.2") > 0);
        assertTrue(BaseActivity.compareVersions("1.2", "1.2.1") < 0);
        assertEquals(0, BaseActivity.compareVersions("1.2.0", "1.2.0"));

        // installed = the backend's latest: no red dot, and the row says so
        signIn(CLIENT);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionName = "1.2.0";
        int checks = backendLogCount("getCurrentAppVersion");
        ActivitySet set = start(ActivitySet.class);
        waitFor(() -> backendLogCount("getCurrentAppVersion") > checks);
        settle();
        assertEquals(View.GONE, set.findViewById(R.id.rl_activity_set_code_tag).getVisibility());
        click(set, R.id.rl_activity_set_code);
        assertEquals("当前是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anyInstallAttemptHoldsTheHomePromptFor24Hours() throws Exception {
        signIn(CLIENT);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivitySet set = start(ActivitySet.class);
        View dot = set.findViewById(R.id.rl_activity_set_code_tag);
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        click(set, R.id.rl_activity_set_code);
        Dialog prompt = ShadowDialog.getLatestDialog();
        long before = System.currentTimeMillis();
        prompt.findViewById(R.id.update_dialog_new_submit).performClick();
        waitFor(set::isFinishing);
        // the served file is no package of this app: nothing goes to the installer, yet the attempt is recorded
        assertNull(nextStarted(set));
        assertTrue(AppPrefs.getShowLong("update_apk_data") >= before);

        AppPrefs.setShowLong("update_apk_data", System.currentTimeMillis() - 23 * HOUR);
        int checks = backendLogCount("getCurrentAppVersion"), prompts = prompts();
        start(MainActivity.class);
        waitFor(() -> backendLogCount("getCurrentAppVersion") > checks);
        settle();
        assertEquals(prompts, prompts());

        AppPrefs.setShowLong("update_apk_data", System.currentTimeMillis() - 25 * HOUR);
        start(MainActivity.class);
        waitFor(() -> prompts() > prompts);
    }

    private static int prompts() {
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpdateDialog2) n++;
        }
        return n;
    }

    /** The host's package manager reads the downloaded file as this app, signed with the installed app's certificate. */
    private static void hostReadsApkAsThisApp(ActivitySet set) {
        PackageManager pm = set.getPackageManager();
        shadowOf(pm).getInternalMutablePackageInfo(set.getPackageName()).signatures = new Signature[]{new Signature("3082")};
        PackageInfo archive = new PackageInfo();
        archive.packageName = set.getPackageName();
        archive.signatures = new Signature[]{new Signature("3082")};
        shadowOf(pm).setPackageArchiveInfo(apk().getPath(), archive);
    }

    /** Where the HTTP layer saves the download. */
    private static File apk() {
        return new File(Environment.getExternalStorageDirectory(), "okHttp_download/ExampleApp.apk");
    }

    private static void allowStorage(ActivitySet set) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        set.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0, 0});
        ShadowLooper.idleMainLooper();
    }

    private static int backendLogCount(String path) throws Exception {
        int n = 0;
        for (String line : Files.readAllLines(backend.BackendServer.logFile(), StandardCharsets.UTF_8)) {
            if (line.startsWith("[backend]") && line.contains(path)) n++;
        }
        return n;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }
}
