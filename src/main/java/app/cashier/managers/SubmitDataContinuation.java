/*
 * Coroutine body that publishes the error messages of a date validation and a time validation as
 * one ValidationLimits on the view model's validation field. create copies the captured view model
 * and both validations into a fresh instance. invoke builds one and runs invokeSuspend at once.
 * invokeSuspend has no suspension point, so it completes in a single call.
 */
package app.cashier.managers;

import com.cyvelin.cashier.ui.managers.ManagersViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import validation.ValidationLimits;
import validation.ValidationResult;

@DebugMetadata(c = "com.cyvelin.cashier.ui.managers.ManagersViewModel$submitData$1", f = "ManagersViewModel.kt", l = {}, m = "invokeSuspend")
public final class SubmitDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ValidationResult $dateValidation;
    public final ValidationResult $timeValidation;
    public final ManagersViewModel this$0;

    public SubmitDataContinuation(ManagersViewModel managersViewModel, ValidationResult dateValidation, ValidationResult timeValidation, Continuation<? super SubmitDataContinuation> continuation) {
        // Arity 2 matches the scope and continuation arguments of invoke.
        super(2, (Continuation) continuation);
        this.this$0 = managersViewModel;
        this.$dateValidation = dateValidation;
        this.$timeValidation = timeValidation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SubmitDataContinuation(this.this$0, this.$dateValidation, this.$timeValidation, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SubmitDataContinuation) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so nothing is posted after a failure.
        ResultKt.throwOnFailure(result);
        this.this$0.validation.postValue(new ValidationLimits(this.$dateValidation.errorMessage, this.$timeValidation.errorMessage));
        return Unit.INSTANCE;
    }
}
