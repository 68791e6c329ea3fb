/*
 * Defines the Room database that holds the UserInfo table and hands out one shared instance of it.
 * Callers get the database through getInstance and reach the table through the userInfo DAO.
 */
package com.galverel.protracker.repository.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.galverel.protracker.R
import com.galverel.protracker.model.UserInfo

@Database(
    entities = [UserInfo::class], version = 4, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {


    abstract fun userInfo(): UserInfoDAO

    companion object {

        //For Singleton instantiation
        private var INSTANCE: AppDatabase? = null

        /**
         * Builds the database only on the first call and then returns that same cached instance
         * until destroyInstance clears it.
         */
        fun getInstance(context: Context): AppDatabase? {
            if (INSTANCE == null) {
                val databaseBuilder = Room.databaseBuilder(
                    context.applicationContext, AppDatabase::class.java, context.getString( R.string.db_name)
                )
                // Lets DAO calls run on the main thread.
                databaseBuilder.allowMainThreadQueries()
                INSTANCE = databaseBuilder.build()
            }
            return INSTANCE
        }

        fun destroyInstance() {
            INSTANCE = null
        }

    }
}
