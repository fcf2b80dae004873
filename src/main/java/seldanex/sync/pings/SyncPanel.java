/*
 * Holds one sync's result lines in a list model that both the list view and the tests read.
 */
package seldanex.sync.pings;

import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

/**
 * Lists what the last sync did.
 */
public class SyncPanel extends JPanel {
	private static final long serialVersionUID = -2312466512302851937L;
	DefaultListModel<String> lines = new DefaultListModel<String>();

	public SyncPanel() {
		setLayout(new MigLayout("insets 0", "[grow]", "[grow]"));
		setBorder(BorderFactory.createTitledBorder("同步结果"));
		add(new JScrollPane(new JList<String>(lines)), "grow");
	}

	public void showLines(List<String> result) {
		// Clears first, so each call replaces the earlier result; an empty list leaves the panel
		// empty.
		lines.clear();
		for (String line : result) {
			lines.addElement(line);
		}
	}
}
