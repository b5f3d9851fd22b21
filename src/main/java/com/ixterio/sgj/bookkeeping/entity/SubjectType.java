package com.ixterio.sgj.bookkeeping.entity;

/**
 * One choice of the account type picker: the text shown and the subject code saved.
 */
public class SubjectType {

    private final String content;

    private final String subject;

    public SubjectType(String content, String subject) {
        this.content = content;
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * The picker shows toString().
     */
    @Override
    public String toString() {
        return content;
    }
}
