/*
 * A one-argument function that sets logoPath to null on the ReceiptText it receives and returns
 * Unit; ImageDeleteWorker hands the shared INSTANCE to AppScheduler.edit.
 */
package com.cyvelin.cashier.common.workers;

import kotlin.Unit;

import app.preferences.ReceiptText;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ClearPathAction extends Lambda implements Function1 {
    public static final ClearPathAction INSTANCE = new ClearPathAction();

    public ClearPathAction() {
        // Arity 1 matches Function1; any argument that is not a ReceiptText fails at the cast in
        // invoke.
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ReceiptText receiptText = (ReceiptText) o;
        receiptText.logoPath = null;
        return Unit.INSTANCE;
    }
}
