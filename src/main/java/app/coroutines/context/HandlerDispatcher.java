package app.coroutines.context;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Declares no members of its own. Subclasses take behavior from MainCoroutineDispatcher and must fulfil Delay.
 */
public abstract class HandlerDispatcher extends MainCoroutineDispatcher implements Delay {
}
