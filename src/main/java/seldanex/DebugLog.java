package seldanex;

public class DebugLog {

    /**
     * Prints the line to standard output.
     */
    public static void log(String line) {
        System.out.println(line);
    }
}
