package seldanex;

/**
 * One command typed in the main window; CommandHistory sets its index and timestamp.
 */
public class Command {
    String text;
    int index;
    long timestamp;

    public Command(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
