/*
 * Shows the statistics screen through view binding: opening the view starts a load for the current
 * time, and each state from the view model is mapped and bound, then the postponed enter
 * transition starts before the next draw. The calendar item opens a date picker whose confirm
 * button goes to StatsDateListener. The print item opens a type sheet, whose result comes back
 * through the saved state handle to ReportPrintFunction. For ACTIVE_BASIC status a premium banner
 * animates, otherwise it is hidden.
 */
package com.cyvelin.cashier.ui.stats

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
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
import app.report.stats.BindingHiltFragment
import app.report.stats.ReportPrintFunction
import app.report.stats.StatsDateListener
import app.report.stats.StatsByDateLoader
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.navigation.ActionOnlyNavDirections
import app.cashier.callbacks.ClickDispatcher
import app.model.Stats
import app.report.stats.map
import app.report.stats.setToView

class StatsFragment : BindingHiltFragment<FragmentStatsBinding>() {

    val viewModel by viewModels<StatsViewModel>()

    /**
     * Built once per fragment instance with today (UTC milliseconds) preselected, so it lives
     * across view recreations.
     */
    private val datePicker = MaterialDatePicker.Builder.datePicker()
        .setTheme(R.style.DatePickerTheme)
        .setTitleText(R.string.pick_report_date)
        .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
        .build()

    /**
     * Returns true for every item id, so any selection counts as handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.calender -> {
                datePicker.show(childFragmentManager, "tag")
            }
            R.id.print_daily_report -> {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_global_statsTypeSheet))
            }
        }
        return true
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.stats_menu, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needed for onCreateOptionsMenu to be called and inflate stats_menu.
        setHasOptionsMenu(true)
        if (viewModel.repository.preferences.orderInfo().status == Status.ACTIVE_BASIC) {
            // The banner background must be an AnimationDrawable or this cast throws; it fades in
            // over 10 ms and out over 3000 ms.
            with(binding.lytPremium.background as AnimationDrawable) {
                setEnterFadeDuration(10)
                setExitFadeDuration(3000)
                start()
            }
            // The banner opens the premium sheet.
            binding.lytPremium.setOnClickListener(ClickDispatcher(17, this))
        } else binding.lytPremium.visibility = View.GONE

        // Runs on the view model's scope, so the first load is for today and is not tied to this
        // view.
        viewModel.viewModelScope.launch { StatsByDateLoader(viewModel, System.currentTimeMillis()).load() }
        val handler = StatsDateListener(this)
        // The picker outlives the view, so without clearing, each new view would add another
        // listener and one pick would fire several times.
        datePicker.clearOnPositiveButtonClickListeners()
        datePicker.addOnPositiveButtonClickListener(handler)
        // The state must be a Stats or the cast throws.
        observeWithViewLifecycle(viewModel.state) { state ->
            (state as Stats).map(resources).setToView(binding)
            (requireView().parent as? ViewGroup)?.doOnPreDraw {
                startPostponedEnterTransition()
            }
        }
        // The report type picked in StatsTypeSheet arrives under "KEY"; it is cleared once handled,
        // so a new view does not print it again.
        val results = findNavController().currentBackStackEntry!!.savedStateHandle
        // Setting null first makes the next emission fail the null check, so one pick prints once.
        results.getLiveData<String>("KEY").observe(viewLifecycleOwner) { type -> if (type != null) { results.set<String>("KEY", null); ReportPrintFunction(this).invoke(type) } }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStatsBinding =
        FragmentStatsBinding::inflate

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
