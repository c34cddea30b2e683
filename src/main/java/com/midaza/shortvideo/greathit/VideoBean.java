package com.midaza.shortvideo.greathit;

import java.io.Serializable;

/**
 * A song: its lyrics and audio, the two options offered for it ("a,b" or "a;b") and the right one,
 * and what the user has done with it on the guessing page.
 */
public class VideoBean implements Serializable {

    /**
     * Gson fills these by field name from songs.json, so a renamed field reads as null or 0.
     */
    private int id;
    private String title;
    private String songValue;
    private String sourceUrl;
    private String options;
    private String answer;
    /** Which option was chosen: 0 none, 1 the first, 2 the second. */
    private int isAnswer;
    private boolean isPlay;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSongValue() {
        return songValue;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getOptions() {
        return options;
    }

    /** The right option's text. */
    public String getAnswer() {
        return answer;
    }

    public int isAnswer() {
        return isAnswer;
    }

    /**
     * Stores the choice code (0, 1 or 2), not the option text that getAnswer returns.
     */
    public void setAnswer(int isAnswer) {
        this.isAnswer = isAnswer;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }
}
