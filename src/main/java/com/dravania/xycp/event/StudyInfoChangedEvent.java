package com.dravania.xycp.event;

/**
 * Posted on RxBus after the student's grade/study info is chosen.
 */
public class StudyInfoChangedEvent {
}
