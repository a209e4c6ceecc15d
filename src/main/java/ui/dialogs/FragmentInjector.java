/*
 * Lets HiltBaseFragment trigger injection through its component object.
 */
package ui.dialogs;

public interface FragmentInjector {
    void injectExpensesFragment();
}
