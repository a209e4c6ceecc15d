/*
 * Holds the state for the manager screens: a fixed twelve-key PIN keypad, the manager list, the
 * selected and pending managers, and observable validation, save, item-state and verification
 * results. The two repositories come in through the constructor and are only stored here. The
 * constructor builds the keypad list and empty LiveData holders, and starts the typed input as an
 * empty string.
 */
package com.cyvelin.cashier.ui.managers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.session.sync.ShiftRepository;
import app.session.sync.UserRepository;

import com.cyvelin.cashier.model.local.misc.KeyPadAction;
import com.cyvelin.cashier.model.local.models.Manager;

import java.util.List;

import subscription.ItemState;

import kotlin.collections.CollectionsKt;

import validation.ValidationLimits;

public final class ManagersViewModel extends ViewModel {
    public Manager selectedManager;
    public Manager pendingManager;
    public final ShiftRepository shiftRepository;
    public final UserRepository userRepository;
    public final List<KeyPadAction> keyPadActions;
    public final MutableLiveData<List<Manager>> _manager;
    /**
     * The same object as _manager, exposed without a type parameter, so observers see every list
     * posted into _manager.
     */
    public final MutableLiveData managers;
    public final MutableLiveData<ValidationLimits> validation;
    public final MutableLiveData<Boolean> managerSaved;
    public String input;
    public final MutableLiveData<ItemState> itemState;
    public final MutableLiveData<Boolean> _verified;
    /**
     * An alias of _verified in the same way as managers and _manager.
     */
    public final MutableLiveData verified;

    public ManagersViewModel(ShiftRepository shiftRepository, UserRepository userRepository) {
        this.shiftRepository = shiftRepository;
        this.userRepository = userRepository;
        // Read in rows of three, the keys run 1-2-3, 4-5-6, 7-8-9, then backspace, 0, backspace,
        // so index 10 puts "0" in the middle of the last row.
        KeyPadAction[] actions = new KeyPadAction[12];
        actions[0] = new KeyPadAction.Number("1");
        actions[1] = new KeyPadAction.Number("2");
        actions[2] = new KeyPadAction.Number("3");
        actions[3] = new KeyPadAction.Number("4");
        actions[4] = new KeyPadAction.Number("5");
        actions[5] = new KeyPadAction.Number("6");
        actions[6] = new KeyPadAction.Number("7");
        actions[7] = new KeyPadAction.Number("8");
        actions[8] = new KeyPadAction.Number("9");
        // The same delete action fills both bottom corners of the keypad
        KeyPadAction.Backspace delete = KeyPadAction.Backspace.INSTANCE;
        actions[9] = delete;
        actions[10] = new KeyPadAction.Number("0");
        actions[11] = delete;
        keyPadActions = CollectionsKt.listOf(actions);
        _manager = new MutableLiveData<>();
        managers = _manager;
        validation = new MutableLiveData<>();
        managerSaved = new MutableLiveData<>();
        input = "";
        itemState = new MutableLiveData<>();
        _verified = new MutableLiveData<>();
        verified = _verified;
    }
}
