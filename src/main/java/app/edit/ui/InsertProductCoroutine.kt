package app.edit.ui

import android.app.Activity
import android.net.Uri
import com.cyvelin.cashier.model.local.models.Product
import com.cyvelin.cashier.ui.edit.EditViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Saves a new product from the editor. A product shown by a photo (it has no colour) gets the
 * picked image copied into the app's own storage, because the picker's uri is only readable for a
 * while, and the copy's uri is stored as its photo.
 */
class InsertProductCoroutine(
    private val viewModel: EditViewModel,
    private val product: Product,
    private val activity: Activity,
) {
    suspend fun invoke() {
        // Read before the first suspension: the editor form is cleared right after the launch.
        val picked = viewModel.imageUri
        val id = viewModel.repository.productDao.insert(product).toInt()
        if (product.image == null && picked != null) {
            viewModel.repository.productDao.updatePhoto(id, copyProductPhoto(activity, picked, id))
            viewModel.imageUri = null
        }
    }
}

/**
 * Copies the picked image to files/products/<id>.jpg (replacing an older photo of the product)
 * and returns the file's uri text, which the product cards load.
 */
internal suspend fun copyProductPhoto(activity: Activity, picked: Uri, id: Int): String =
    withContext(Dispatchers.IO) {
        val dir = File(activity.filesDir, "products").apply { mkdirs() }
        val file = File(dir, "$id.jpg")
        activity.contentResolver.openInputStream(picked)!!.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        Uri.fromFile(file).toString()
    }
