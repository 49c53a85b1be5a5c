/*
 * Holds the fields of one speech recognition request and exposes only setters, so Java code can
 * fill it but never read it back. Whatever serializes it reads the fields directly. No setter
 * checks or converts its argument.
 */
package com.belvevia.teleprompter.entitys;

// Body of the speech recognition request; field names are its JSON keys.
public class RequestBaiduAudioEntity {
    private String format;
    private int rate;
    private int dev_pid;
    private int channel;
    private String token;
    private String cuid;
    private int len;
    /**
     * The audio arrives as a String, while its length is a separate int; nothing in this class
     * ties len to speech.
     */
    private String speech;

    public void setFormat(String format) {
        this.format = format;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setDev_pid(int dev_pid) {
        this.dev_pid = dev_pid;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public void setSpeech(String speech) {
        this.speech = speech;
    }
}
