package listener;

/** A tap on a list item; the item is handed over. */
public interface ItemActionListener {

    void onItemClick(Object item);
}
