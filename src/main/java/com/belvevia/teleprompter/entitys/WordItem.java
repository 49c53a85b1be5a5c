/*
 * Describes one document file with its id, path, name, size, last-modified time and type. It
 * implements Serializable, so an item can be passed whole through an Intent. Every field is plain
 * storage and nothing is checked.
 */
package com.belvevia.teleprompter.entitys;

import java.io.Serializable;

// A document file found on the device.
public class WordItem implements Serializable {
    private long id;
    private String path;
    private String name;
    private long size;
    private long lastModified;
    /**
     * A free-form string; no set of allowed values is enforced here.
     */
    private String type;

    /**
     * id has a setter but no getter, so nothing in this class exposes it once set.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
