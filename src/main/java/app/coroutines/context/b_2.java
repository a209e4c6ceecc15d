package app.coroutines.context;

import android.os.Build;

import bb.b0_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Only API levels 26 and 27 forward the exception; on every other level this handler does nothing.
 */
public final class b_2 extends ma.a_2 implements b0_2 {
    public b_2() { super(b0_2.a_2.q); }

    @Override
    public final void g(ma.f context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {

            Method method;
            // The field starts as this, meaning the lookup hasn't run yet. Afterwards it holds the
            // Method or null, so the reflection lookup runs only once.
            if (_preHandler != this) method = (Method) _preHandler;
            else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // A non-public or non-static method is rejected, because it is invoked below
                    // with no instance.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers()))
                        method = null;
                } catch (Throwable ignored) { method = null; }
                _preHandler = method;
            }

            Object handler = null;
            if (method != null) handler = method.invoke(null);
            Thread.UncaughtExceptionHandler preHandler = null;
            // A null or non-handler return value is ignored.
            if (handler instanceof Thread.UncaughtExceptionHandler)
                preHandler = (Thread.UncaughtExceptionHandler) handler;
            if (preHandler != null) preHandler.uncaughtException(Thread.currentThread(), exception);
        }
    }

    // Resolved lazily, and only on API levels 26 and 27; holds the reflected method or null
    private volatile Object _preHandler = this;
}
