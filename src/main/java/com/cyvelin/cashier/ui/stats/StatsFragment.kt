package com.cyvelin.cashier.ui.stats

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.cyvelin.cashier.R
import com.cyvelin.cashier.databinding.FragmentStatsBinding
import com.cyvelin.cashier.model.local.enums.Status
import com.google.android.material.datepicker.MaterialDatePicker
import com.onesignal.o0_2
import app.report.stats.BindingHiltFragment
import app.report.stats.ReportPrintFunction
import app.report.stats.StatsDateListener
import nav.ActionDirections

class StatsFragment : BindingHiltFragment<FragmentStatsBinding>() {

    private val viewModel by viewModels<StatsViewModel>()

    /**
     * Built once per fragment instance, so the last picked date stays selected while the fragment
     * lives; it opens on today in UTC milliseconds.
     */
    private val datePicker = MaterialDatePicker.Builder.datePicker()
        .setTheme(R.style.DatePickerTheme)
        .setTitleText(R.string.pick_report_date)
        .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
        .build()

    override fun onMenuItemSelected(item: MenuItem) {
        when (item.itemId) {
            R.id.calender -> {
                datePicker.l0(k(), "tag")
            }
            R.id.print_daily_report -> {
                o0_2.q(ActionDirections(R.id.action_global_statsTypeSheet), this)
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.stats_menu, menu)
    }

    override fun onViewCreated(view: View) {
        e0()
        // The animated banner appears only for ACTIVE_BASIC; any other status hides it.
        if (viewModel.repository.scheduler.orderInfo().status == Status.ACTIVE_BASIC) {
            // The layout background must be an AnimationDrawable, or this cast throws a
            // ClassCastException.
            with(binding.lytPremium.background as AnimationDrawable) {
                setEnterFadeDuration(10)
                setExitFadeDuration(3000)
                start()
            }
            binding.lytPremium.setOnClickListener {
                findNavController().navigate(R.id.action_global_scheduleFragment)
            }
        } else binding.lytPremium.gone()

        // Each new view starts on the stats for the current moment.
        viewModel.getByThisDate(System.currentTimeMillis())
        val handler = StatsDateListener(this)
        datePicker.addOnPositiveButtonClickListener(handler)
        observeWithViewLifecycle(viewModel.state) { state ->
            state.map(resources).setToView(binding)
            (requireView().parent as? ViewGroup)?.doOnPreDraw {
                startPostponedEnterTransition()
            }
        }
        o0_2.s(this, ReportPrintFunction(this))
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentStatsBinding
        get() = FragmentStatsBinding::inflate

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
