package app.cashier.dao;

import com.cyvelin.cashier.model.local.models.Manager;
import com.cyvelin.cashier.model.local.models.Shift;

/**
 * Every method except getAll takes its continuation last and returns Object. Two of them take
 * specific continuation types.
 */
public interface ManagerShiftDao {

    eb.d0_2 getAll();

    Object insertShift(Shift shift, ma.d_2<? super Long> continuation);

    Object deleteManager(Manager manager, ma.d_2<? super ia.i_2> continuation);

    Object deleteAllManagers(ma.d_2<? super ia.i_2> continuation);

    Object getManagerCount(ma.d_2<? super Integer> continuation);

    Object setOpenShiftsEndTime(long endTime, CloseShiftsContinuation continuation);

    Object upsertManager(Manager manager, UpsertManagerContinuation continuation);
}
