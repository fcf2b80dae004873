package seldanex;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.WindowEvent;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;

import org.junit.Test;

import seldanex.popup.PingSession;
import seldanex.ui.FileNodeSource.wrapCount.CommandHistory;
import seldanex.ui.button.PaletteButton;

/**
 * End-to-end tests of the main window, plus helpers that the sync and speed tests reuse. start
 * launches the program once per JVM against a local byte-streaming server, so all tests share one
 * window, one history and one popup. Swing work goes through onEdt. waitForDispatcher drains the
 * background dispatcher first and then the event queue.
 */
public class AppTest {

    /** Starts the program once, for a local server that streams bytes to each connection. */
    public static MainWindow start() throws Exception {
        // Later calls reuse the running window, so state left by one test is seen by the next.
        if (App.getInstance() == null) {
            // Port 0 lets the system pick a free port on the loopback address.
            ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            byte[] buffer = new byte[8192];
            // Serves one connection at a time, writing the 8192-byte buffer until a write fails,
            // then accepts the next connection.
            Thread serving = new Thread(() -> {
                while (true) {
                    try (Socket socket = server.accept(); OutputStream out = socket.getOutputStream()) {
                        while (true) {
                            out.write(buffer);
                        }
                    } catch (Exception e) {
                        // closed by the probe; a ping's connect needs no accept
                    }
                }
            });
            // Daemon, so the endless loop does not keep the JVM alive after the tests.
            serving.setDaemon(true);
            serving.start();
            App.main(new String[] {"localhost", String.valueOf(server.getLocalPort())});
        }
        return App.getInstance().getMainFrame();
    }

    /** The tools popup of the main window, as the user opens it. */
    public static PingSession openPopup() throws Exception {
        MainWindow main = start();
        // With zero, the time since the loss far exceeds REOPEN_DELAY, so the click opens the
        // popup even if an earlier test closed it moments ago.
        main.popup.focusLostTime(0);
        onEdt(() -> main.toolsButton.doClick());
        return main.popup;
    }

    /** Waits for the tasks posted so far and the screen updates they post. */
    public static void waitForDispatcher() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // The dispatcher has one thread, so this countdown runs only after every task posted
        // before it.
        App.dispatcher.post(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // An empty invokeAndWait returns only after the invokeLater updates that those tasks
        // queued have run.
        onEdt(() -> { });
    }

    /** The visible window of the given kind that the last click opened. */
    public static <T extends Frame> T shownFrame(Class<T> kind) {
        T shown = null;
        // Keeps the last visible match in getFrames order; returns null if none matches.
        for (Frame frame : Frame.getFrames()) {
            if (kind.isInstance(frame) && frame.isVisible()) {
                shown = kind.cast(frame);
            }
        }
        return shown;
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times at 100 ms, about 10 s in all, then asserts once more so that a
        // timeout fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    public static void onEdt(Runnable task) throws Exception {
        SwingUtilities.invokeAndWait(task);
    }

    @Test
    public void startShowsMainWindowWithPaletteButtons() throws Exception {
        MainWindow main = start();
        assertTrue(main.isVisible());
        assertEquals("localhost:" + main.getConnectConfig().getPort(), main.getTitle());
        assertTrue(main.commandBox.isEditable());
        for (PaletteButton button : new PaletteButton[] {main.toolsButton, main.deleteButton}) {
            assertTrue(button.isUndecorated());
            assertFalse(button.isOpaque());
            assertEquals(Palette.buttonFont, button.getFont());
        }
    }

    @Test
    public void enterAddsToHistoryAndDeleteRemoves() throws Exception {
        MainWindow main = start();
        JTextField editor = (JTextField) main.commandBox.getEditor().getEditorComponent();
        // The repeated "ls" and the blank entry are expected not to appear.
        for (String text : new String[] {"ls", "pwd", "ls", "  "}) {
            onEdt(() -> {
                editor.setText(text);
                editor.postActionEvent();
            });
        }
        assertEquals("", editor.getText());
        assertEquals(List.of("ls", "pwd"), shown(main));
        CommandHistory history = App.getInstance().commandHistory;
        for (int i = 0; i < history.size(); i++) {
            // Each command's index is expected to equal its position, with a timestamp set.
            assertEquals(i, history.getCommands().get(i).index);
            assertTrue(history.getCommands().get(i).timestamp > 0);
        }
        assertTrue(history.containsCommand("pwd"));
        assertFalse(history.containsCommand("cd"));

        onEdt(() -> {
            // Row 1 is "pwd".
            main.historyTable.setRowSelectionInterval(1, 1);
            main.deleteButton.doClick();
        });
        assertEquals(List.of("ls"), shown(main));
        assertFalse(history.containsCommand("pwd"));
    }

    /** The command box's list and the history table's rows, after checking they agree. */
    static List<String> shown(MainWindow main) {
        List<String> list = new ArrayList<>();
        // Each combo item must equal the table cell in the same row, and the two counts must
        // match.
        for (int i = 0; i < main.commandBox.getItemCount(); i++) {
            list.add(main.commandBox.getItemAt(i));
            assertEquals(list.get(i), main.historyTable.getValueAt(i, 0));
        }
        assertEquals(list.size(), main.historyTable.getRowCount());
        return list;
    }

    @Test
    public void popupShowsBelowToolsButtonAndTheClosingClickDoesNotReopen() throws Exception {
        MainWindow main = start();
        PingSession popup = openPopup();
        assertTrue(popup.isVisible());
        Point button = main.toolsButton.getLocationOnScreen();
        assertEquals(new Point(button.x, button.y + main.toolsButton.getHeight()), popup.getLocation());

        // Calls the popup's first focus listener directly, as a real focus loss would.
        onEdt(() -> popup.getWindowFocusListeners()[0].windowLostFocus(new WindowEvent(popup, WindowEvent.WINDOW_LOST_FOCUS)));
        assertFalse(popup.isVisible());
        assertTrue(System.currentTimeMillis() - popup.focusLostTime() < 1000);
        // This click falls within REOPEN_DELAY of the loss, as the closing click would.
        onEdt(() -> main.toolsButton.doClick());
        assertFalse(popup.isVisible());
    }

    @Test
    public void historyRowsAreStripedAndSelectedInPaletteColors() throws Exception {
        JTable table = start().historyTable;
        TableCellRenderer renderer = table.getDefaultRenderer(Object.class);
        // The renderer reuses one component, so cell reflects each later call.
        Component cell = renderer.getTableCellRendererComponent(table, "ls", false, false, 0, 0);
        assertFalse(cell.isOpaque());
        // Row 0 is transparent and row 1 gets the faint stripe.
        renderer.getTableCellRendererComponent(table, "ls", false, false, 1, 0);
        assertTrue(cell.isOpaque());
        assertEquals(new Color(100, 100, 100, 10), cell.getBackground());
        // A selected non-string value gets the palette colors and empty text.
        renderer.getTableCellRendererComponent(table, 7, true, false, 0, 0);
        assertTrue(cell.isOpaque());
        assertEquals(Palette.selectedBackground, cell.getBackground());
        assertEquals(Palette.selectedForeground, cell.getForeground());
        assertEquals("", ((JLabel) cell).getText());
    }
}
