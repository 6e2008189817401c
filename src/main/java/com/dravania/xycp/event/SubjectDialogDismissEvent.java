package com.dravania.xycp.event;

/**
 * Posted on RxBus when the subject selection dialog is dismissed.
 */
public class SubjectDialogDismissEvent {
}
