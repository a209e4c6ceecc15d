/*
 * Three item states: the shared Empty instance, one wrapping a Manager and one wrapping an int
 * count; none overrides equals, so instances compare by identity.
 */
package subscription;

import com.cyvelin.cashier.model.local.models.Manager;

public interface ItemState {
    final class Empty implements ItemState
    {
        public static final Empty INSTANCE = new Empty();
    }
    final class WithManager implements ItemState
    {
        public final Manager manager;

        public WithManager(Manager manager) {
            this.manager = manager;
        }
    }
    final class WithCount implements ItemState
    {
        public final int count;

        public WithCount(int count) {
            this.count = count;
        }
    }

}
