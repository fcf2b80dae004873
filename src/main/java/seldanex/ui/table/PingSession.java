/*
 * Renders table cells as one padded JLabel that shows String values only, using palette colors
 * when selected and a faint stripe on odd rows otherwise.
 */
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

    Border border;
    /**
     * The same label is returned for every cell, so each call must reset its text, colors and
     * opacity.
     */
    JLabel label = new JLabel();

    public PingSession() {
        border = BorderFactory.createEmptyBorder(0, 8, 0, 4);
        label.setOpaque(false);
        label.setBorder(border);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus, int row, int col) {

        String text = "";
        // Non-String values, null included, show as empty text.
        if (value instanceof String) {
            text = (String) value;
        }
        label.setText(text);

        //check if it's selected
        if (isSelected) {
            label.setBackground(Palette.selectedBackground);
            label.setForeground(Palette.selectedForeground);
            label.setOpaque(true);
        } else {
            //sets alternating colors
            label.setForeground(new Color(50, 50, 50));
            // Even rows stay transparent over the table background, while odd rows get a gray with
            // alpha 10 of 255.
            if (row % 2 == 0) {
                label.setOpaque(false);
            } else {
                label.setOpaque(true);
                label.setBackground(new Color(100, 100, 100, 10));
            }
        }
        return label;
    }
}
