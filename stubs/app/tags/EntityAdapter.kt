// Stands in for the renamed entity adapter of the served WorkManager database.
package app.tags

import androidx.room.RoomDatabase

class EntityAdapter(@JvmField val database: RoomDatabase, @JvmField val kind: Int)
