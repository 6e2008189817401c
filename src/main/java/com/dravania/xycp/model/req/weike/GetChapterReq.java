/*
 * Holds four text selectors beside BaseReq's inherited fields, stored exactly as passed to the
 * setters, with no check or default.
 */
package com.dravania.xycp.model.req.weike;

import com.dravania.xycp.model.req.BaseReq;

/**
 * Request for the chapters of a book, with their lessons.
 */
public class GetChapterReq extends BaseReq {

    private String book;
    private String course;
    private String grade;
    /**
     * Kept separate from book; whether it narrows the result is up to the code that reads the
     * request, not this class.
     */
    private String lesson;

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getLesson() {
        return lesson;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }
}
