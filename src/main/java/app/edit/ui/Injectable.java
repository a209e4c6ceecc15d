/*
 * Entry point that the Hilt-generated component is cast to when injecting the fragment.
 */
package app.edit.ui;

public interface Injectable {
    void injectEditCategoryFragment();
}
