package com.brametra.bike.run.fbr;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Host side, tests only: the device's SoundPool, keeping which streams play until stopped, each
 * tied to the length of the asset it was loaded from.
 */
@Implements(SoundPool.class)
public class HostSoundPool extends ShadowSoundPool {
	private static final Map<Integer, Long> lengths = new HashMap<>();
	private static final Map<Integer, Integer> playing = new HashMap<>();
	private static int ids;

	@Implementation
	protected int load(AssetFileDescriptor afd, int priority) {
		lengths.put(++ids, afd.getLength());
		return ids;
	}

	@Implementation
	protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate, int playerIId) {
		// Unlike Android's SoundPool, a stream plays until stopped, even unlooped.
		playing.put(++ids, soundID);
		return ids;
	}

	@Implementation
	protected void stop(int streamID) {
		playing.remove(streamID);
	}

	/** How many streams of the sound loaded from an asset of this length play now. */
	static int plays(long length) {
		int streams = 0;
		for (int sound : playing.values()) if (Long.valueOf(length).equals(lengths.get(sound))) streams++;
		return streams;
	}

	static void reset() {
		playing.clear();
	}
}
