package com.brabetra.gmh.application.receiver

/** The receiver of the MiraFen notification's actions, under the name the notification builder uses. */
typealias NotificationListener = NotificationReceiver
