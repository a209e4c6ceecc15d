package com.cyvelin.cashier.ui.expenses;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvelin.cashier.model.local.enums.ReportType;
import com.cyvelin.cashier.model.local.models.Expense;

import java.util.List;

import app.session.sync.AuthDataSource;

public final class ExpensesViewModel extends ViewModel {
    public final AuthDataSource repository;
    public final MutableLiveData<List<Expense>> mutableExpenses = new MutableLiveData<>();
    /**
     * This is the same object as mutableExpenses under a second name, so a value set through
     * either one reaches the observers of both.
     */
    public final MutableLiveData<List<Expense>> expenses = mutableExpenses;
    public ReportType reportType;

    public ExpensesViewModel(AuthDataSource repository) {
        this.repository = repository;
    }
}
