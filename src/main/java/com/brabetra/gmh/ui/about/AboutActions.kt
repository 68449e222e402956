package com.brabetra.gmh.ui.about

import actions.live.AboutClickListener
import android.content.Intent
import app.profiles.live.ClickHandler

/** Opens a mail app with the feedback message (ClickHandler's feedback kind). */
fun AboutActivity.sendEmail() = ClickHandler(1, this).onClick(null)

/** Opens the project page (AboutClickListener's project-page kind). */
fun viewGithub(activity: AboutActivity) = AboutClickListener(activity, 1).onClick(null)

/** Shows the open-source licences screen. */
fun AboutActivity.startOslActivity() = startActivity(Intent(this, OSLActivity::class.java))
