// Stand-in for WorldGuard: a cuboid region between two corners, both inside it.
package com.sk89q.worldguard.protection.regions;

public class ProtectedRegion {

    private final String id;
    private final int[] min;
    private final int[] max;

    /**
     * WorldGuard's ProtectedRegion is abstract; this one is a cuboid built from int corners.
     */
    public ProtectedRegion(String id, int[] corner, int[] otherCorner) {
        this.id = id;
        min = new int[3];
        max = new int[3];
        for (int i = 0; i < 3; i++) {
            min[i] = Math.min(corner[i], otherCorner[i]);
            max[i] = Math.max(corner[i], otherCorner[i]);
        }
    }

    public String getId() {
        return id;
    }

    public boolean contains(int x, int y, int z) {
        return x >= min[0] && x <= max[0] && y >= min[1] && y <= max[1] && z >= min[2] && z <= max[2];
    }
}
