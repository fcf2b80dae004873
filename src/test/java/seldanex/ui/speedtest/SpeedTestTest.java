/*
 * Opens the speed test from the popup against the local streaming server, checks that both probes
 * report and that closing the window stops them. A second test checks that a probe of a closed
 * port reports a failure.
 */
package seldanex.ui.speedtest;

import static org.junit.Assert.*;

import java.awt.event.WindowEvent;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;

import org.junit.Test;

import seldanex.AppTest;
import seldanex.ConnectConfig;
import seldanex.popup.PingSession;
import seldanex.ui.Monitor.Sample;

public class SpeedTestTest {

    @Test
    public void speedTestFromPopupShowsSpeedAndPingAndStopsOnClose() throws Exception {
        PingSession popup = AppTest.openPopup();
        // Component 0 is the speed button.
        AppTest.onEdt(() -> ((AbstractButton) popup.navPanel().getComponent(0)).doClick());
        assertFalse(popup.isVisible());
        SpeedTestFrame frame = AppTest.shownFrame(SpeedTestFrame.class);
        assertEquals("测速 - localhost", frame.getTitle());
        AppTest.waitFor(() -> frame.speedPanel.valueLabel.getText().endsWith(" KB/s")
                && frame.pingPanel.valueLabel.getText().endsWith(" ms"));
        // Above zero because the local server streams bytes without pause.
        assertTrue(frame.speedTask.getSample().value > 0);

        AppTest.onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        AppTest.waitForDispatcher();
        // Probe threads are named "speed" and "ping", so none left means closing stopped both.
        AppTest.waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> thread.getName().equals("speed") || thread.getName().equals("ping")));
    }

    @Test
    public void probeOfPortWithNoListenerShowsFailure() throws Exception {
        // Opening and then closing a socket yields a port that nothing listens on, so the connect
        // is expected to be refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        ConnectConfig config = new ConnectConfig("localhost", closed.getLocalPort());
        PingTask task = new PingTask(config, true);
        CountDownLatch probed = new CountDownLatch(1);
        task.addListener(event -> probed.countDown());
        task.start();
        // Waits for the first probe, which is the failed connect.
        assertTrue(probed.await(5, TimeUnit.SECONDS));
        task.stop();
        Sample sample = task.getSample();
        assertTrue(sample.error, sample.error.contains("Connection refused"));

        ProbePanel panel = new ProbePanel(config, true);
        panel.update(sample);
        // Flushes the label change that update queued with invokeLater.
        AppTest.onEdt(() -> { });
        assertTrue(panel.valueLabel.getText().startsWith("失败"));
    }
}
