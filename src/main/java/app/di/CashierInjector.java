/*
 * Contract for filling the application object's fields; SingletonComponentImpl implements it.
 */
package app.di;

import com.cyvelin.cashier.Cashier;

public interface CashierInjector {

    void inject(Cashier cashier);
}
