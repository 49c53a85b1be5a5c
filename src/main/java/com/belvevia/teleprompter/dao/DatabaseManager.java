package com.belvevia.teleprompter.dao;

import android.content.Context;

import androidx.room.Room;

public class DatabaseManager {
    private static DatabaseManager instance;
    private final Context app;
    private final AppDatabase db;

    private DatabaseManager(Context app) {
        this.app = app;
        // Screens query on the main thread.
        db = Room.databaseBuilder(app, AppDatabase.class, "teleprompter.db")
                .allowMainThreadQueries().build();
    }

    // One per application (a test run starts a new application each time).
    public static synchronized DatabaseManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new DatabaseManager(app);
        }
        return instance;
    }

    public FileDao getFileDao() {
        return db.getFileDao();
    }

    public LinesDao getLinesDao() {
        return db.getLinesDao();
    }
}
