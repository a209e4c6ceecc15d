/*
 * Callback for objects that can be asked to reload their data.
 */
package app.edit.ui;

public interface Reloadable {
    void reload();
}
