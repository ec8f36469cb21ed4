package com.quameza.houselease.common.db;

/**
 * A search the user made, kept on the phone (greenDAO entity).
 */
public class SearchHistory {
    private Long id;
    private String words;

    public SearchHistory(Long id, String words) {
        this.id = id;
        this.words = words;
    }

    public SearchHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
