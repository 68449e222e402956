package com.brabetra.gmh.ui.prefs.shortcuts

import android.graphics.Typeface

/** The swipe text's typeface: [base] at regular weight (400), upright. */
fun semTypeface(base: Typeface): Typeface = Typeface.create(base, 400, false)
