package com.am.activity.components;

import com.am.activity.main.ALM;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text wrapped to the area's width, broken at line breaks, and scrolled by dragging.
 */
public class TextArea {

    private final Font font = Font.getDefaultFont();
    private final Vector lines = new Vector();
    private final int width;
    private final int height;
    private final int x;
    private final int y;
    private int textColor;
    private int scroll;
    private int lastY;
    private boolean dragging;

    private TextArea(String text, int width, int height, int x, int y) {
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                end = text.length();
            }
            wrap(text.substring(start, end).trim());
            start = end + 1;
        }
    }

    public static TextArea CreateMultiLineText(ALM owner, String text, int width, int height, int x, int y) {
        return new TextArea(text, width, height, x, y);
    }

    /**
     * Adds the paragraph as lines no wider than the area; a word wider than the area stands alone.
     */
    private void wrap(String paragraph) {
        String line = "";
        int start = 0;
        while (start < paragraph.length()) {
            int end = paragraph.indexOf(' ', start);
            if (end < 0) {
                end = paragraph.length();
            }
            String word = paragraph.substring(start, end);
            String longer = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && font.stringWidth(longer) > width) {
                lines.addElement(line);
                line = word;
            } else {
                line = longer;
            }
            start = end + 1;
        }
        lines.addElement(line);
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void paint(Graphics g) {
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        g.clipRect(x, y, width, height);
        g.setColor(textColor);
        g.setFont(font);
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), x, y - scroll + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }

    /**
     * Only a drag that starts in the area scrolls it.
     */
    public void pointerPressed(int x, int y) {
        dragging = x >= this.x && x < this.x + width && y >= this.y && y < this.y + height;
        lastY = y;
    }

    /**
     * Scrolls by the pointer's vertical move, kept between the first line at the top and the last
     * line at the bottom.
     */
    public void pointerDragged(int x, int y) {
        if (dragging) {
            int maxScroll = Math.max(0, lines.size() * font.getHeight() - height);
            scroll = Math.max(0, Math.min(maxScroll, scroll - (y - lastY)));
            lastY = y;
        }
    }

    public void pointerReleased(int x, int y) {
        dragging = false;
    }
}
