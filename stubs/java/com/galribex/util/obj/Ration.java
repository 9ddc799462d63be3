/*
 * Plain stand-in for the AdView ad SDK shipped under com.galribex (com.galribex.util.obj.Ration,
 * one ad network entry of a configuration), which no package registry serves. Rations sort by
 * priority, lowest first.
 */
package com.galribex.util.obj;

public class Ration implements Comparable<Ration> {
    public String nid;
    public int type;
    public String name;
    public int weight;
    public int priority;
    public String key;
    public String key2;
    public String key3;
    public int type2;
    public String logo;
    public String typeKey;
    public String suffixKey;
    public String parentKey;
    public String startReportUrl;

    @Override
    public int compareTo(Ration other) {
        return priority < other.priority ? -1 : (priority == other.priority ? 0 : 1);
    }
}
