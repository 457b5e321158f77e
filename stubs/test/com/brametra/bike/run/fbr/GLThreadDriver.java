package com.brametra.bike.run.fbr;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/**
 * Host side, tests only: starts the launcher the way Android does and then plays Android's GL
 * thread, drawing frames in real time; it hands the game view real touches, keys and tilt.
 */
class GLThreadDriver {
	/**
	 * Nothing is drawn here: every GL call returns null, and glGetString answers only the version.
	 * Android's GL context really renders.
	 */
	static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
			(proxy, method, args) -> method.getName().equals("glGetString")
					? ((Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : "") : null);
	final List<MediaPlayer> players = new ArrayList<>();
	final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	final ActivityController<AndroidLauncher> controller;
	final AndroidLauncher launcher;
	final GLSurfaceView.Renderer renderer;
	final View view;

	GLThreadDriver() {
		Context app = RuntimeEnvironment.getApplication();
		HostSoundPool.reset();
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		launcher = controller.get();
		renderer = (GLSurfaceView.Renderer) launcher.getGraphics();
		view = ((AndroidGraphics) launcher.getGraphics()).getView();
		renderer.onSurfaceCreated(GL, null);
		renderer.onSurfaceChanged(GL, 480, 800);
	}

	/**
	 * Frames run only when a test calls this, after the main looper idles. Android's GL thread
	 * keeps drawing on its own.
	 */
	void frame() {
		shadowOf(Looper.getMainLooper()).idle();
		renderer.onDrawFrame(GL);
	}

	/** Draws frames at about 60 a second until the condition holds or the seconds run out; tells whether it held. */
	boolean framesUntil(BooleanSupplier condition, float seconds) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		while (!condition.getAsBoolean()) {
			if (System.nanoTime() > end) return false;
			frame();
			try {
				Thread.sleep(16);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		return true;
	}

	void until(BooleanSupplier condition, float seconds) {
		if (!framesUntil(condition, seconds)) throw new AssertionError("not reached in " + seconds + " s");
	}

	void menu() {
		until(() -> screen() instanceof MenuScene, 5);
		frame();
	}

	void race() {
		menu();
		touch(220, 450);
		until(() -> screen() instanceof GameScene, 3);
	}

	void frames(float seconds) {
		framesUntil(() -> false, seconds);
	}

	Screen screen() {
		return ((Game) launcher.getApplicationListener()).getScreen();
	}

	/** Presses the screen at a point of the 480x800 world; the view is 480x800 with y downward. */
	void press(float x, float y, int action) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 800 - y, 0));
	}

	void touch(float x, float y) {
		press(x, y, MotionEvent.ACTION_DOWN);
		frame();
		press(x, y, MotionEvent.ACTION_UP);
		frames(0.1f);
	}

	void back() {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(0.1f);
	}

	void tilt(float x) {
		shadowOf((SensorManager) launcher.getSystemService(Context.SENSOR_SERVICE))
				.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0, 9.8f}).build());
	}

	/** The stage the screen now hands input to. */
	Stage stage() {
		return (Stage) Gdx.input.getInputProcessor();
	}

	/** The button at a point of the world, as a touch there would find it. */
	Actor buttonAt(float x, float y) {
		Actor hit = stage().hit(x, y, true);
		return hit == null ? null : hit.firstAscendant(Button.class);
	}

	List<String> labels() {
		List<String> texts = new ArrayList<>();
		for (Label label : all(Label.class)) texts.add(label.getText().toString());
		return texts;
	}

	/** The actors of a type on the stage, in drawing order. */
	<T extends Actor> List<T> all(Class<T> type) {
		return find(stage().getRoot(), type, new ArrayList<>());
	}

	private static <T extends Actor> List<T> find(Actor actor, Class<T> type, List<T> found) {
		if (type.isInstance(actor)) found.add(type.cast(actor));
		if (actor instanceof Group) for (Actor child : ((Group) actor).getChildren()) find(child, type, found);
		return found;
	}

	/** How many streams of the sound in this asset play now. */
	int sounds(String asset) {
		try (AssetFileDescriptor file = launcher.getAssets().openFd(asset)) {
			return HostSoundPool.plays(file.getLength());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	boolean musicPlays() {
		return players.get(players.size() - 1).isPlaying();
	}
}
