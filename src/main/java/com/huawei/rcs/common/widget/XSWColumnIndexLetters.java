/*
 * items is the one list that drawing and touch both use; rebuild remakes it from icons then
 * letters, giving each entry its position as index, and runs whenever either input changes. The
 * height is split evenly among the entries: onDraw places entry i in band i and itemAt maps a y
 * back to its band. onTouchEvent remembers the last index so the listener fires only on a change,
 * and up or cancel reset it.
 */
package com.huawei.rcs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.xs.widget.WidgetAttrs;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter column beside a contact list. It shows the icon entries of its category on top
 * ("search", then "favourites" for category 2), then the list's section letters; touching or
 * dragging over an entry tells the listener that entry's key once per change.
 */
public class XSWColumnIndexLetters extends View {

    private static final String[] DEFAULT_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final List<IndexLetterItem> items = new ArrayList<IndexLetterItem>();
    private final List<String> icons = new ArrayList<String>();
    /**
     * Raw List of any objects, each shown through String.valueOf; null means no letters, only the
     * icon entries.
     */
    private List letters;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener letterListener;
    /**
     * -1 means no touch in progress; no entry has that index, so the first entry touched always
     * fires.
     */
    private int touchedIndex = -1;
    private String highlighted;

    public XSWColumnIndexLetters(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, WidgetAttrs.IndexLetters);
        // The default size is 12 scaled pixels, converted with scaledDensity so it follows the
        // user's font size.
        paint.setTextSize(a.getDimension(WidgetAttrs.IndexLetters_columnLetterSize, 12 * getResources().getDisplayMetrics().scaledDensity));
        paint.setColor(a.getColor(WidgetAttrs.IndexLetters_columnLetterColor, 0xff808080));
        paint.setTextAlign(Paint.Align.CENTER);
        boolean showDefault = a.getBoolean(WidgetAttrs.IndexLetters_showDefaultLetters, false);
        a.recycle();
        // Category 0 gives the search entry alone.
        setIconCatgory(0);
        // Without showDefaultLetters the column holds only the search entry until setLetters is
        // called.
        setLetters(showDefault ? java.util.Arrays.asList((Object[]) DEFAULT_LETTERS) : null);
    }

    /**
     * 0: a search entry; 2: search and favourites; 3: no icon entry.
     */
    public void setIconCatgory(int category) {
        icons.clear();
        // Any category other than 3, e.g. 1, still gets the search entry; only 2 adds favourites.
        if (category != 3) {
            icons.add("search");
        }
        if (category == 2) {
            icons.add("favourites");
        }
        rebuild();
    }

    public void setLetters(List letters) {
        this.letters = letters;
        rebuild();
    }

    private void rebuild() {
        items.clear();
        for (String icon : icons) {
            // items.size() before the add is the new entry's index, so indexes run 0, 1, 2 in draw
            // order.
            items.add(new IndexLetterItem(this, icon, items.size()));
        }
        if (letters != null) {
            for (Object letter : letters) {
                items.add(new IndexLetterItem(this, String.valueOf(letter), items.size()));
            }
        }
        invalidate();
    }

    public void setOnTouchedIndexLetterChangeListener(OnLetterChangedListener listener) {
        this.letterListener = listener;
    }

    /**
     * Draws the entry with this key in the highlight colour (the index of the list's first row).
     */
    protected void setHighlighted(String key) {
        highlighted = key;
        invalidate();
    }

    /**
     * The entry under the height y, clamped to the first and the last; null with no entry.
     */
    IndexLetterItem itemAt(float y) {
        if (items.isEmpty() || getHeight() == 0) {
            return null;
        }
        // e.g. 28 entries on a 560-pixel column: y 95 gives 95 * 28 / 560 = 4.75, cut to 4; a drag
        // above the top or below the bottom gives an index outside the list, clamped to 0 or 27.
        int index = (int) (y * items.size() / getHeight());
        return items.get(Math.max(0, Math.min(items.size() - 1, index)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchedIndex = -1;
            return true;
        }
        IndexLetterItem item = itemAt(event.getY());
        // Dragging within one band fires nothing; moving into the next band fires once with its
        // letter.
        if (item != null && item.getIndex() != touchedIndex) {
            touchedIndex = item.getIndex();
            if (letterListener != null) {
                letterListener.onLetterChanged(item.getLetter());
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        // Bands are equal: 28 entries in 560 pixels are 20 pixels each.
        float itemHeight = (float) getHeight() / items.size();
        // The configured colour is kept to paint the entries that are not highlighted and to
        // restore the paint after the loop.
        int color = paint.getColor();
        for (IndexLetterItem item : items) {
            String text = item.getLetter();
            paint.setColor(text.equals(highlighted) ? 0xff1f6fc5 : color);
            // Icon entries keep their key for matching and for the listener but are drawn as a
            // single symbol.
            if ("search".equals(text)) {
                text = "\u2191";
            } else if ("favourites".equals(text)) {
                text = "\u2605";
            }
            // The baseline sits three quarters down the band: band 4 of height 20 draws at y 95,
            // centred across the width by the CENTER alignment.
            canvas.drawText(text, getWidth() / 2f, itemHeight * (item.getIndex() + 0.75f), paint);
        }
        paint.setColor(color);
    }
}
