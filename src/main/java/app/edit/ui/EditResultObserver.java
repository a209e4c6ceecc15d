/*
 * Handles two inputs for EditProductFragment: an image picked through the GetContent launcher, and
 * each list of categories delivered from the view model's allProducts. A picked image goes to the
 * preview and to the view model's imageUri. A new list replaces the fragment's categories and
 * rebuilds the name dropdown. When the fragment holds a product, it also fills name, price,
 * category and either the colour selection or the photo.
 */
package app.edit.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.adapter.ColorAdapter;
import com.cyvelin.cashier.databinding.FragmentEditProductBinding;

import com.cyvelin.cashier.R;
import com.cyvelin.cashier.model.local.models.Category;
import com.cyvelin.cashier.model.local.models.Product;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EditResultObserver implements ActivityResultCallback, Observer {
  public final EditProductFragment fragment;

  public EditResultObserver(EditProductFragment fragment) {
      this.fragment = fragment;
  }

  @Override
  public final void onActivityResult(Object result) {
      Uri uri = (Uri) result;
      // GetContent delivers null when the user backs out without choosing, so nothing changes
      // then.
      if (uri == null) {
          return;
      }
      EditProductFragment fragment = this.fragment;
      int defaultCode = EditProductFragment.DEFAULT_CODE;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      FragmentEditProductBinding syntheticVariable = (FragmentEditProductBinding) fragment.binding;
      Intrinsics.checkNotNull(syntheticVariable);
      syntheticVariable.ivProduct.setImageURI(uri);
      // Kept on the view model as well, so the choice is held beyond the preview.
      fragment.getViewModel().imageUri = uri;
  }

  @Override
  public final void onChanged(Object value) {
      // The value is treated as a list of categories; other element types fail at the Category
      // casts below.
      List<Category> tempCategories = (List<Category>) value;
      EditProductFragment fragment = this.fragment;
      int defaultCode = EditProductFragment.DEFAULT_CODE;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullExpressionValue(tempCategories, "it");
      fragment.categories = tempCategories;
      Context requireContext = fragment.requireContext();
      // A List is a Collection, so this sizes the name list exactly; the 10 applies only to
      // non-collections.
      ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(tempCategories, 10));
      Iterator it = tempCategories.iterator();
      while (it.hasNext()) {
          arrayList.add(((Category) it.next()).getName());
      }
      // One name per row, in the same order as the categories.
      fragment.categoriesAdapter = new ArrayAdapter(requireContext, android.R.layout.simple_list_item_1,arrayList);
      FragmentEditProductBinding syntheticVariable = (FragmentEditProductBinding) fragment.binding;
      Intrinsics.checkNotNull(syntheticVariable);
      EditText editText = syntheticVariable.inputCategory.getEditText();
      // The adapter is attached only when the input's edit text is an AutoCompleteTextView;
      // otherwise it is built but not shown.
      AutoCompleteTextView view = editText instanceof AutoCompleteTextView ? (AutoCompleteTextView) editText : null;
      if (view != null) {
          ArrayAdapter arrayAdapter = fragment.categoriesAdapter;
          if (arrayAdapter == null) {
              Intrinsics.throwUninitializedPropertyAccessException("categoriesAdapter");
              throw null;
          } else {
              view.setAdapter(arrayAdapter);
          }
      }
      // Each new list re-runs this branch and rewrites the fields from product, replacing text
      // typed since the last list.
      final Product tempProduct = fragment.product;
      if (tempProduct != null) {
          FragmentEditProductBinding binding = (FragmentEditProductBinding) fragment.binding;
          Intrinsics.checkNotNull(binding);
          binding.btnAdd.setText(fragment.getString(R.string.edit_product));
          Intrinsics.stringPlus("here120938 ", tempProduct);
          syntheticVariable = (FragmentEditProductBinding) fragment.binding;
          Intrinsics.checkNotNull(syntheticVariable);
          syntheticVariable.etName.setText(tempProduct.getName());
          syntheticVariable = (FragmentEditProductBinding) fragment.binding;
          Intrinsics.checkNotNull(syntheticVariable);
          syntheticVariable.etPrice.setText(String.valueOf(tempProduct.getPrice()));
          syntheticVariable = (FragmentEditProductBinding) fragment.binding;
          Intrinsics.checkNotNull(syntheticVariable);
          AutoCompleteTextView autoCompleteTextView = syntheticVariable.etCategory;
          // Takes the first category whose id equals the product's categoryId; with [1 Drinks, 2
          // Food] and categoryId 2 the text becomes Food.
          Iterator it2 = tempCategories.iterator();
          Object obj = null;
          while (true) {
              if (!it2.hasNext()) {
                  break;
              }
              Object next = it2.next();
              if (((Category) next).getId() == tempProduct.getCategoryId()) {
                  obj = next;
                  break;
              }
          }
          Category matchingCategory = (Category) obj;
          // No match sets null, which clears the field; false means no filtering runs for this
          // programmatic change.
          autoCompleteTextView.setText(matchingCategory == null ? null : matchingCategory.getName(), false);
          // A colour wins: when both image and photo are set, only the colour is restored.
          if (tempProduct.getImage() != null) {
              ColorAdapter colorAdapter = fragment.colorsAdapter;
              if (colorAdapter != null) {
                  colorAdapter.selectColor(tempProduct.getImage());
                  return;
              } else {
                  Intrinsics.throwUninitializedPropertyAccessException("colorsAdapter");
                  throw null;
              }
          } else
            if (tempProduct.getPhoto() != null) {
                syntheticVariable = (FragmentEditProductBinding) fragment.binding;
                Intrinsics.checkNotNull(syntheticVariable);
                // The stored photo string is parsed back into a Uri for the preview.
                syntheticVariable.ivProduct.setImageURI(Uri.parse(tempProduct.getPhoto()));
            }
      }
  }
}
