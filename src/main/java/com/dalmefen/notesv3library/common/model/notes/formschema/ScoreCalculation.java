package com.dalmefen.notesv3library.common.model.notes.formschema;

import com.google.gson.annotations.SerializedName;

/**
 * One inclusive range of a score-range behavior: an answer from minimum to maximum scores as
 * score.
 */
public class ScoreCalculation {
    @SerializedName("minimum")
    private int minimum;

    @SerializedName("maximum")
    private int maximum;

    @SerializedName("score")
    private String score;

    public int getMinimum() {
        return minimum;
    }

    public int getMaximum() {
        return maximum;
    }

    public String getScore() {
        return score;
    }
}
