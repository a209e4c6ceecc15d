package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.Manager;
import com.cyvelin.cashier.model.local.models.Shift;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Every method except getAll takes its continuation last and returns Object.
 */
public interface ManagerShiftDao {

    Flow getAll();

    Object insertShift(Shift shift, Continuation<? super Long> continuation);

    Object deleteManager(Manager manager, Continuation<? super Unit> continuation);

    Object deleteAllManagers(Continuation<? super Unit> continuation);

    Object getManagerCount(Continuation<? super Integer> continuation);

    Object setOpenShiftsEndTime(long endTime, Continuation<? super Unit> continuation);

    Object upsertManager(Manager manager, Continuation<? super Long> continuation);
}
