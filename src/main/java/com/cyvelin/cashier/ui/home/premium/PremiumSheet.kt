package com.cyvelin.cashier.ui.home.premium

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.premium.jobs.BindingSheet
import com.cyvelin.cashier.databinding.SheetPremiumBinding

class PremiumSheet :
    BindingSheet<SheetPremiumBinding>() {

    private val viewModel: PremiumViewModel by viewModels()

    companion object {
        const val DEFAULT_ID = 0
    }

    override fun onViewCreated(view: View) {
        collectFlow(viewModel.checkPremium()) {
            if (it is ResultState.Error) {
                Toast.makeText(requireContext(), it.e.message, Toast.LENGTH_LONG).show()
            }
        }

        binding.btnReciept.setOnClickListener {
            sendTelegramReciept()
        }

        // Each message replaces the request button's label.
        collectFlow(viewModel.messages) {
            binding.btnRequestSub.setText(it)
        }


        binding.btnRequestSub.setOnClickListener {
            viewModel.sendWhatsapp()
        }

        binding.btnTelegram.setOnClickListener {
            requireContext().openUrl(Constants.telegram)

        }
        // The cast throws if the button's background is not an AnimationDrawable, so the layout
        // must give it an animation-list background.
        val frameAnimation: AnimationDrawable =
            binding.btnReciept.background as AnimationDrawable
        frameAnimation.apply {
            // Each new frame fades in over 10 ms, and the old one fades out over 3000 ms.
            setEnterFadeDuration(10)
            setExitFadeDuration(3000)
            start()
        }
    }


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SheetPremiumBinding
        get() = SheetPremiumBinding::inflate
}
