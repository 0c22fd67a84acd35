/*
 * Keeps combo actions in a list indexed by ID and reuses freed IDs: create(true) takes an ID from
 * allocation, stores a new action there with Add and returns it; remove empties the slot and
 * queues the ID. Empty slots read back as the shared ComboAction.m_ComboAction, which contain uses
 * as its not-present test.
 */
package com.og.Kernel;

import com.og.Action.ComboAction;
import com.og.DataTool.OG_LOG;

import java.util.ArrayList;
import java.util.LinkedList;

public class OGComboActionMgr {
    protected ArrayList<ComboAction> m_AryList;
    protected LinkedList<Integer> m_ListRelease;
    protected int m_nAllocation;


    public OGComboActionMgr() {
        m_AryList = new ArrayList<ComboAction>(2000);
        m_ListRelease = new LinkedList<Integer>();
    }



    public void Add(int id, ComboAction ca) {
        // A reused ID fills its own emptied slot; a new ID is the next one, at size().
        if (id < m_AryList.size())
            m_AryList.set(id, ca);
        else
            m_AryList.add(id, ca);
    }

    // 优先复用已释放的ID，否则分配新ID
    public int allocation() {
        int retId;

        if (!m_ListRelease.isEmpty()) {
            retId = m_ListRelease.getFirst();
            m_ListRelease.removeFirst();
        } else {
            retId = m_nAllocation++;
        }
        return retId;
    }

    /**
     * IDs start again from 0 after this.
     */
    public void clearAll() {
        m_AryList.clear();
        m_ListRelease.clear();
        m_nAllocation = 0;
    }

    public boolean contain(int id) {
        return (ComboAction.m_ComboAction != getComboAction(id));
    }

    /**
     * With false the action gets ID -1 and is not stored, so getComboAction cannot find it.
     */
    public ComboAction create(boolean bAddToList) {
        ComboAction ca = null;

        if (bAddToList) {
        	int id = allocation();
            Add(id, ComboAction.create().setID(id));
            ca = getComboAction(id);
        } else {
            ca = ComboAction.create().setID(-1);
        }

        return ca;
    }
    /**
     * The id must be below the list size, since ArrayList.get throws otherwise; an emptied slot
     * gives the shared fallback instead of null.
     */
    public ComboAction getComboAction(int id) {
        ComboAction a = m_AryList.get(id);

        if (a == null) {
        	OG_LOG.v("ComoActionMgr [index: " + id + "] = Null.");
        	
        	a = ComboAction.m_ComboAction;
        }

        return a;
    }



    public void remove(int id) {
    	// The slot is emptied, not taken out, so later actions keep their IDs.
    	if (contain(id)) {
    		// Example: removing 3 queues it, and the next allocation returns 3 before any new ID.
    		m_ListRelease.add(id);
    		m_AryList.set(id, null);
    	}
    }
}
