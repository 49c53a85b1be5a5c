package com.belvevia.teleprompter.entitys;

// One line of the text recognition's words_result.
public class WordsEntity {
    private String words;

    public String getWords() {
        return words;
    }
}
