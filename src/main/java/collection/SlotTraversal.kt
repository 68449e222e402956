package collection

import sequence.SlotVisitor

suspend fun ScheduleDialogHost.visitFullSlots(visitor: SlotVisitor) {
    val table = slotTable
    val control = table.control
    val slots = table.slots
    val groupsMinusOne = control.size - 2
    // Fewer than two control words means no groups.
    if (groupsMinusOne < 0) return
    for (group in 0..groupsMinusOne) {
        val controlWord = control[group]
        // Groups whose slots are all empty or deleted are skipped
        if ((controlWord.inv() shl 7) and controlWord and -9187201950435737472L != -9187201950435737472L) {
            // The last group scans only seven bytes, then traversal stops.
            val limit = if (group == groupsMinusOne) 7 else 8
            for (bit in 0 until limit) {
                val byteStart = bit shl 3
                // A control byte below 0x80 marks a full slot
                if ((controlWord shr byteStart) and 0xFFL < 128L) {
                    // Slot index is group times eight plus byte, e.g. group 2, byte 3 gives 19.
                    visitor.visit(slots[(group shl 3) + bit])
                }
            }
            if (limit != 8) return
        }
    }
}
