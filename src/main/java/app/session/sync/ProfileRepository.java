package app.session.sync;

import app.api.CashierApi;
import app.base.BaseRepository;
import app.preferences.AppScheduler;
import app.preferences.ReceiptText;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the API client and the preference store, and both are required. It also exposes the stored
 * receipt preferences.
 */
public final class ProfileRepository extends BaseRepository {
    
    public final CashierApi api;
    
    public final AppScheduler preferences;
    
    public ProfileRepository(CashierApi api, AppScheduler preferences) {
        super();
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.api = api;
        this.preferences = preferences;
    }
    
    /**
     * Reads from the preference store on every call. Nothing is cached in the repository.
     */
    public final ReceiptText getUserPreferences() {
        return preferences.receiptText();
    }
}
