package seldanex.ui.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

import seldanex.Palette;

public class PingSession
        extends DefaultTableCellRenderer {

    Border wrapCount;
    JLabel pings = new JLabel();

    public PingSession() {
        wrapCount = BorderFactory.createEmptyBorder(0, 8, 0, 4);
        pings.setOpaque(false);
        pings.setBorder(wrapCount);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int col) {

        String text = "";
        // Any value that is not a String, including null, renders as an empty cell.
        if (value != null && value.getClass().equals(java.lang.String.class)) {
            text = (String) value;
        }
        pings.setText(text);

        //check if it's selected
        if (isSelected) {
            pings.setBackground(Palette.selectedBackground);
            pings.setForeground(Palette.selectedForeground);
            pings.setOpaque(true);
        } else {
            //sets alternating colors
            boolean color = row % 2 == 0;

            pings.setForeground(new Color(50, 50, 50));
            if (color) {
                // One label paints every cell, so each branch must set opacity itself; otherwise a
                // selected row's background would carry over to the next cell.
                pings.setOpaque(false);
            } else {
                pings.setOpaque(true);
                // Alpha 10 of 255 leaves only a faint tint on odd rows.
                pings.setBackground(new Color(100, 100, 100, 10));
            }
        }
        return pings;
    }
}
