/*
 * Stand-in for the program's hidden-string decoder, which is not part of this project: wrapCount
 * returns its argument unchanged, so a hidden string shows as it is written.
 */
package seldanex;

public class PathConstants {

    public static String wrapCount(String hidden) {
        return hidden;
    }
}
