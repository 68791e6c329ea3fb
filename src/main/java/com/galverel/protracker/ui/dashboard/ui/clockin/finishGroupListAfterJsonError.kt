/*
 * Clears the loading flag, then calls getLastJobStatus with token.
 */
package com.galverel.protracker.ui.dashboard.ui.clockin

suspend fun Clockin.finishGroupListAfterJsonError(token: String) {
                clockInVM.isLoading().value = false
                getLastJobStatus(token)
            }
