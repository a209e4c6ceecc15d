package com.cyvelin.cashier.ui.home.premium

import com.cyvelin.cashier.R
import com.cyvelin.cashier.model.local.enums.Status
import com.cyvelin.cashier.ui.ShellKit
import com.cyvelin.cashier.ui.ShellKit.Companion.tap
import com.cyvelin.cashier.ui.VmTestKit.idleUntil
import com.cyvelin.cashier.ui.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.Instant

/** The premium sheet from the services' card, opened twice; the request and the check reach the backend. */
@RunWith(RobolectricTestRunner::class)
class PremiumSheetTest {
    private val shell = ShellKit()

    @After
    fun stop() = shell.close()

    private fun open(main: MainActivity): PremiumSheet {
        tap(ShellKit.current(main).requireView(), main.getString(R.string.cashier_premium))
        return ShellKit.current(main).parentFragmentManager.fragments.filterIsInstance<PremiumSheet>().single()
    }

    @Test
    fun requestThenCheckOnceThePaymentIsIn() {
        val main = shell.main()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)!!.selectedItemId = R.id.servicesFragment
        ShellKit.idle()

        // Not paid: the check is refused and the status stays; the request is sent and the sheet closes.
        val sheet = open(main)
        idleUntil { ShadowToast.getTextOfLatestToast() == "not premium" }
        val form = sheet.binding!!
        form.btnRequestSub.performClick()
        idleUntil { sheet.dialog == null }
        assertEquals(1, shell.backend.premiumRequests(shell.phone))
        assertEquals("premium request received", form.btnRequestSub.text.toString())
        assertEquals(main.getString(R.string.premium_request_sent), ShadowToast.getTextOfLatestToast())
        assertEquals(Status.DEMO, shell.prefs.orderInfo().status)

        // Paid for Pro: the next opening finds it and stores it.
        shell.backend.setStatus(shell.phone, "ACTIVE_PRO", Instant.now().plusSeconds(86_400))
        open(main)
        idleUntil { shell.prefs.orderInfo().status == Status.ACTIVE_PRO }
    }
}
