/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.dravania.xycp.ui.user.regist;

public class UserRegistPlaceholder {

}
