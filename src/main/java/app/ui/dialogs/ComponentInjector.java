/*
 * Single no-argument hook that BaseHiltDialogFragment calls once per instance on attach.
 */
package app.ui.dialogs;

public interface ComponentInjector {
    
    void inject();
}
