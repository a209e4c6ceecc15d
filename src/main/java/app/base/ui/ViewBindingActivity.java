/*
 * Builds an activity base that applies the saved app language before anything is created, inflates
 * its view binding in onCreate and sets it as content, and can look up a NavController from a
 * fragment container. The locale wrap happens in attachBaseContext, so it is in effect before
 * onCreate. Subclasses call initNavController after setContentView, once the container's fragment
 * exists, and before getNavController is used.
 */
package app.base.ui;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;

import app.view.helpers.LocaleUtils;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

import app.preferences.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewBindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    public AppBarConfiguration delegate;
    public VB binding;
    public NavController navController;

    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        // Falls back to the device's system language when no language has been saved; the
        // resulting Locale wraps the base context used for resource lookups.
        String language = AppPreferences.getInstance().language;
        if (language == null) {
            language = Resources.getSystem().getConfiguration().locale.getLanguage();
        }
        super.attachBaseContext(LocaleUtils.wrap(context, new Locale(language)));
    }

    public abstract Function1<LayoutInflater, VB> getBindingInflater();

    /**
     * Valid only after onCreate has assigned binding; an unset binding goes to throwUninitializedPropertyAccessException and then
     * throws.
     */
    public final VB getBinding() {
        VB current = this.binding;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final NavController getNavController() {
        NavController controller = this.navController;
        if (controller != null) {
            return controller;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navController");
        throw null;
    }

    public final void initNavController(FragmentContainerView fragmentContainerView) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(fragmentContainerView.getId());
        // If the container holds no fragment, navController stays unset and getNavController will
        // throw.
        if (fragment != null) {
            this.navController = NavHostFragment.findNavController(fragment);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Function1<LayoutInflater, VB> bindingInflater = getBindingInflater();
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        ViewBinding inflated = bindingInflater.invoke(layoutInflater);
        // Throws if the subclass's inflater returned null, so binding is never assigned a null
        // value here.
        Intrinsics.checkNotNullParameter(inflated, "<set-?>");
        this.binding = (VB) inflated;
        setContentView(getBinding().getRoot());
    }
}
