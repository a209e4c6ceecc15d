package com.cyvelin.cashier.common.workers;

import ia.i_2;

import java.io.File;

import preferences.ReceiptText;

import sa.l_2;

import ta.k_2;

/**
 * Edit step that stores the absolute path of the given file as ReceiptText.logoPath.
 */
public final class SavePathAction extends k_2 implements l_2 {
    public final File file;

    public SavePathAction(final File file) {
        super(1);
        this.file = file;
    }

    @Override
    public final Object l(Object o) {
        // The argument must be a ReceiptText; anything else throws ClassCastException.
        ReceiptText receiptText = (ReceiptText) o;
        receiptText.logoPath = file.getAbsolutePath();
        return i_2.a;
    }
}
