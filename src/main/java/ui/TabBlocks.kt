// The names SuspendBlockLambda (app/worker/live) imports the main screen's tab parts by: the fragment base and the
// blocks kinds 11 and 12 run while the refresh-rate and screen-off tabs are started.
package ui

typealias BaseFragment = androidx.fragment.app.Fragment
typealias RefreshRatesStartedBlock = app.rates.RefreshRateSettingsSuspendLambda
typealias ScreenOffStartedBlock = app.rates.SwitchUpdateCoroutine
