/*
 * Contract for observing a single user by id as a Flow.
 */
package app.cashier.dao;

import kotlinx.coroutines.flow.Flow;
public interface UserFlowDao {
    Flow observeUser(int userId);
}
