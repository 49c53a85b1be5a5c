/*
 * Room data access for folder rows: insert, update or delete one entity, read every row, or fetch
 * one by path. Callers reach it through DatabaseManager.getFileDao().
 */
package com.belvevia.teleprompter.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.belvevia.teleprompter.entitys.FileEntity;

import java.util.List;

@Dao
public interface FileDao {
    @Insert
    void insert(FileEntity entity);

    @Update
    void update(FileEntity entity);

    @Delete
    void delete(FileEntity entity);

    @Query("SELECT * FROM FileEntity")
    List<FileEntity> queryAll();

    // The folder with this name, or null.
    @Query("SELECT * FROM FileEntity WHERE path = :path LIMIT 1")
    FileEntity query(String path);
}
