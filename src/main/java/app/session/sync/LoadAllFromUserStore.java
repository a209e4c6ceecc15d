/*
 * Zero-argument supplier returning productDao.getAll() from the captured UserDataSources each time
 * it is invoked; it holds no other state and caches nothing.
 */
package app.session.sync;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadAllFromUserStore extends Lambda implements Function0 {

    public final UserDataSources $userDataSources;

    public LoadAllFromUserStore(UserDataSources userDataSources) {
        super(0);
        this.$userDataSources = userDataSources;
    }

    @Override
    public final java.lang.Object invoke() {
        UserDataSources userDataSources = this.$userDataSources;
        return userDataSources.productDao.getAll();
    }
}
