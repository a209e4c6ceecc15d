/*
 * Holds the edit screen's shared state: the product, category and image URI being edited, plus two
 * streams built once in the constructor from the repository. EditPagerFragment writes product and
 * category into it from its navigation arguments.
 */
package com.cyvelin.cashier.ui.edit;

import android.net.Uri;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import com.cyvelin.cashier.model.local.models.Category;
import com.cyvelin.cashier.model.local.models.Product;

import app.session.sync.LoadAllFromUserStore;
import app.session.sync.UserDataSources;

import kotlinx.coroutines.flow.Flow;

public final class EditViewModel extends ViewModel {
    public final UserDataSources repository;
    public final LiveData allProducts;
    /** Every product, paged for the editor's grid; each page load reads productDao.getAll(). */
    public final Flow<PagingData<Product>> products;
    public Category category;
    public Uri imageUri;
    public Product product;

    public EditViewModel(UserDataSources repository) {
        this.repository = repository;
        // The category flow is collected only while the LiveData has active observers.
        this.allProducts = FlowLiveDataConversions.asLiveData(repository.categoryDao.getAll());
        // Pages hold 20 items each and come from a LoadAllFromUserStore source; cachedIn keeps
        // loaded pages in viewModelScope, so later collectors such as a recreated view share them
        // until the ViewModel is cleared.
        this.products = CachedPagingDataKt.cachedIn(new Pager<Integer, Product>(new PagingConfig(20), null, new LoadAllFromUserStore(repository)).getFlow(),
                ViewModelKt.getViewModelScope(this));
    }
}
