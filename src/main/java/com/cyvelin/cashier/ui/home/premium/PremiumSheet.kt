/*
 * Runs a premium check when the sheet's view is created and shows a toast for any error it
 * reports. Tapping the request button launches RequestPremiumTask in the view model's scope. Its
 * answer is read from viewModel.messages by two observers: a CallbackDispatcher and a lambda that
 * puts the returned text on the request button. The sheet joins Hilt through
 * GeneratedComponentManager and Hilt's fragment view-model factory rather than a Hilt base class.
 */
package com.cyvelin.cashier.ui.home.premium

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.premium.jobs.CheckPremiumTask
import app.premium.jobs.RequestPremiumTask
import kotlinx.coroutines.launch
import app.base.ui.BaseBottomSheetFragment
import app.cashier.callbacks.CallbackDispatcher
import com.cyvelin.cashier.databinding.SheetPremiumBinding
import com.cyvelin.core.data.events.DataEvent
import com.cyvelin.core.data.responses.Message
import result.Result
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

class PremiumSheet :
    BaseBottomSheetFragment<SheetPremiumBinding>(), GeneratedComponentManager<Any> {

    // The sheet has no Hilt base of its own; the app's Hilt factory builds the view model on the
    // sheet's own saved state.
    private val viewModel: PremiumViewModel by viewModels()

    /**
     * Each call builds a new FragmentComponentManager for this sheet and returns its component.
     */
    override fun generatedComponent(): Any = FragmentComponentManager(this).generatedComponent()

    /**
     * Wraps the base factory in Hilt's fragment factory; the viewModels() delegate reads this when
     * viewModel is first used.
     */
    override val defaultViewModelProviderFactory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On open the app asks the backend whether the account is Pro (CheckPremiumTask).
        liveData { CheckPremiumTask(viewModel)(this) }.observe(viewLifecycleOwner) {
            // Emissions with a null error are ignored here.
            val error = it.error
            if (error != null) {
                Toast.makeText(requireContext(), error.message, Toast.LENGTH_LONG).show()
            }
        }

        binding.btnReciept.setOnClickListener {
            sendTelegramReciept()
        }

        // A successful request answer confirms with a toast and closes the sheet
        // (CallbackDispatcher case 6).
        viewModel.messages.observe(viewLifecycleOwner, CallbackDispatcher(6, this))

        viewModel.messages.observe(viewLifecycleOwner) {
            // A Success must carry a Message or the cast throws; other Result cases leave the
            // button text unchanged.
            when (val result = (it as DataEvent<*>).peekContent()) {
                is Result.Success<*> -> binding.btnRequestSub.text = (result.value as Message).message
                is Result.Failure -> binding.btnRequestSub.text = result.message
            }
        }


        binding.btnRequestSub.setOnClickListener {
            // The task runs in the view model's scope, so it is not tied to this view; its answer
            // reaches the UI only through the messages observers.
            viewModel.viewModelScope.launch { RequestPremiumTask(viewModel)() }
        }

        binding.btnTelegram.setOnClickListener {
            requireContext().openUrl(Constants.telegram)

        }
        // The layout must give btnReciept an AnimationDrawable background, or this cast throws.
        val frameAnimation: AnimationDrawable =
            binding.btnReciept.background as AnimationDrawable
        frameAnimation.apply {
            // 10 ms fade-in and 3000 ms fade-out between frames.
            setEnterFadeDuration(10)
            setExitFadeDuration(3000)
            start()
        }
    }


    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SheetPremiumBinding =
        SheetPremiumBinding::inflate
}
