/*
 * Serializable holder for one block of notes kept as an HTML string, read and replaced through its
 * getter and setter.
 */
package com.garnero.cplusplus.model;

import java.io.Serializable;

public class Notes implements Serializable {

    private static final long serialVersionUID = 5826544019116956295L;

    private String notesHTML;

    public String getNotesHTML() {
        return notesHTML;
    }
    public void setNotesHTML(String notesHTML) {
        this.notesHTML = notesHTML;
    }
}
