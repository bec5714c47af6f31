/*
 * Pairs a display name with a path. The constructor sets both, the setters can replace either, and
 * neither is checked.
 */
package com.evvetra.dianjian.model;

/**
 * A file name and its path.
 */
public class FilePath {
    private String name;
    private String path;

    public FilePath(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
