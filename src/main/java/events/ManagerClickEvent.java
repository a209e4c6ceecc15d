/*
 * Models single and long clicks on a manager as two immutable value classes behind one marker
 * interface, so a handler can branch on instanceof. Each wraps one Manager and bases equals,
 * hashCode and toString on it, so events carrying equal managers compare equal. Constructors store
 * the manager with no null check.
 */
package events;

import kotlin.jvm.internal.Intrinsics;

import com.cyvelin.cashier.model.local.models.Manager;


public interface ManagerClickEvent {

    final class ManagerSingleClick implements ManagerClickEvent {
        public final Manager manager;
        public ManagerSingleClick(Manager manager) {
            this.manager = manager;
        }

        @Override public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ManagerSingleClick)) {
                return false;
            }
            final ManagerSingleClick that = (ManagerSingleClick) (obj);
            // Intrinsics.areEqual defers to Manager.equals, and treats two null references as
            // equal.
            if (!Intrinsics.areEqual(this.manager, that.manager)) {
                return false;
            }
            return true;
        }

        @Override public final int hashCode() {
            // Stays consistent with equals because both use only the wrapped manager.
            return manager.hashCode();
        }

        @Override public final String toString() {
            return new StringBuilder()
                    .append("SingleClick(manager=")
                    .append(manager)
                    .append(")")
                    .toString();
        }
    }

    final class ManagerLongClick implements ManagerClickEvent {
        public final Manager manager;
        public ManagerLongClick(Manager manager) {
            this.manager = manager;
        }

        @Override public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ManagerLongClick)) {
                // A long click never equals a single click on the same manager, since this
                // instanceof check fails first.
                return false;
            }
            final ManagerLongClick that = (ManagerLongClick) (obj);
            if (!Intrinsics.areEqual(this.manager, that.manager)) {
                return false;
            }
            return true;
        }

        @Override public final int hashCode() {
            return manager.hashCode();
        }

        @Override public final String toString() {
            // Yields LongClick(manager=...) using Manager.toString.
            return new StringBuilder()
                    .append("LongClick(manager=")
                    .append(manager)
                    .append(")")
                    .toString();
        }
    }
}
