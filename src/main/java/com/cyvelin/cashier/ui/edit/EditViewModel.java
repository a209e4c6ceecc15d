package com.cyvelin.cashier.ui.edit;

import android.net.Uri;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.cyvelin.cashier.model.local.models.Category;
import com.cyvelin.cashier.model.local.models.Product;

import app.session.sync.UserDataSources;

/**
 * Holds state shared by the edit screens. category, imageUri and product start null and stay null
 * until a caller sets them.
 */
public final class EditViewModel extends ViewModel {
    public final UserDataSources repository;
    public final LiveData allProducts;
    public Category category;
    public Uri imageUri;
    public Product product;

    public EditViewModel(UserDataSources repository) {
        this.repository = repository;
        // The category flow is collected only while the LiveData has active observers.
        this.allProducts = FlowLiveDataConversions.asLiveData(repository.categoryDao.getAll());
    }
}
