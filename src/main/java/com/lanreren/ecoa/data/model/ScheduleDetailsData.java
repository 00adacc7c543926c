/*
 * A list of ScheduleDetailsItem, used as the getScheduleDetails payload, whose Object-taking List
 * methods first filter by type. An argument that is not a ScheduleDetailsItem gets false from
 * contains and remove and -1 from indexOf and lastIndexOf; a matching one is cast and passed to
 * the typed overload, which calls ArrayList. A null argument also fails instanceof, so it is never
 * found or removed, even if a null element is present.
 */
package com.lanreren.ecoa.data.model;

import java.util.ArrayList;

public final class ScheduleDetailsData extends ArrayList<ScheduleDetailsItem> {

    public boolean contains(ScheduleDetailsItem el) {
        return super.contains(el);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(ScheduleDetailsItem el) {
        return super.indexOf(el);
    }

    public int lastIndexOf(ScheduleDetailsItem el) {
        return super.lastIndexOf(el);
    }

    /**
     * Index removal funnels through removeAt into ArrayList, so a bad index throws there.
     */
    public final ScheduleDetailsItem remove(int i)  {
        return removeAt(i);
    }

    public ScheduleDetailsItem removeAt(int i) {
        return super.remove(i);
    }

    public boolean remove(ScheduleDetailsItem el) {
        return super.remove(el);
    }

    /**
     * Reads ArrayList's size through getSize, so size and getSize always agree.
     */
    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object other) {
        if (!(other instanceof ScheduleDetailsItem)) {
            return false;
        } else {
            return this.contains((ScheduleDetailsItem)other);
        }
    }

    @Override
    public final int indexOf(Object other) {
        if (!(other instanceof ScheduleDetailsItem)) {
            return -1;
        } else {
            return this.indexOf((ScheduleDetailsItem)other);
        }
    }

    @Override
    public final int lastIndexOf(Object other) {
        if (!(other instanceof ScheduleDetailsItem)) {
            return -1;
        } else {
            return this.lastIndexOf((ScheduleDetailsItem)other);
        }
    }

    @Override
    public final boolean remove(Object other) {
        if (!(other instanceof ScheduleDetailsItem)) {
            return false;
        } else {
            return this.remove((ScheduleDetailsItem)other);
        }
    }
}
