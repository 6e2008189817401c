package com.dravania.xycp.event;

/**
 * RxBus event without data; TeacherClassroomPresenter shows its view's empty state on it.
 */
public class ClassroomRefreshEvent {
}
