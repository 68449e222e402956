package app.host

/** What a Tasker action body (app.memory.AlertCheckCoroutine) is handed with its values: the holder of its repository. */
interface CoroutineHost
