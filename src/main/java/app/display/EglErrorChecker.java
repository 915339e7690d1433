package app.display;

import javax.microedition.khronos.egl.EGL10;

public final class EglErrorChecker {

    // Reads the pending EGL error; the value is not used.
    public static void checkError(EGL10 egl10) {
        // Calling it resets the thread's EGL error state to EGL_SUCCESS.
        egl10.eglGetError();
    }

}
