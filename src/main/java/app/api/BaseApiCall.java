/*
 * Abstract call whose subclasses do their work against a given connection.
 */
package app.api;

import app.api.d_2;
import app.api.u0;

public abstract class BaseApiCall extends u0 {
    public abstract void execute(d_2.a_2 connection);
}
