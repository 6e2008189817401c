/*
 * Rewrites only the scheme and host of a URL, and reads the property again on every call.
 */
package com.dravania.xycp.utils;

/**
 * The one setting for the server: with the system property xycp.server set (for example
 * http://127.0.0.1:8080), every URL the app names goes to that server, its path and query kept;
 * unset, each URL stays as given.
 */
public class ServerUrls {

    public static String of(String url) {
        String server = System.getProperty("xycp.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return server + (path < 0 ? "/" : url.substring(path));
    }
}
