package seldanex.ui;

import java.awt.Image;
import java.awt.image.BufferedImage;

public class Icons {
    /** Blank placeholder for the app icon. */
    public static Image appIcon = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
}
