/*
 * Shows a window with one speed panel and one ping panel for the configured host, and runs a
 * PingTask behind each. The tasks are created and stopped through App.dispatcher: startProbes runs
 * after the window is shown, and stopProbes runs when the window starts closing. The frame listens
 * to both tasks, and onProbe sends each new sample to the matching panel.
 */
package seldanex.ui.speedtest;

import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import seldanex.App;
import seldanex.ConnectConfig;
import seldanex.MainWindow;
import seldanex.HostProbe.ProbeListener;
import seldanex.HostProbe.ProbeEvent;
import seldanex.ui.Icons;
import net.miginfocom.swing.MigLayout;

public class SpeedTestFrame extends JFrame implements ProbeListener {
    private static final long serialVersionUID = 2601625603594177002L;
    ConnectConfig connectConfig;
    MainWindow mainWindow;
    ProbePanel speedPanel;
    ProbePanel pingPanel;
    PingTask speedTask;
    PingTask pingTask;
    /**
     * Set to false by stopProbes; startProbes checks it so the ping task is not started once
     * closing has been handled.
     */
    boolean running = true;

    public SpeedTestFrame(ConnectConfig connectConfig, MainWindow mainWindow) {
        setIconImage(Icons.appIcon);
        this.connectConfig = connectConfig;
        this.mainWindow = mainWindow;
        setTitle("测速 - " + connectConfig.getHost());
        Container panel = getContentPane();
        panel.setLayout(new MigLayout("insets 0 0 0 0"));
        // The boolean picks speed mode (true) or ping mode (false), the same flag given to the
        // matching PingTask in startProbes.
        speedPanel = new ProbePanel(connectConfig, true);
        panel.add(speedPanel, "wrap");
        pingPanel = new ProbePanel(connectConfig, false);
        panel.add(pingPanel, "wrap");
        pack();
        setLocationRelativeTo(mainWindow);
        setVisible(true);
        // Starting the probes is queued on App.dispatcher rather than done inline, so it runs
        // after the window has been shown.
        App.dispatcher.post(new Runnable() {
            @Override
            public void run() {
                startProbes();
            }
        });
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent event) {
                // Stopping is queued on the same dispatcher; the null checks in stopProbes cover a
                // close that is handled before the tasks exist.
                App.dispatcher.post(new Runnable() {
                    @Override
                    public void run() {
                        stopProbes();
                    }
                });
            }
        });
    }

    void startProbes() {
        speedTask = new PingTask(connectConfig, true);
        // Registering the frame sends each event from this task to onProbe.
        speedTask.addListener(this);
        speedTask.start();
        pingTask = new PingTask(connectConfig, false);
        pingTask.addListener(this);
        // the window may already have been closed
        if (running) {
            pingTask.start();
        }
    }

    void stopProbes() {
        if (speedTask != null)
            speedTask.stop();
        if (pingTask != null)
            pingTask.stop();
        running = false;
    }

    void onLayout() {
    }

    @Override
    public void onProbe(ProbeEvent event) {
        // The event only chooses which panel to refresh; the sample itself is read from the
        // matching task.
        if (event.isSpeed()) {
            speedPanel.update(speedTask.getSample());
        } else {
            pingPanel.update(pingTask.getSample());
        }
    }
}
