/*
 * Declares an empty public class with no fields or methods.
 */
package com.dravania.xycp.ui.teacher.user;

public class TeacherUserPlaceholder {
}
