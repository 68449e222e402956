package app.seekbar

import dev.oneuiproject.oneui.preference.SeekBarPreferencePro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class SeekBarRepeater(private val seekBar: SeekBarPreferencePro) {

    // Steps the value down every 300 ms, never below the lower bound
    suspend fun repeatDecrease(scope: CoroutineScope) {
        while (scope.isActive) {
            // Skips K while d0 already equals e0, but keeps looping until the scope ends.
            if (seekBar.e0 != seekBar.d0) {
                val b = seekBar.d0.minus(seekBar.g0)
                // Clamps at e0, so d0=10, g0=3, e0=8 gives 8, not 7.
                seekBar.K(if(b  < seekBar.e0) seekBar.e0 else b)
            }
            delay(300)
        }
    }

    // Steps the value up every 300 ms, never above the upper bound
    suspend fun repeatIncrease(scope: CoroutineScope) {
        while (scope.isActive) {
            if (seekBar.f0 != seekBar.d0) {
                val b = seekBar.d0.plus(seekBar.g0)
                // Clamps at f0, so d0=10, g0=3, f0=12 gives 12, not 13.
                seekBar.K(if(b > seekBar.f0) seekBar.f0 else b)
            }
            delay(300)
        }
    }
}
