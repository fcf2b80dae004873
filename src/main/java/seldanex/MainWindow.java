/*
 * Main window for one host: typed commands go into the shared command history, and both the
 * history table and the command box's list read from it. The table model holds no rows of its own
 * and reads the history on each call, so every change needs a fireTableDataChanged. The tools
 * button shows the popup below itself. The popup's owner is this window, which the popup's buttons
 * rely on.
 */
package seldanex;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import seldanex.popup.PingSession;
import seldanex.ui.FileNodeSource.wrapCount.CommandHistory;
import seldanex.ui.FileNodeSource.wrapCount.HistoryListener;
import seldanex.ui.Icons;
import seldanex.ui.button.PaletteButton;
import net.miginfocom.swing.MigLayout;

/**
 * Main window: a command box whose list is the auto-completion list, the command history, a
 * button for the tools popup and one that deletes the selected command.
 */
public class MainWindow extends JFrame implements HistoryListener {
    private static final long serialVersionUID = -3705419125245371942L;
    /** A popup focus loss this recent (ms) came from the tools button's own click. */
    static final long REOPEN_DELAY = 300;
    ConnectConfig connectConfig;
    CommandHistory commandHistory;
    JComboBox<String> commandBox = new JComboBox<String>();
    AbstractTableModel historyModel;
    JTable historyTable;
    PaletteButton toolsButton = new PaletteButton("工具");
    PaletteButton deleteButton = new PaletteButton("删除");
    PingSession popup;

    public MainWindow(ConnectConfig connectConfig, final CommandHistory commandHistory) {
        this.connectConfig = connectConfig;
        this.commandHistory = commandHistory;
        setTitle(connectConfig.getHost() + ":" + connectConfig.getPort());
        setIconImage(Icons.appIcon);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        // Registers this window so that commandRemoved repaints the table after a delete.
        commandHistory.setListener(this);
        historyModel = new AbstractTableModel() {
            @Override
            public int getRowCount() {
                return commandHistory.size();
            }

            @Override
            public int getColumnCount() {
                return 1;
            }

            @Override
            public String getColumnName(int column) {
                return "历史指令";
            }

            @Override
            public Object getValueAt(int row, int column) {
                // Row numbers match positions in getCommands, which the delete button relies on.
                return commandHistory.getCommands().get(row).getText();
            }
        };
        historyTable = new JTable(historyModel);
        historyTable.setDefaultRenderer(Object.class, new seldanex.ui.table.PingSession());
        // Owned by this window, because NavPanel casts the popup's owner back to MainWindow.
        popup = new PingSession(this);

        commandBox.setEditable(true);
        commandBox.getEditor().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                String text = String.valueOf(commandBox.getEditor().getItem());
                // Blank or whitespace-only text is not added, but the editor is cleared either
                // way.
                if (!text.trim().isEmpty()) {
                    commandHistory.add(new Command(text));
                    historyModel.fireTableDataChanged();
                }
                commandBox.getEditor().setItem("");
            }
        });
        // Example: if the popup lost focus at 1000 ms and this click comes at 1100 ms, the gap of
        // 100 is within REOPEN_DELAY, so the popup stays closed.
        toolsButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // the click that took the focus from the popup only closes it
                if (System.currentTimeMillis() - popup.focusLostTime() > REOPEN_DELAY) {
                    Point location = toolsButton.getLocationOnScreen();
                    popup.setLocation(location.x, location.y + toolsButton.getHeight());
                    popup.setVisible(true);
                }
            }
        });
        deleteButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // This is -1 when nothing is selected, so the delete does nothing.
                int row = historyTable.getSelectedRow();
                if (row >= 0) {
                    commandHistory.remove(commandHistory.getCommands().get(row));
                }
            }
        });

        setLayout(new MigLayout("", "[grow][][]", "[][grow]"));
        add(commandBox, "growx");
        add(toolsButton);
        add(deleteButton, "wrap");
        add(new JScrollPane(historyTable), "span 3, grow");
        setSize(600, 400);
        setLocationRelativeTo(null);
    }

    /**
     * Reloads the command box's list from the history, newest first, keeping what is typed.
     */
    public void refreshAutoCompletionList() {
        // Builds a fresh model in getCommands order instead of editing the old one.
        DefaultComboBoxModel<String> model = new DefaultComboBoxModel<String>();
        for (Command command : commandHistory.getCommands()) {
            model.addElement(command.getText());
        }
        // Selecting the editor's current item in the new model lets the editor keep the text being
        // typed when setModel runs.
        model.setSelectedItem(commandBox.getEditor().getItem());
        commandBox.setModel(model);
    }

    @Override
    public void commandRemoved(Command command) {
        // The table model reads the history directly, so a refresh is all a removal needs.
        historyModel.fireTableDataChanged();
    }

    public ConnectConfig getConnectConfig() {
        return connectConfig;
    }
}
