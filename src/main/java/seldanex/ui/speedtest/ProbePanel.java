/*
 * update may run on a probe thread: it builds the text there and sets the label only on the Swing
 * event thread.
 */
package seldanex.ui.speedtest;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import seldanex.ConnectConfig;
import seldanex.ui.Monitor.Sample;
import net.miginfocom.swing.MigLayout;

/**
 * Shows what one probe measures, for which host, and its newest value.
 */
public class ProbePanel extends JPanel {
    private static final long serialVersionUID = -4981583718874001957L;
    boolean speed;
    JLabel valueLabel = new JLabel("...");

    public ProbePanel(ConnectConfig connectConfig, boolean speed) {
        this.speed = speed;
        setLayout(new MigLayout("width 360"));
        setBorder(BorderFactory.createTitledBorder((speed ? "速度" : "延迟") + " - "
                + connectConfig.getHost() + ":" + connectConfig.getPort()));
        add(valueLabel);
    }

    public void update(Sample sample) {
        final String text;
        // An error takes precedence over the value, which is 0 on failure.
        if (sample.error != null) {
            text = "失败: " + sample.error;
        } else {
            // Speed keeps one decimal and ping keeps two, in the default locale: 5120 gives
            // "5120.0 KB/s" and 0.35 gives "0.35 ms".
            text = speed ? String.format("%.1f KB/s", sample.value) : String.format("%.2f ms", sample.value);
        }
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                valueLabel.setText(text);
            }
        });
    }
}
