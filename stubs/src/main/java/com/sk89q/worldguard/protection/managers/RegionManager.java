// Stand-in for WorldGuard: the regions of one world.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Location;

public class RegionManager {

    private final List<ProtectedRegion> regions = new ArrayList<>();

    public void addRegion(ProtectedRegion region) {
        regions.add(region);
    }

    /**
     * Returns a plain list of containing regions, where WorldGuard returns an ApplicableRegionSet.
     */
    public List<ProtectedRegion> getApplicableRegions(Location location) {
        return regions.stream()
                .filter(region -> region.contains(location.getBlockX(), location.getBlockY(), location.getBlockZ()))
                .collect(Collectors.toList());
    }
}
