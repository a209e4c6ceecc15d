/*
 * Zero-argument factory handed to the Pager in ProfileDataSources.getProducts; each invoke asks
 * the captured ProfileDataSources for productDao.getAll() afresh, so every refresh gets a new
 * paging source.
 */
package app.session.sync;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadAllFromProfileStore extends Lambda implements Function0 {

    public final ProfileDataSources $profileDataSources;

    public LoadAllFromProfileStore(ProfileDataSources profileDataSources) {
        super(0);
        this.$profileDataSources = profileDataSources;
    }

    @Override
    public final java.lang.Object invoke() {
        ProfileDataSources profileDataSources = this.$profileDataSources;
        return profileDataSources.productDao.getAll();
    }
}
