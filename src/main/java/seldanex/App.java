/*
 * Parses HOST and PORT from the command line, then builds the App on the Swing event thread, which
 * shows the main window and records itself as the one instance. The static dispatcher is a single
 * shared background thread, so posted tasks run in the order they were posted.
 */
package seldanex;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.SwingUtilities;

import seldanex.ui.FileNodeSource.wrapCount.CommandHistory;

/**
 * Starts the program: {@code App HOST PORT} opens the main window for that host.
 */
public class App {
    /** Runs posted tasks one after another on a single background thread. */
    public static final Dispatcher dispatcher = new Dispatcher();
    /**
     * Null until main has built the window; the constructor sets it.
     */
    static App instance;
    CommandHistory commandHistory = new CommandHistory();
    MainWindow mainFrame;

    App(ConnectConfig connectConfig) {
        instance = this;
        mainFrame = new MainWindow(connectConfig, commandHistory);
        mainFrame.setVisible(true);
    }

    public static App getInstance() {
        return instance;
    }

    public MainWindow getMainFrame() {
        return mainFrame;
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: App HOST PORT");
            return;
        }
        final ConnectConfig connectConfig = new ConnectConfig(args[0], Integer.parseInt(args[1]));
        // invokeAndWait makes main return only once the window is built and visible.
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                new App(connectConfig);
            }
        });
    }

    public static class Dispatcher {
        ExecutorService executor = Executors.newSingleThreadExecutor();

        public void post(Runnable task) {
            executor.execute(task);
        }
    }
}
