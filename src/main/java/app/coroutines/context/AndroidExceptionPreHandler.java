/*
 * On API levels 26 and 27 only, forwards each coroutine exception to the thread pre-handler
 * returned by Thread's getUncaughtExceptionPreHandler. The method is found by reflection and
 * cached in _preHandler. The field starts out holding this object, which marks it as not yet
 * looked up. After the lookup it holds the Method, or null when the method is absent or unusable.
 * Other API levels return without doing anything.
 */
package app.coroutines.context;

import android.os.Build;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class AndroidExceptionPreHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Registering under CoroutineExceptionHandler.Key is what lets a coroutine context lookup find
     * this element as its exception handler.
     */
    public AndroidExceptionPreHandler() { super(CoroutineExceptionHandler.Key); }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        if (26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < 28) {

            Method method;
            // Any value other than this object means the lookup already ran, and the cast holds
            // because only a Method or null is ever stored.
            if (_preHandler != this) method = (Method) _preHandler;
            else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // invoke(null) below needs a static method, so a method that is not both
                    // public and static is treated the same as a missing one.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers()))
                        method = null;
                } catch (Throwable ignored) { method = null; }
                _preHandler = method;
            }

            Object handler = null;
            // A null method skips the call entirely, while a failed invocation is rethrown wrapped
            // in a RuntimeException.
            if (method != null) try { handler = method.invoke(null); } catch (IllegalAccessException | InvocationTargetException e) { throw new RuntimeException(e); }
            Thread.UncaughtExceptionHandler preHandler = null;
            // A null result fails this test too, so no pre-handler is called.
            if (handler instanceof Thread.UncaughtExceptionHandler)
                preHandler = (Thread.UncaughtExceptionHandler) handler;
            if (preHandler != null) preHandler.uncaughtException(Thread.currentThread(), exception);
        }
    }

    // Resolved lazily, and only on API levels 26 and 27; holds the reflected method or null
    private volatile Object _preHandler = this;
}
