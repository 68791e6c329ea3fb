/*
 * Room DAO for the UserInfo table: it reads the stored record and inserts, updates or deletes it.
 */
package com.galverel.protracker.repository.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.galverel.protracker.model.UserInfo

@Dao
interface UserInfoDAO {
    /**
     * The return type is a single UserInfo, so Room maps the first row the query returns.
     */
    @Query("select * from UserInfo")
    fun getUserInfo() : UserInfo

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(obj: UserInfo)

    @Update(onConflict = OnConflictStrategy.ABORT)
    fun update(obj: UserInfo)

    @Delete
    fun delete(obj: UserInfo)
}
