/*
 * A one-argument function that writes the absolute path of the file it captured into the logoPath
 * of the ReceiptText it receives; ImageCompressorWorker passes one to AppScheduler.edit.
 */
package com.cyvelin.cashier.common.workers;

import kotlin.Unit;

import java.io.File;

import app.preferences.ReceiptText;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SavePathAction extends Lambda implements Function1 {
    public final File file;

    public SavePathAction(final File file) {
        super(1);
        this.file = file;
    }

    @Override
    public final Object invoke(Object o) {
        ReceiptText receiptText = (ReceiptText) o;
        // getAbsolutePath is evaluated when edit invokes this function, not when it is built, and
        // any argument other than a ReceiptText fails at the cast.
        receiptText.logoPath = file.getAbsolutePath();
        return Unit.INSTANCE;
    }
}
