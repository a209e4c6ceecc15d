/*
 * Coroutine body for submitting driver data. When resumed, it posts a ValidationLimits built from
 * the validation result's error message to the view model's events LiveData, then finishes with
 * Unit.
 */
package driver;

import com.cyvelin.cashier.ui.drivers.DriversViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import validation.ValidationLimits;
import validation.ValidationResult;

@DebugMetadata(c = "com.cyvelin.cashier.ui.drivers.DriversViewModel$submitData$1", f = "DriversViewModel.kt", l = {}, m = "invokeSuspend")
public final class SubmitDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DriversViewModel viewModel;
    public final ValidationResult data;

    public SubmitDataContinuation(DriversViewModel viewModel, ValidationResult data, Continuation<? super SubmitDataContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.data = data;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a fresh instance bound to the given completion and reuses the same view
        // model and result.
        return (Continuation<Unit>) ((Continuation) new SubmitDataContinuation(this.viewModel, this.data, (Continuation) completion));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows if the value it resumed with carries a failure, before any event is
        // posted.
        ResultKt.throwOnFailure(result);
        // With flag 2, bit 1 is clear, so min keeps the error message, and bit 2 sets max to null.
        // For example, an error message of 7 gives min 7 and max null. postValue lets this run off
        // the main thread.
        this.viewModel.events.postValue(new ValidationLimits(this.data.errorMessage, 2));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object arg1) {
        // The scope is ignored beyond the cast. A new instance runs straight away with Unit as its
        // resume value.
        return ((SubmitDataContinuation) (Object) create((CoroutineScope) scope, (Continuation) arg1)).invokeSuspend(Unit.INSTANCE);
    }

}
