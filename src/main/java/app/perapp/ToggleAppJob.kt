/*
 * Inside a flow builder, forwards every value of the dev-profile flow or the per-app flow, chosen
 * by devProfile.
 */
package app.perapp

import app.perapp.PerAppViewModel.Companion.collectDevProfilesFlow
import app.perapp.PerAppViewModel.Companion.collectPerAppFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.toggleApp(
    devProfile: Boolean,
    vm: PerAppViewModel,
){
    if (devProfile){
        emitAll(vm.collectDevProfilesFlow())
    } else {
        emitAll(vm.collectPerAppFlow())
    }
}
