package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Host side, tests only: stand-in for the device's EGL context handle, which EGL10 makes when it
 * loads; the device's one opens a native GL binding that does not exist outside Android.
 */
public class EGLContextImpl extends EGLContext {

	public EGLContextImpl(long context) {
	}

	@Override
	public GL getGL() {
		// Unlike Android's, no GL binding.
		return null;
	}
}
