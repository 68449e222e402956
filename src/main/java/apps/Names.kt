// The names SuspendBlockLambda (app/worker/live) imports the doze whitelist's rows by.
package apps

typealias AppItem = app.backup.SystemWhitelistApp
typealias WhitelistState = app.backup.ChangeType

/** A row's icon, under the name the whitelist block reads it. */
val app.backup.SystemWhitelistApp.icon get() = details
