/*
 * Holds one String, importantTtems, which is set and read as is and is null until set.
 */
package com.quameza.houselease.ui.mine.model;

public class FormImportBean  {

    private String importantTtems;

    public String getImportantTtems() {
        return importantTtems;
    }

    public void setImportantTtems(String importantTtems) {
        this.importantTtems = importantTtems;
    }
}
