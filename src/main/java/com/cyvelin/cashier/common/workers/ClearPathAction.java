package com.cyvelin.cashier.common.workers;

import ia.i_2;

import preferences.ReceiptText;

import sa.l_2;

import ta.k_2;

/**
 * Holds no state, so the shared INSTANCE is reused. It sets logoPath to null on the ReceiptText
 * passed in.
 */
public final class ClearPathAction extends k_2 implements l_2 {
    public static final ClearPathAction INSTANCE = new ClearPathAction();

    public ClearPathAction() {
        super(1);
    }

    @Override
    public final Object l(Object o) {
        ReceiptText receiptText = (ReceiptText) o;
        receiptText.logoPath = null;
        return i_2.a;
    }
}
