/*
 * Zero-argument supplier that, on each invoke, returns the result of expenseDao.getAll() from the
 * AuthDataSource captured at construction; nothing is cached between calls.
 */
package app.session.sync;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadAllFromAuthStore extends Lambda implements Function0 {

    public final AuthDataSource $authDataSource;

    public LoadAllFromAuthStore(AuthDataSource authDataSource) {
        super(0);
        this.$authDataSource = authDataSource;
    }

    @Override
    public final java.lang.Object invoke() {
        AuthDataSource authDataSource = this.$authDataSource;
        return authDataSource.expenseDao.getAll();
    }
}
