/*
 * Builds the app-level Dagger graph from the helper, shared-preference and network adapter
 * modules. Because the component carries AppScope, each AppScope binding is created once per
 * component instance. Each activity calls its matching inject overload to have its @Inject members
 * filled from this graph.
 */
package com.galverel.protracker.repository.dagger.component

import com.galverel.protracker.repository.dagger.module.AppHelperModule
import com.galverel.protracker.repository.dagger.module.NetworkAdapterHelperModule
import com.galverel.protracker.repository.dagger.module.SharedPreferenceModule
import com.galverel.protracker.repository.dagger.scope.AppScope
import com.galverel.protracker.ui.dashboard.ui.dept20.Dept20ClockInActivity
import com.galverel.protracker.ui.dashboard.ui.placinghold.AddPunchEntryActivity
import com.galverel.protracker.ui.dashboard.ui.placinghold.TimeEntryActivity
import com.galverel.protracker.ui.dashboard.ui.placinghold.TimeEntryReasonActivity
import com.galverel.protracker.ui.dashboard.ui.qrcode.QrCodeActivity
import com.galverel.protracker.ui.dashboard.ui.requestoff.PtoHoursActivity
import com.galverel.protracker.ui.dashboard.ui.requestoff.RequestTimeOffActivity
import com.galverel.protracker.ui.dashboard.ui.requestoff.RtoSingleDateSelectionActivity
import com.galverel.protracker.utils.base.BaseActivity

import dagger.Component

@AppScope
@Component(
    modules = [
        AppHelperModule::class,
        SharedPreferenceModule::class,
        NetworkAdapterHelperModule::class
    ]
)
interface AppComponent {

    fun inject(app: Dept20ClockInActivity)
    fun inject(app: AddPunchEntryActivity)
    fun inject(app: TimeEntryActivity)
    fun inject(app: TimeEntryReasonActivity)
    fun inject(app: QrCodeActivity)
    fun inject(app: PtoHoursActivity)
    fun inject(app: RequestTimeOffActivity)
    fun inject(app: RtoSingleDateSelectionActivity)
    /**
     * Dagger injects by the declared parameter type, so this overload fills only members declared
     * in BaseActivity and its supertypes, not those added by a subclass passed through it.
     */
    fun inject(app: BaseActivity)
}
