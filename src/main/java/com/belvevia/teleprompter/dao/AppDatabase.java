/*
 * Room database with the folder and line tables, at version 1 with no exported schema;
 * DatabaseManager builds it and hands out its two DAOs.
 */
package com.belvevia.teleprompter.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.belvevia.teleprompter.entitys.FileEntity;
import com.belvevia.teleprompter.entitys.LinesEntity;

@Database(entities = {FileEntity.class, LinesEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract FileDao getFileDao();

    public abstract LinesDao getLinesDao();
}
