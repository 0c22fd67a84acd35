/*
 * Hands out frame sequences and gives each an ID equal to its slot in a vector. Removing a
 * sequence sets its slot to null and queues the ID; every create overload takes the oldest queued
 * ID first and appends only when none is queued, so IDs stay dense. The overloads differ only in
 * whether the name is given or generated and whether frame and run waits are passed.
 */
package com.og.Kernel;

import com.og.DataTool.OG_LOG;

import java.util.LinkedList;
import java.util.Vector;

public class OGFrameMgr {
    protected Vector<FrameSequence> m_vecFs;
    protected int m_nName;
    protected LinkedList<Integer> m_ListNullFs;

    public OGFrameMgr() {
        m_vecFs = new Vector<FrameSequence>(20);
        m_ListNullFs = new LinkedList<Integer>();
    }

    // 创建一个帧序列
    public FrameSequence createFrameSequence() {
        // Generated names use a counter bumped only by the two unnamed overloads, so each unnamed
        // call gets the next number; named overloads leave it unchanged.
        FrameSequence fs = new FrameSequence("FrameSequence" + m_nName);
        m_nName++;

        // Example: with IDs 0 to 2 in use and 1 removed, this call gets ID 1 and the next gets 3.
        if (m_ListNullFs.size() != 0) {
            fs.m_nID = m_ListNullFs.getFirst();
            m_vecFs.set(fs.m_nID, fs);
            m_ListNullFs.remove(0);
        } else {
            fs.m_nID = m_vecFs.size();
            m_vecFs.add(fs);
        }
        return fs;
    }

    // 使用自定义帧序帧间时间来创建一个帧序列
    public FrameSequence createFrameSequence(float FrameWait, float RunWait) {
        FrameSequence fs = new FrameSequence("FrameSequence" + m_nName, FrameWait, RunWait);
        m_nName++;
        if (m_ListNullFs.size() != 0) {
            fs.m_nID = m_ListNullFs.getFirst();
            m_vecFs.set(fs.m_nID, fs);
            m_ListNullFs.remove(0);
        } else {
            fs.m_nID = m_vecFs.size();
            m_vecFs.add(fs);
        }
        return fs;
    }

    // 使用名字创建一个帧序列
    public FrameSequence createFrameSequence(String FsName) {
        FrameSequence fs = new FrameSequence(FsName);

        if (m_ListNullFs.size() != 0) {
            fs.m_nID = m_ListNullFs.getFirst();
            m_vecFs.set(fs.m_nID, fs);
            m_ListNullFs.remove(0);
        } else {
            fs.m_nID = m_vecFs.size();
            m_vecFs.add(fs);
        }
        return fs;
    }

    // 创建一个帧序列
    public FrameSequence createFrameSequence(String FsName, float FrameWait, float RunWait) {
        FrameSequence fs = new FrameSequence(FsName, FrameWait, RunWait);

        if (m_ListNullFs.size() != 0) {
            fs.m_nID = m_ListNullFs.getFirst();
            m_vecFs.set(fs.m_nID, fs);
            m_ListNullFs.remove(0);
        } else {
            fs.m_nID = m_vecFs.size();
            m_vecFs.add(fs);
        }
        return fs;
    }

    // 获得一个帧序列的句柄
    public FrameSequence getFrameSequence(int id) {
        FrameSequence retFs;
        // An id at or above size logs and returns null; a removed slot also returns null after an
        // error log. The id must not be negative, since Vector.get throws then.
        if (id < m_vecFs.size()) {
            retFs = m_vecFs.get(id);
            if (retFs == null) {
                OG_LOG.e("not found ID: " + id + " FrameSequence!!!!");
            }
        } else {
            retFs = null;
            OG_LOG.e("FrameSequence index beyond the mark!!!");
        }

        return retFs;
    }

    public void removeFrameSequence(int id) {
        // Out-of-range and already removed ids are ignored, so an ID is queued at most once and
        // never handed to two sequences.
        if (id < m_vecFs.size() && m_vecFs.get(id) != null) {
            m_ListNullFs.add(id);
            m_vecFs.set(id, null);
        }
    }
}
