package seldanex;

import java.awt.Color;
import java.awt.Font;

/**
 * Fonts and colors shared by the buttons and the tables.
 */
public class Palette {
    public static Font buttonFont = new Font(Font.DIALOG, Font.PLAIN, 13);
    public static Color selectedBackground = new Color(60, 120, 200);
    public static Color selectedForeground = Color.WHITE;
}
