/*
 * Callback for objects that can be asked to refresh their content.
 */
package app.edit.ui;

public interface Refreshable {
    void refresh();
}
