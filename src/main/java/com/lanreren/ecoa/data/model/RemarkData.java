/*
 * A list of RemarkDataItem, used as the getRemarkList payload, that routes the untyped List
 * methods through typed overloads. Each Object-taking override first checks that the argument is a
 * RemarkDataItem and returns false or -1 if it is not. Otherwise it calls the typed method, which
 * defers to ArrayList. Because null fails the instanceof test, contains, indexOf, lastIndexOf and
 * remove with null report not found even when a null element is stored.
 */
package com.lanreren.ecoa.data.model;

import java.util.ArrayList;

public final class RemarkData extends ArrayList<RemarkDataItem> {

    public boolean contains(RemarkDataItem el) {
        return super.contains(el);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(RemarkDataItem el) {
        return super.indexOf(el);
    }

    public int lastIndexOf(RemarkDataItem el) {
        return super.lastIndexOf(el);
    }

    /**
     * Delegates to removeAt, which uses ArrayList's index removal; an out-of-range index throws
     * IndexOutOfBoundsException from ArrayList.
     */
    public final RemarkDataItem remove(int i) {
        return removeAt(i);
    }

    public RemarkDataItem removeAt(int i) {
        return super.remove(i);
    }

    public boolean remove(RemarkDataItem el) {
        return super.remove(el);
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final boolean contains(Object other) {
        if (!(other instanceof RemarkDataItem)) {
            return false;
        } else {
            return this.contains((RemarkDataItem)other);
        }
    }

    @Override
    public final int indexOf(Object other) {
        if (!(other instanceof RemarkDataItem)) {
            return -1;
        } else {
            return this.indexOf((RemarkDataItem)other);
        }
    }

    @Override
    public final int lastIndexOf(Object other) {
        if (!(other instanceof RemarkDataItem)) {
            return -1;
        } else {
            return this.lastIndexOf((RemarkDataItem)other);
        }
    }

    @Override
    public final boolean remove(Object other) {
        if (!(other instanceof RemarkDataItem)) {
            return false;
        } else {
            return this.remove((RemarkDataItem)other);
        }
    }
}
