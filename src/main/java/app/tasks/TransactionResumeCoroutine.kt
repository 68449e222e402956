/*
 * Runs the owner's task on its taskJob context, turns every failure into an outcome value, then
 * hands that outcome to an OutcomeHandler inside a database transaction.
 */
package app.tasks

import app.logging.TaskLogger
import app.worker.CornerSettings
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal class TransactionResumeCoroutine(private val owner: TaskRepository) {

    suspend fun execute(): Any {
        // Runs the task on the owner's job and turns any failure into an outcome
        val result = try {
            withContext(owner.taskJob) {
                owner.runTask()
            }
        } catch (e: ErrorCallback) {
            FormatHost(e.reason)
        } catch (e: CancellationException) {
            FailedResult()
        } catch (e: Throwable) {
            TaskLogger.get()
            FailedResult()
        }
        return owner.database.runInTransaction(CornerSettings(8, OutcomeHandler(0, result, owner)))
    }
}
