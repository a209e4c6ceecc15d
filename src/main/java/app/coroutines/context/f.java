package app.coroutines.context;

import bb.i0_2;
import bb.k1_2;

/**
 * Declares no members of its own. Subclasses take behavior from k1_2 and must fulfil i0_2.
 */
public abstract class f extends k1_2 implements i0_2 {
}
