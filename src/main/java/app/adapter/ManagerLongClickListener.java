/*
 * Long-click handler for one manager card. It wraps the stored manager in ManagerLongClick, passes
 * it to the owning adapter's onManagerLongClick, and consumes the long press.
 */
package app.adapter;

import android.view.View;

import com.cyvelin.cashier.model.local.models.Manager;

import events.ManagerClickEvent;

public final class ManagerLongClickListener implements View.OnLongClickListener {
    public final Manager manager;
    public final ManagerAdapter owner;

    public ManagerLongClickListener(ManagerAdapter managerAdapter, Manager manager2) {
        this.owner = managerAdapter;
        this.manager = manager2;
    }

    @Override
    public final boolean onLongClick(View view) {
        ManagerAdapter managerAdapter = this.owner;
        Manager manager2 = this.manager;
        managerAdapter.onManagerLongClick.invoke(new ManagerClickEvent.ManagerLongClick(manager2));
        // Returning true keeps Android from also firing a normal click on the card after the long
        // press.
        return true;
    }
}
