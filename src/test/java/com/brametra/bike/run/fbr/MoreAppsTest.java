/*
 * Checks the more-apps screen against a local CatalogServer. The grid shows one logo per app of
 * the category, and a logo click opens its link. The list is fetched once per process and kept in
 * CC.liveMoreAppDatas, nothing is posted offline, and a bad record keeps the records parsed before
 * it. until lets main-looper work and background threads take turns.
 */
package com.brametra.bike.run.fbr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

	@Before
	public void firstOpenOfTheProcess() {
		// Clearing the kept list makes each test the first open of the process, so the screen must
		// fetch again.
		CC.testflag = true;
		CC.liveMoreAppDatas = null;
	}

	static void until(BooleanSupplier condition) throws InterruptedException {
		// Each round idles the main looper for 20 ms of clock and sleeps 10 ms for the network
		// threads, up to 500 rounds, then asserts so that a timeout fails the test.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}

	static MoreApps open() {
		return Robolectric.buildActivity(MoreApps.class).setup().get();
	}

	static RecyclerView grid(MoreApps screen) {
		return screen.findViewById(R.id.recycler_more);
	}

	@Test
	public void gridShowsTheCategoryLogosFromTheServerAndOpensTheirLinks() throws Exception {
		try (CatalogServer server = new CatalogServer(CatalogServer.APPS)) {
			MoreApps screen = open();
			until(() -> grid(screen).getChildCount() == 4);
			assertEquals(3, grid(screen).getColumnCount());
			// Five requests are expected: the category post first, then the four logos in any
			// order, hence the sort.
			until(() -> server.requests.size() == 5);
			assertEquals("AF Games", server.requests.get(0));
			assertEquals(Arrays.asList("blue.png", "gold.png", "green.png", "red.png"),
					server.requests.subList(1, 5).stream().sorted().toList());
			ImageView logo = (ImageView) grid(screen).getChildAt(2);
			until(() -> logo.getDrawable() instanceof TransitionDrawable);
			logo.performClick();
			Intent link = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, link.getAction());
			assertEquals("http://store.example/apps/blue", link.getDataString());
			screen.findViewById(R.id.iv_yes).performClick();
			assertTrue(screen.isFinishing());

			MoreApps again = open();
			// A second open fills the grid at once from the kept list. After 200 ms the server has
			// still seen only the first five requests, and back alone must not close this screen.
			assertEquals(4, grid(again).getChildCount());
			again.onBackPressed();
			assertFalse(again.isFinishing());
			again.findViewById(R.id.iv_no).performClick();
			assertEquals(AndroidLauncher.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
			assertTrue(again.isFinishing());
			Thread.sleep(200);
			assertEquals(5, server.requests.size());
		}
	}

	@Test
	public void offlineFirstOpenPostsNothingAndTheNextOnlineOpenFetches() throws Exception {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = network.getActiveNetworkInfo();
		try (CatalogServer server = new CatalogServer(CatalogServer.APPS)) {
			shadowOf(network).setActiveNetworkInfo(null);
			assertEquals(0, grid(open()).getChildCount());
			Thread.sleep(200);
			assertTrue(server.requests.isEmpty());
			shadowOf(network).setActiveNetworkInfo(online);
			MoreApps screen = open();
			until(() -> grid(screen).getChildCount() == 4);
		}
	}

	@Test
	public void badRecordKeepsTheRecordsParsedBeforeIt() throws Exception {
		try (CatalogServer server = new CatalogServer(CatalogServer.APPS.resolveSibling("broken.json"))) {
			MoreApps screen = open();
			until(() -> CC.liveMoreAppDatas != null);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// The screen that was open while the bad record was parsed stays empty; only the next
			// open shows the one record before it, red.png.
			assertEquals(0, grid(screen).getChildCount());
			assertEquals(1, grid(open()).getChildCount());
			assertEquals("red.png", CC.liveMoreAppDatas.get(0).getLogo());
		}
	}
}
