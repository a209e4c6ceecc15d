package activities;

import androidx.viewbinding.ViewBinding;

import app.main.jobs.InjectableActivity;

/**
 * Hilt base of the managers activity: the injectable view binding activity with nothing more.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends InjectableActivity<VB> {
}
