package app.coroutines.context;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Declares no members of its own. Subclasses take behavior from MainCoroutineDispatcher and must fulfil Delay.
 */
public abstract class f extends MainCoroutineDispatcher implements Delay {
}
