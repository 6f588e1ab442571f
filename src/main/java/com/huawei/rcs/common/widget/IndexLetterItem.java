package com.huawei.rcs.common.widget;

/**
 * Container of the letter and index collection.
 * 
 */
public class IndexLetterItem {
    
    final XSWColumnIndexLetters owner;
    
    /**
     * Letter and index are set once in the constructor and have no setters, so an item never
     * changes after creation.
     */
    private String letter;
    private int index;
    
    /**
     * Constructor.
     * @param belongTo the belonging letters view
     * @param letters the letters representing for the index
     * @param indexNumber the index of the children list
     */
    public IndexLetterItem(final XSWColumnIndexLetters belongTo,
            final String letters, final int indexNumber) {
        // Values are stored as given; a null or multi-character letter is not checked.
        owner = belongTo;
        this.letter = letters;
        this.index = indexNumber;
    }
    
    /**
     * Getting the letter string.
     * @return the letters
     */
    public String getLetter() {
        return this.letter;
    }
    
    /**
     * Getting the index number.
     * @return the index number
     */
    public int getIndex() {
        return this.index;
    }
}
