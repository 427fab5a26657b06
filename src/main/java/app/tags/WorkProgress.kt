/*
 * Holds a work spec id together with its progress data, both fixed once constructed.
 */
package app.tags

import androidx.work.Data as WorkData

class WorkProgress(
    @JvmField val workSpecId: String,
    @JvmField val progress: WorkData
)
