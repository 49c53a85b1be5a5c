// Stand-in for the maker's com.viterbi.common library (not served by any registry): an audio file picked from the media store.
package com.viterbi.common.entitys;

import java.io.Serializable;

public class AudioItemBaseEntity implements Serializable {
    private final String url;
    private final String name;
    private final long duration;

    public AudioItemBaseEntity(String url, String name, long duration) {
        this.url = url;
        this.name = name;
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public long getDuration() {
        return duration;
    }
}
