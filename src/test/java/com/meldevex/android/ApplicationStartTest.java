package com.meldevex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.meldevex.android.api2.UsersViewRequest;
import com.meldevex.android.client.AppInfo;
import com.meldevex.android.util2.InstallationId;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The application as the system starts it: what its onCreate sets up.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

	@Test
	public void onCreateDescribesTheAppAndKeepsTheInstallationId() throws Exception {
		// The application Robolectric created is the app's own class, and its onCreate already ran
		// once.
		CarpoolingApplication app = (CarpoolingApplication) RuntimeEnvironment.getApplication();
		assertEquals(app, CarpoolingApplication.getInstance());
		// the first start of a fresh process: no id cached yet (earlier tests ran in this JVM)
		forgetCachedId();
		// onCreate runs again on the same instance, as a new process would run it.
		app.onCreate();

		AppInfo info = appInfo(app);
		assertEquals(app.getString(R.string.app_name), info.getAppName());
		assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName, info.getAppVersion());
		String locale = app.getResources().getConfiguration().locale.toString();
		// For example, with the locale en_US the agent ends with "; en_US)".
		assertTrue(info.getUserAgent(), info.getUserAgent().endsWith("; " + locale + ")"));
		assertNotNull(app.getApiClient());

		// the id is kept in the app's files and signs the requests
		String id = info.getDeviceId();
		File file = new File(app.getFilesDir(), "INSTALLATION");
		// The file holds exactly the id, with no line end.
		assertEquals(id, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		assertEquals(id, Uri.parse(new UsersViewRequest().getUrl()).getQueryParameter("udid"));

		// the next start (a new process again) reads the same id back from the file
		forgetCachedId();
		// The file is left in place, so the id must come from it rather than be made anew.
		app.onCreate();
		assertEquals(id, appInfo(app).getDeviceId());
		assertEquals(id, Uri.parse(new UsersViewRequest().getUrl()).getQueryParameter("udid"));
	}

	private static void forgetCachedId() throws Exception {
		// The name must match InstallationId's static field. Setting it to null forces the next
		// read to go to the file.
		Field cached = InstallationId.class.getDeclaredField("installationId");
		cached.setAccessible(true);
		cached.set(null, null);
	}

	private static AppInfo appInfo(CarpoolingApplication app) throws Exception {
		// Private field read by name; renaming it breaks this test.
		Field field = CarpoolingApplication.class.getDeclaredField("appInfo");
		field.setAccessible(true);
		return (AppInfo) field.get(app);
	}
}
