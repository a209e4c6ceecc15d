package startup;

import com.cyvelin.cashier.ui.main.MainViewModel;

import app.main.jobs.ManagersCountTask;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The launcher's start-up work in the main view model's scope: it counts the managers, which tells
 * the launcher where to go next.
 */
public final class StartupJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainViewModel model;

    public StartupJob(MainViewModel model, Continuation<?> completion) {
        this.model = model;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new ManagersCountTask(model).invoke(continuation);
    }
}
