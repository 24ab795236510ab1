/*
 * Holds two parallel lists, the label at position i pairing with the number at position i, and
 * translates between labels, numbers and positions by indexOf search.
 */
package com.lge.nfcres;

import java.util.ArrayList;

public abstract class AbstractListResource {
	/**
	 * Both lists must keep the same length, or lookups that read the paired list throw
	 * IndexOutOfBoundsException.
	 */
	protected ArrayList<String> m_stringList = new ArrayList<String>();
	protected ArrayList<Integer> m_indexList = new ArrayList<Integer>();
	
	protected abstract void createStringList();
	protected abstract void createIndexList();
	
    public ArrayList<String> getStringList() {
    	return m_stringList;
    }
    public int getIndexFromString(String str) {
    	int strIdx = m_stringList.indexOf(str);
    	return (strIdx > -1) ? m_indexList.get(strIdx) : -1;
    }
    
    public String getStringFromNumIndex(int idx) {
    	int listidx = m_indexList.indexOf(idx);
    	return (listidx > -1) ? m_stringList.get(listidx) : "Out of Range";
    }
    
    public int getNumFromStrListIndex(int idx) {
    	// No bounds check here: a bad position throws instead of giving -1.
    	return m_indexList.get(idx);
    }

    public int getStrIdxFromNumIndex(int numIdx) {
    	return m_indexList.indexOf(numIdx);
    }
	
}
