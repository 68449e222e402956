// Shrunk name SuspendBlockLambda throws for a kind with no branch: kotlin's NoWhenBranchMatchedException
// (the argument is the branch code the shrunk constructor takes).
package be

class c_2(@Suppress("UNUSED_PARAMETER") code: Int) : NoWhenBranchMatchedException()
