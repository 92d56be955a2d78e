/*
 * Nested types with no fields, used only as a list's element type.
 */
package com.app.jdxsxp.modle;

/**
 * Only the nested type that VedioFragment declares its list with.
 */
public class HomeModle {
    public static class InfoBean {
        public static class ListBean {
        }
    }
}
