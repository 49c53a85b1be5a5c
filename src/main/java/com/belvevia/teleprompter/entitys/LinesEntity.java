package com.belvevia.teleprompter.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

// A saved script; path is the folder's path, "" for none.
@Entity
public class LinesEntity implements Serializable {
    /**
     * Room assigns this on insert when it is 0; it is independent of the String linesId below.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String linesId;
    private String name;
    private String context;
    private String path;
    private long createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLinesId() {
        return linesId;
    }

    public void setLinesId(String linesId) {
        this.linesId = linesId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
