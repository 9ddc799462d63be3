/*
 * Plain stand-in for the AdView ad SDK shipped under com.galribex (com.galribex.util.obj.AdRation,
 * the configuration of one ad key), which no package registry serves.
 */
package com.galribex.util.obj;

import java.util.Iterator;
import java.util.List;

public class AdRation {
    private boolean hasAdFill;
    private String key;
    private String suffix;
    private double totalWeight;
    private Iterator<Ration> rollovers;
    private List<Ration> ration;
    private Extra extra;

    public boolean isHasAdFill() {
        return hasAdFill;
    }

    public void setHasAdFill(boolean hasAdFill) {
        this.hasAdFill = hasAdFill;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setRollovers(Iterator<Ration> rollovers) {
        this.rollovers = rollovers;
    }

    public void setRation(List<Ration> ration) {
        this.ration = ration;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }
}
