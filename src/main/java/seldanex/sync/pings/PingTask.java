/*
 * Shows a SyncConfigPanel and a SyncPanel side by side in a 600 by 350 frame centered on screen,
 * with accessors for both panels.
 */
package seldanex.sync.pings;

import javax.swing.JFrame;

import seldanex.PathConstants;
import net.miginfocom.swing.MigLayout;

public class PingTask extends JFrame {
	private static final long serialVersionUID = -1612552074423666435L;
	SyncPanel syncPanel;
	SyncConfigPanel configPanel;

	public PingTask() {
		setTitle(PathConstants.wrapCount("dwIrZ1cDYQ4XisK1+0E3iJiu/ivfnTDM"));
		// Insets of 7 at top, left and right and 5 at bottom; two columns 3 pixels apart.
		setLayout(new MigLayout("insets 7 7 5 7", "[]3[]",""));
		syncPanel = new SyncPanel();
		configPanel = new SyncConfigPanel(this);
		add(configPanel, "width 250:500:");
		add(syncPanel, "width 100:1000:");
		setSize(600, 350);
		setLocationRelativeTo(null);
		// Showing the frame will not take focus from other windows.
		setAutoRequestFocus(false);
	}

	public SyncPanel syncPanel() {
		return syncPanel;
	}

	public void syncPanel(SyncPanel syncPanel) {
		this.syncPanel = syncPanel;
	}

	public SyncConfigPanel configPanel() {
		return configPanel;
	}

	public void configPanel(SyncConfigPanel configPanel) {
		this.configPanel = configPanel;
	}


}
