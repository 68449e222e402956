package app.mirafen

class ScheduleActionJob (val holder: MiraFenViewModel, val value: Int) {
    /**
     * Each method writes the same value to a different repository setting.
     */
    suspend fun first(){
            holder.repository.setThreshold(value)
    }

    suspend fun second(){
            holder.repository.setScheduleValue(value)
    }

    suspend fun third(){
            holder.repository.setTimerValue(value)
    }
}
