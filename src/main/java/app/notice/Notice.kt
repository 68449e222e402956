package app.notice

/** A message a screen can show in its notice area; [NoNotice] stands for none. */
interface Notice

/** The empty notice: nothing to show. */
object NoNotice : Notice
