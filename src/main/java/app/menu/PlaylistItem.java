/*
 * Holds a name and a list of string entries; the list starts empty rather than null.
 */
package app.menu;

import java.util.ArrayList;

public class PlaylistItem {
    public String name;
    public ArrayList<String> entries = new ArrayList<>();
}
