package com.belvevia.teleprompter.entitys;

// One file of assets/text: tab name and asset path.
public class TextJsonEntity {
    private String name;
    private String assetsPath;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAssetsPath() {
        return assetsPath;
    }

    public void setAssetsPath(String assetsPath) {
        this.assetsPath = assetsPath;
    }
}
