package com.meldevex.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.meldevex.android.api2.BaseRequest;
import com.meldevex.android.api2.UsersViewRequest;
import com.meldevex.android.model.UserSession;
import com.meldevex.android.rest.RESTService;
import com.meldevex.android.rest.RESTServiceConnection;
import com.meldevex.android.util.HttpHelper;
import com.meldevex.stubserver.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Shared by the app's tests: the server replacement up and the app pointed at it, AsyncTasks run
 * on threads this base can wait for, and helpers to let the app run and to follow its screens.
 */
public abstract class AppTestBase {

	/** Seed users of the server replacement. */
	public static final String USER = "anna";
	public static final String PASSWORD = "anna-secret";

	protected StubServer server;

	private static final AtomicInteger running = new AtomicInteger();

	private static final List<ActivityController<?>> launched = new ArrayList<ActivityController<?>>();

	private static final ExecutorService threads = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable, "app-async-task");
			thread.setDaemon(true);
			return thread;
		}
	});

	/** Runs the app's AsyncTasks on background threads and counts the ones not done yet. */
	private static final Executor counting = new Executor() {
		@Override
		public void execute(final Runnable task) {
			running.incrementAndGet();
			threads.execute(new Runnable() {
				@Override
				public void run() {
					try {
						task.run();
					} finally {
						running.decrementAndGet();
					}
				}
			});
		}
	};

	@Before
	public void startServer() throws Exception {
		server = new StubServer().start();
		BaseRequest.setBaseUrl(server.getBaseUrl());
		ShadowPausedAsyncTask.overrideExecutor(counting);
		// Robolectric binds no service by itself: connect the app's REST service for the cached loads
		RESTService rest = Robolectric.setupService(RESTService.class);
		RESTServiceConnection.getInstance().onServiceConnected(
				new ComponentName(RuntimeEnvironment.getApplication(), RESTService.class), rest.onBind(null));
	}

	@After
	public void stopServer() {
		settle();
		// Destroyed, the test's screens leave the app's event bus, which outlives the test.
		for (ActivityController<?> controller : launched) {
			if (!controller.get().isDestroyed()) {
				controller.pause().stop().destroy();
			}
		}
		launched.clear();
		settle();
		server.stop();
	}

	/**
	 * Lets the app run: the main looper, the AsyncTasks and the app's own threads (the REST
	 * service's requests), until all are idle (at most 20 s).
	 */
	public static void settle() {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (running.get() == 0 && !appThreadsBusy() && shadowOf(Looper.getMainLooper()).isIdle()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("the app did not settle");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	/** Whether a thread other than this one is running (not waiting for work in) the app's code. */
	private static boolean appThreadsBusy() {
		for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
			if (thread.getKey() == Thread.currentThread() || thread.getKey().getState() == Thread.State.WAITING) {
				continue;
			}
			for (StackTraceElement frame : thread.getValue()) {
				if (frame.getClassName().startsWith("com.meldevex.android.")) {
					return true;
				}
			}
		}
		return false;
	}

	public interface Condition {
		boolean holds();
	}

	/** Lets the app run until the condition holds: requests that run on threads of their own. */
	public static void waitFor(String what, Condition condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			settle();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.holds()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("waited in vain for " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	/** Lets the app run until the list shows this many rows. */
	public static void waitForRows(String what, final ListView list, final int count) {
		waitFor(what, new Condition() {
			public boolean holds() {
				return list.getAdapter() != null && list.getAdapter().getCount() == count;
			}
		});
	}

	/** Creates, starts and resumes the activity for the intent, then lets the app run. */
	public static <T extends Activity> T launch(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		launched.add(controller);
		settle();
		return controller.get();
	}

	/** The activity as the platform rebuilds it from its saved state, as after a rotation. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T recreate(T activity) {
		for (ActivityController<?> controller : launched) {
			if (controller.get() == activity) {
				controller.recreate();
				settle();
				return (T) controller.get();
			}
		}
		throw new AssertionError("not launched: " + activity);
	}

	/** The app's first screen, as the launcher starts it. */
	public static Activity launchApp() {
		return launch(com.meldevex.android.ui.spaces.startup.StartupActivity.class, null);
	}

	/**
	 * Follows the activity's next started intent (which must be for the given class) to its
	 * activity, for a result when it was started for one.
	 */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
		while (!type.getName().equals(intent.getComponent().getClassName())) {
			intent = shadowOf(from).getNextStartedActivity();
			assertNotNull("no " + type.getSimpleName() + " started from " + from.getClass().getSimpleName(), intent);
		}
		return launch(type, intent);
	}

	/** Clicks the view with this id in the activity, then lets the app run. */
	public static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		assertNotNull("no view " + id + " in " + activity.getClass().getSimpleName(), view);
		view.performClick();
		settle();
	}

	/**
	 * Opens the activity's options menu (as its fragments build it) and picks the item with this
	 * id, then lets the app run.
	 */
	public static void selectMenuItem(Activity activity, int id) {
		Menu menu = new RoboMenu(activity);
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
		MenuItem item = menu.findItem(id);
		assertNotNull("no menu item " + id + " in " + activity.getClass().getSimpleName(), item);
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
		settle();
	}

	/** Types the text into the text field with this id. */
	public static void type(Activity activity, int id, String text) {
		TextView field = (TextView) activity.findViewById(id);
		assertNotNull("no field " + id + " in " + activity.getClass().getSimpleName(), field);
		field.setText(text);
	}

	/** Stores the user as the app's log in does (the server's /users/view answer and the credentials). */
	public static void loggedInAs(String user, String password) {
		String body = HttpHelper.getRequest(null, new UsersViewRequest().getUrl(), user, password).getBody();
		assertNotNull("the server refused " + user, body);
		UserSession.saveCredentials(user, password, body);
	}

	/** The texts of the shown text views (buttons too) below the view. */
	public static List<String> visibleTexts(View view) {
		List<String> texts = new ArrayList<String>();
		collectTexts(view, texts);
		return texts;
	}

	private static void collectTexts(View view, List<String> texts) {
		if (view == null || view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.toString().trim().length() > 0) {
				texts.add(text.toString().trim());
			}
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectTexts(group.getChildAt(i), texts);
			}
		}
	}
}
