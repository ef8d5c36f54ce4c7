/*
 * Names three states: hidden, visible on the left, visible on the right.
 */
package app.login;

public enum SideVisibility { GONE, LEFT_VISIBLE, RIGHT_VISIBLE }
