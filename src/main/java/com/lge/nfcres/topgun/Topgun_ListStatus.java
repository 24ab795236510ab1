/*
 * Builds a fixed status table as two inherited lists, filled once at construction: nineteen
 * ascending numeric codes and nineteen names, appended in matching order. The lookups that the
 * mapping class calls on this object are inherited, and they read these two lists.
 */
package com.lge.nfcres.topgun;

import com.lge.nfcres.AbstractListResource;

public class Topgun_ListStatus extends AbstractListResource{
    
    
    
    /**
     * Both fills run on every construction and only append, so calling either fill method again
     * would add a second copy of every entry.
     */
    public Topgun_ListStatus(){
        super();
        this.createStringList();
        this.createIndexList();
    }
    
    // Fills the numeric status codes
    @Override
    protected void createStringList() {
        // The codes rise with gaps (11 is followed by 20), so a code is not its own position:
        // position 7 holds 20.
        m_indexList.add(0);
        m_indexList.add(5);
        m_indexList.add(6);
        m_indexList.add(7);
        m_indexList.add(8);
        m_indexList.add(10);
        m_indexList.add(11);
        m_indexList.add(20);
        m_indexList.add(21);
        m_indexList.add(22);
        m_indexList.add(23);
        m_indexList.add(24);
        m_indexList.add(27);
        m_indexList.add(30);
        m_indexList.add(31);
        m_indexList.add(40);
        m_indexList.add(50);
        m_indexList.add(60);
        m_indexList.add(61);

    }

    // Fills the status names
    @Override
    protected void createIndexList() {
        // Keep this order in step with the codes: the eighth name, DETECTING, sits at the same
        // position as code 20.
        m_stringList.add("OFF");
        m_stringList.add("INITIAL");
        m_stringList.add("PAUSE");
        m_stringList.add("ERROR_END");
        m_stringList.add("WIFI_SETTING");
        m_stringList.add("RESERVE");
        m_stringList.add("SMART_GRID_RUN");
        m_stringList.add("DETECTING");
        m_stringList.add("ADD_DRAIN");
        m_stringList.add("DETERGENT");
        m_stringList.add("WASHING");
        m_stringList.add("PREWASH");
        m_stringList.add("SHOES_MODULE");
        m_stringList.add("RINSING");
        m_stringList.add("RINSEHOLD");
        m_stringList.add("SPINING");
        m_stringList.add("DRYING");
        m_stringList.add("END");
        m_stringList.add("TUMBLING");

    }

}
