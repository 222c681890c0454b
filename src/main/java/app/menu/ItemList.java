package app.menu;

import java.util.ArrayList;
import java.util.List;

// The groups shown in the menu's first list
public class ItemList extends ArrayList<PlaylistItem> {
    public static ItemList load(List<PlaylistItem> items) {
        ItemList list = new ItemList();
        list.addAll(items);
        return list;
    }
}
