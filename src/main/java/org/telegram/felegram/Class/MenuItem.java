/*
 * A plain value pair whose two public fields are filled by the constructor and can be changed
 * freely afterwards.
 */
package org.telegram.felegram.Class;

/**
 * One entry of a MenuBar: name identifies it, text is what the bar shows.
 */
public class MenuItem {
    public String name;
    public String text;

    public MenuItem(String _name, String _text) {
        name = _name;
        text = _text;
    }
}
