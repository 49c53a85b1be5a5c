/*
 * Room data access for line rows, each tied to a folder by a path string. It inserts or updates
 * one entity, deletes a batch, reads all rows or one folder's rows, and renames a folder's path
 * with a single UPDATE.
 */
package com.belvevia.teleprompter.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.belvevia.teleprompter.entitys.LinesEntity;

import java.util.List;

@Dao
public interface LinesDao {
    @Insert
    void insert(LinesEntity entity);

    @Update
    void update(LinesEntity entity);

    /**
     * Room deletes the rows that match each entity's primary key; an empty list deletes nothing.
     */
    @Delete
    void delete(List<LinesEntity> list);

    @Query("SELECT * FROM LinesEntity")
    List<LinesEntity> queryAll();

    // The lines of one folder.
    @Query("SELECT * FROM LinesEntity WHERE path = :path")
    List<LinesEntity> queryPath(String path);

    // Moves a folder's lines to its new name.
    @Query("UPDATE LinesEntity SET path = :to WHERE path = :from")
    void movePath(String from, String to);
}
