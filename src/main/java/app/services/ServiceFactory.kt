/*
 * Returns, on each call, the object that kind selects: a schedule dialog host, the connectivity
 * manager, a service holder, or for other kinds an app component holder.
 */
package app.services

import android.content.Context
import android.net.ConnectivityManager
import schedule.ScheduleDialogHost

class ServiceFactory(val owner: DeviceFlags, val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> ScheduleDialogHost(owner.context)
        1 -> owner.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        2 -> ServiceHolder(owner)
        else -> AppComponentHolder(owner)
    }
}
