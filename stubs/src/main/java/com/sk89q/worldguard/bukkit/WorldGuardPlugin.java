// Stand-in for WorldGuard: the plugin, holding each world's regions.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.managers.RegionManager;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {

    private final Map<World, RegionManager> regionManagers = new HashMap<>();

    public RegionManager getRegionManager(World world) {
        // Regions here live only in memory; WorldGuard saves them per world.
        return regionManagers.computeIfAbsent(world, key -> new RegionManager());
    }
}
