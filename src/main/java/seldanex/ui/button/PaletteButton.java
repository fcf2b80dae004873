package seldanex.ui.button;

import com.alee.laf.button.WebButton;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import seldanex.Palette;

public class PaletteButton extends WebButton {
	
	/**
	 * Serial version ID
	 */
	private static final long serialVersionUID = 4018777238805089347L;
	
	/**
	 * Text antialiasing rendering hints
	 */
	RenderingHints hints;
	
	/**
	 * Creates an undecorated, transparent button with the given text
	 * 
	 * @param text text
	 */
	public PaletteButton(String text) {
		super(text);
		setFont(Palette.buttonFont);
		// LCD text antialiasing for horizontal RGB subpixel layout.
		hints = new RenderingHints(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
		setUndecorated(true);
		Color color = new Color(90, 90, 90);
		setForeground(color);
		// Selected text uses the same gray, so the text color stays the same when the button is
		// selected.
		setSelectedForeground(color);
		// Not opaque, so the parent's background shows through behind the text.
		setOpaque(false);
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.JComponent#paint(java.awt.Graphics)
	 */
	@Override
	public void paint(Graphics g) {
		((Graphics2D) g).addRenderingHints(hints);
		super.paint(g);
	}
	
	/**
	 * @return the hints
	 */
	public RenderingHints getHints() {
		return hints;
	}

	/**
	 * @param hints the hints to set
	 */
	public void setHints(RenderingHints hints) {
		this.hints = hints;
	}
}
