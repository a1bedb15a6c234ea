/*
 * Callback for shelf taps, with one method for a book item and one for a shelf's more button.
 */
package com.calsavan.book.listener;

import com.calsavan.book.bean.BaseShelf;
import com.calsavan.book.bean.ShelfBook;

public interface OnShelfViewClickListener {

    void onBookItemClick(ShelfBook shelfBook);

    void onItemMoreClick(BaseShelf shelf);

}
