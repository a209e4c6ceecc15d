/*
 * Routes LiveData changes, activity results and fragment results to many different screens,
 * picking the behaviour by the integer kind fixed at construction and casting target to the type
 * that branch expects. A kind must therefore be paired with a matching target, or the cast throws
 * ClassCastException. onActivityResult splits kind 1 from every other kind. onChanged handles the
 * listed kinds, and any other kind treats target as a function fed by one-shot Events.
 * onFragmentResult ignores kind and casts target to ManagersFragment.
 */
package app.cashier.callbacks

import kotlin.Pair

import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.cashier.orders.DeleteOrderCoroutine
import app.cashier.orders.OrderDeletedFallback
import app.printer.ReceiptPrinter
import app.printing.BluetoothEvent
import com.cyvelin.cashier.databinding.FragmentCartBinding
import com.cyvelin.cashier.databinding.FragmentRegisterBinding
import com.cyvelin.cashier.databinding.SheetSettingsBinding
import app.util.DateFormatter
import app.base.ui.ViewBindingFragment
import app.view.helpers.createSnackbar
import app.view.helpers.runDelayed
import com.cyvelin.cashier.R
import com.cyvelin.cashier.common.workers.ImageCachingWorker
import com.cyvelin.cashier.common.workers.ImageCompressorWorker
import com.cyvelin.cashier.model.local.models.OrderItem
import com.cyvelin.cashier.model.netwrok.responses.Auth
import com.cyvelin.cashier.ui.auth.AuthActivity
import com.cyvelin.cashier.ui.auth.register.RegisterFragment
import com.cyvelin.cashier.ui.auth.register.RegisterViewModel
import com.cyvelin.cashier.ui.bluetooth.BluetoothActivity
import com.cyvelin.cashier.ui.cart.CartFragment
import com.cyvelin.cashier.ui.drivers.list.DriversFragment
import com.cyvelin.cashier.ui.edit.EditFragment
import com.cyvelin.cashier.ui.home.HomeFragment
import com.cyvelin.cashier.ui.home.premium.PremiumSheet
import com.cyvelin.cashier.ui.managers.add.ManagerEditFragment
import com.cyvelin.cashier.ui.managers.list.ManagersFragment
import com.cyvelin.cashier.ui.managers.login.pin.ManagersLoginFragment
import com.cyvelin.cashier.ui.orders.OrderDetailsFragment
import com.cyvelin.cashier.ui.settings.SettingsSheet
import com.cyvelin.cashier.ui.tables.TableOrderFragment
import com.cyvelin.core.data.events.DataEvent
import com.cyvelin.core.data.events.Event
import androidx.navigation.fragment.findNavController
import java.util.HashMap

/**
 * kind selects the branch in each callback, and target is the screen, or for unlisted onChanged
 * kinds the handler function, that the branch acts on.
 */
class CallbackDispatcher(val kind: Int, val target: Any) : Observer<Any?>, ActivityResultCallback<Any?>,
    FragmentResultListener {
    /**
     * Kind 1 expects a map whose values are Booleans, as a multiple-permission request returns;
     * any other kind treats the value as a picked image Uri for the settings sheet.
     */
    override fun onActivityResult(value: Any?) {
        when (kind) {
            1 -> {
                target as BluetoothActivity
                val map = value as Map<*, *>
                // all on an empty map returns true, so an empty result counts as granted; a value
                // that is not a Boolean throws on the cast.
                val isGranted = map.entries.all {
                    it.value as Boolean
                }
                if (isGranted) {
                    // The outcome goes to the Bluetooth service's events as a wrapped Event, so
                    // observers can consume it only once.
                    target.bluetoothService.events.value = Event(BluetoothEvent.CheckLocation)
                } else {
                    target.bluetoothService.events.value = Event(BluetoothEvent.ShowPermissionSheet)
                }
            }
            else -> {
                target as SettingsSheet
                val uri = value as Uri?
                (target.binding!! as SheetSettingsBinding).ivProfile.setImageURI(uri)
                val imageView = (target.binding!! as SheetSettingsBinding).ivProfile
                val matrix = ColorMatrix()
                // Saturation 0 removes all colour, so the profile preview shows in grayscale.
                matrix.setSaturation(0f)
                imageView.colorFilter = ColorMatrixColorFilter(matrix)
                val context = target.requireActivity()
                val imageUrl = uri.toString()
                // Compresses the picked image, then caches it, as one chained background job
                val workManager = androidx.work.WorkManager.getInstance(context)
                // NONE sets no network, charging or storage requirements, so the work may start as
                // soon as it is enqueued.
                val constraints = androidx.work.Constraints.NONE
                // The job is expedited while quota allows; when quota runs out it runs as ordinary
                // work instead of being rejected.
                val compressBuilder = androidx.work.OneTimeWorkRequest.Builder(ImageCompressorWorker::class.java).setConstraints(constraints).setExpedited(androidx.work.OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                val inputMap = HashMap<String, Any?>()
                // Only the compressor gets explicit input; WorkManager passes a parent's output
                // data to its dependent as input, which is how the caching worker receives
                // anything.
                inputMap["IMAGE_URL"] = imageUrl
                val inputData = androidx.work.Data.Builder().putAll(inputMap).build()
                compressBuilder.setInputData(inputData)
                val compressRequest = compressBuilder.build()
                val cachingRequest = androidx.work.OneTimeWorkRequest.Builder(ImageCachingWorker::class.java).setConstraints(constraints).setExpedited(androidx.work.OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).build()
                // then() makes caching wait for compression to succeed; if compression fails, the
                // dependent caching request is marked failed too.
                workManager.beginWith(listOf(compressRequest)).then(listOf(cachingRequest)).enqueue()
            }
        }
    }

    /**
     * Each kind expects its own value type, checked only by unchecked casts, so a wrong pairing
     * fails at runtime.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                target as RegisterFragment
                val result = value as DataEvent<Auth>
                val btnRegister = (target.binding!! as FragmentRegisterBinding).btnRegister
                val progressCircular = (target.binding!! as FragmentRegisterBinding).progressCircular
                ViewBindingFragment.bindLoadingState(btnRegister, result, progressCircular)
                // A successful result moves on using the phone number kept in the view model, not
                // one carried by the event.
                if (result.data != null) {
                    val phone = (target.viewModel.value as RegisterViewModel).phone
                    target.findNavController().navigate(RegisterToVerifyDirections(phone))
                }
                val error = result.error
                if (error != null) {
                    val anchor = (target.binding!! as FragmentRegisterBinding).root
                    // The text falls back to the string resource; if both the message and
                    // messageRes are missing (messageRes 0), no snackbar is shown.
                    var msg = error.message
                    if (msg == null) {
                        if (error.messageRes == 0) return
                        msg = anchor.context.getString(error.messageRes)
                    }
                    createSnackbar(anchor, msg, false, R.color.red, 0).show()
                }
            }
            2 -> {
                target as CartFragment
                val it = value as List<OrderItem>
                // The total is the sum of price times count, e.g. two items at 150 and one at 300
                // give 2*150 + 1*300 = 600.
                var cartPrice = 0
                for (item in it) {
                    cartPrice += item.price * item.count
                }
                (target.binding!! as FragmentCartBinding).tvPrice.text =
                    target.getString(R.string.total) + " : " + DateFormatter.formatPrice(cartPrice)
                // Nothing is printed when ReceiptPrinter.printer is null.
                ReceiptPrinter.printer?.printQrCode(cartPrice.toString())
                target.orderItemAdapter.submitList(it)
            }
            3 -> {
                target as DriversFragment
                val it = value as List<app.tuples.DriverWithOrders>
                target.driverAdapter.submitList(it)
            }
            4 -> {
                target as EditFragment
                val it = value as List<com.cyvelin.cashier.model.local.models.Category>
                target.categoryAdapter.submitList(it)
            }
            5 -> {
                target as HomeFragment
                val it = value as List<com.cyvelin.cashier.model.local.models.Category>
                target.categoriesAdapter.submitList(it)
            }
            6 -> {
                target as PremiumSheet
                val it = value as DataEvent<*>
                if (it.success != null) {
                    Toast.makeText(
                        target.requireActivity(),
                        target.getString(R.string.premium_request_sent),
                        Toast.LENGTH_SHORT
                    ).show()
                    target.dismiss()
                }
            }
            7 -> {
                target as ManagerEditFragment
                val it = value as Boolean
                if (it) {
                    // On screens at least 840dp wide, the editor is shown beside the list, so the
                    // result goes to the parent fragment manager (onFragmentResult removes the
                    // pane there); on narrower screens the editor is its own destination and is
                    // popped.
                    if (target.resources.configuration.screenWidthDp >= 840) {
                        target.parentFragmentManager.setFragmentResult(
                            "MANAGER_ADDED",
                            androidx.core.os.bundleOf(kotlin.Pair("bundleKey", true))
                        )
                    } else {
                        androidx.navigation.fragment.NavHostFragment.findNavController(target).navigateUp()
                    }
                }
            }
            9 -> {
                target as ManagersLoginFragment
                val success = value as Boolean
                if (success) {
                    val activity = target.requireActivity()
                    // Finishing the current activity after starting AuthActivity keeps Back from
                    // returning to the manager login.
                    activity.startActivity(Intent(activity, AuthActivity::class.java), null)
                    activity.finish()
                }
            }
            10 -> {
                target as OrderDetailsFragment
                val it = value as List<OrderItem>
                target.itemAdapter.submitList(it)
                // The fragment keeps the latest list as well as showing it.
                target.orderItems = it
                // An empty list means the order has no items left, so the order is deleted.
                if (it.isEmpty()) {
                    val model = target.getOrdersViewModel()
                    val order = target.getOrderArgs().order
                    // The deletion runs in viewModelScope, so it is not cancelled when the
                    // fragment's view goes away.
                    model.viewModelScope.launch { DeleteOrderCoroutine(model, order)() }
                    // OrderDeletedFallback runs on the fragment 300 ms later, whether or not the
                    // deletion has finished by then.
                    runDelayed(300L, OrderDeletedFallback(target) as () -> Unit)
                }
            }
            12 -> {
                target as TableOrderFragment
                val count = value as Int?
                target.cartBadge.setText(minOf(count ?: 0, 99).toString())
            }
            else -> {
                // Passes each event's content to the wrapped observer only once
                target as (Any) -> Unit
                // This branch covers every kind not listed above, including 8 and 11.
                val event = value as Event<*>
                // Null content, whether already handled or never set, skips the call.
                event.contentIfNotHandled?.let {
                    target(it)
                }
            }
        }
    }

    /**
     * The request key and bundle are ignored, and whatever result arrives removes the
     * ManagerEditFragment hosted in details_view from the child fragment manager.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        target as ManagersFragment
        val fragment = target.childFragmentManager.findFragmentById(R.id.details_view) as ManagerEditFragment
        val manager = target.childFragmentManager
        val transaction = manager.beginTransaction()
        transaction.remove(fragment)
        // commit() schedules the removal for the fragment manager to run later, not immediately.
        transaction.commit()
    }
}
