package base;

import androidx.viewbinding.ViewBinding;

import java.util.Locale;

import app.main.jobs.InjectableActivity;
import app.preferences.AppPreferences;
import app.preferences.AppScheduler;

/**
 * Hilt base of the sign-in activity: the injectable view binding activity, plus the stored session
 * and the locale of the saved language.
 */
public abstract class BaseBindingActivity<VB extends ViewBinding> extends InjectableActivity<VB> {

    public abstract boolean isLoggedIn();

    public final AppScheduler getSession() {
        return new AppScheduler(this);
    }

    public final LocaleManager getLocaleManager() {
        return new LocaleManager();
    }

    /**
     * Makes the saved language the process default; the recreated activity's attachBaseContext
     * then wraps its resources in it.
     */
    public static final class LocaleManager {
        public void update() {
            String language = AppPreferences.getInstance().language;
            if (language == null) {
                return;
            }
            Locale.setDefault(new Locale(language));
        }
    }
}
