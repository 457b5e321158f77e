package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

/**
 * Host side, tests only: stand-in for the device's EGL entry point, which the JVM loads outside
 * Robolectric's sandbox. Its EGL offers one OpenGL ES 2.0 config and does nothing else.
 */
public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
				if (method.getName().equals("eglChooseConfig")) {
					((int[]) args[4])[0] = 1;
					return true;
				}
				// Unlike EGL, other calls give false or null.
				return method.getReturnType() == boolean.class ? false : null;
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract javax.microedition.khronos.opengles.GL getGL();
}
