/*
 * Stand-in for Umeng share's SnsPlatform (com.umeng.socialize.shareboard), which no reachable
 * registry serves: the share board entry passed to ShareBoardlistener. Written for this project;
 * not the SDK's code.
 */
package com.umeng.socialize.shareboard;

/**
 * An entry on the share board.
 */
public class SnsPlatform {
}
