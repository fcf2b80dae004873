/*
 * Builds a borderless 320 by 320 dialog owned by the given window, with a NavPanel built around
 * this dialog as its content. It hides itself on losing window focus and records the time, which
 * the accessors expose along with the panel.
 */
package seldanex.popup;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.JDialog;

import seldanex.DebugLog;

public class PingSession extends JDialog {
	private static final long serialVersionUID = -6326124338730267030L;
	long focusLostTime;
	NavPanel navPanel;

	public PingSession(Window owner) {
		super(owner);
		DebugLog.log("hhhhhhhhhhhh 111");
		navPanel = new NavPanel(this);
		DebugLog.log("hhhhhhhhhhhh 222");
		setUndecorated(true);
		setContentPane(navPanel);
		DebugLog.log("hhhhhhhhhhhh 333");
		addWindowFocusListener(new WindowFocusListener() {

			@Override
			public void windowGainedFocus(WindowEvent e) {
			}

			@Override
			public void windowLostFocus(WindowEvent e) {
				// remember when focus was lost and hide the popup
				focusLostTime = System.currentTimeMillis();
				setVisible(false);
			}
		});
		setSize(320, 320);
		DebugLog.log("hhhhhhhhhhhh 444");
	}

	public long focusLostTime() {
		return focusLostTime;
	}

	public void focusLostTime(long focusLostTime) {
		this.focusLostTime = focusLostTime;
	}

	public NavPanel navPanel() {
		return navPanel;
	}

	/**
	 * Only swaps the field; the content pane set in the constructor still shows the original
	 * panel.
	 */
	public void navPanel(NavPanel navPanel) {
		this.navPanel = navPanel;
	}

}
