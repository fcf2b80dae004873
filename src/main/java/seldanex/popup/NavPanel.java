/*
 * Each button hides the popup before opening its window: the speed button opens a speed test for
 * the main window's host, and the sync button opens a sync window.
 */
package seldanex.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import seldanex.MainWindow;
import seldanex.ui.button.PaletteButton;
import seldanex.ui.speedtest.SpeedTestFrame;
import net.miginfocom.swing.MigLayout;

/**
 * The tools popup's buttons; each hides the popup and opens its window.
 */
public class NavPanel extends JPanel {
	private static final long serialVersionUID = 7760311984043409207L;
	PaletteButton speedButton = new PaletteButton("测速");
	PaletteButton syncButton = new PaletteButton("同步");

	public NavPanel(final PingSession session) {
		// The order of these adds sets the component indexes; the tests click the speed button as
		// 0 and the sync button as 1.
		setLayout(new MigLayout("wrap 1"));
		add(speedButton);
		add(syncButton);
		speedButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				session.setVisible(false);
				// This cast holds only while the popup's owner is the MainWindow, as MainWindow
				// builds it.
				MainWindow mainWindow = (MainWindow) session.getOwner();
				new SpeedTestFrame(mainWindow.getConnectConfig(), mainWindow);
			}
		});
		syncButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				session.setVisible(false);
				new seldanex.sync.pings.PingTask().setVisible(true);
			}
		});
	}
}
