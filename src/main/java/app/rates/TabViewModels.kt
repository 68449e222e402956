package app.rates

// The main screen's tab view models under the names their fragments import them by.

typealias ExtraViewModel = TweaksViewModel
typealias ScreenOffViewModel = PermissionsViewModel
